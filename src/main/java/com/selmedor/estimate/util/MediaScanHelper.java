/*
 * Asks the system media scanner to index a saved file and connects on demand. startScan scans at
 * once when connected; otherwise it stores the path and connects. onMediaScannerConnected scans
 * the stored path, and onScanCompleted disconnects. Only one path is held, so a second startScan
 * before the connection completes replaces the first.
 */
package com.selmedor.estimate.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 파일 스캐닝을 위한 클래스
 */
public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection scanner;
    private String pendingPath = null;

    public MediaScanHelper(Context context) {
        scanner = new MediaScannerConnection(context, this);
    }

    @Override
    public void onMediaScannerConnected() {
        if (pendingPath != null) {
            String path = new String(pendingPath);
            scanner.scanFile(path, null);
        }
        pendingPath = null;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting after each scan means the next startScan stores its path and reconnects.
        scanner.disconnect();
    }

    public void startScan(String path) {
        if (scanner.isConnected()) {
            scanner.scanFile(path, null);
            return;
        }
        pendingPath = path;
        scanner.connect();
    }
}
