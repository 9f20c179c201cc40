/*
 * Describes app version info: a version string, a force-update flag and the store download URLs.
 */
package com.selmedor.estimate.data.model;

public class VersionDataModel {
    public String version;
    public Boolean isForceUpdate;
    DownloadUrl downloadUrl;

    public DownloadUrl getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns the boxed Boolean, which can be null; unboxing a null into a boolean throws.
     */
    public Boolean isForceUpdate() {
        return isForceUpdate;
    }

    public class DownloadUrl {
        /**
         * These defaults remain unless a value replaces them.
         */
        String  playStore = "playStore";
        String  tStore = "tStore";

        public String getPlayStore() {
            return playStore;
        }

        public String getTStore() {
            return tStore;
        }
    }
}
