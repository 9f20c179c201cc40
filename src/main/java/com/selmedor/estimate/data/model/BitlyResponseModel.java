/*
 * Maps a response from the Bitly link shortening service: a status code and status text plus a
 * BitlyData payload holding the short url, the hashes and the original long url.
 */
package com.selmedor.estimate.data.model;

public class BitlyResponseModel {
    public BitlyData getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    BitlyData data;
    int status_code;
    String status_txt;

    /**
     * Inner, non-static class, so each instance is tied to an enclosing BitlyResponseModel.
     */
    public class BitlyData{
        String global_hash;

        public String getGlobal_hash() {
            return global_hash;
        }

        public String getHash() {
            return hash;
        }

        public String getLong_url() {
            return long_url;
        }

        public String getNew_hash() {
            return new_hash;
        }

        public String getUrl() {
            return url;
        }

        String hash;
        String long_url;
        String new_hash;
        String url;
    }
}
