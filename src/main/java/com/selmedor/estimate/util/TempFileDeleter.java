/*
 * Deletes entries in the app's external cache directory whose path contains temp and logs each
 * result; any exception is printed and logged instead of thrown.
 */
package com.selmedor.estimate.util;

import android.content.Context;

import java.io.File;

final class TempFileDeleter implements Runnable {
    final Context context;

    TempFileDeleter(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            File dir = context.getExternalCacheDir();
            // getExternalCacheDir returns null when external storage is unavailable, and then
            // nothing is deleted.
            if (dir != null) {
                File[] flist = dir.listFiles();
                if (flist == null) return;
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i] == null) {
                        continue;
                    }else if (flist[i] != null && flist[i].exists() && flist[i].getPath().contains("temp")) {
                        boolean isDelete = flist[i].delete();
                        Logger.d("file path=%s, isDelete=%s", flist[i].getPath(), isDelete);
                    } else { continue; }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("file delete error");
        }
    }
}
