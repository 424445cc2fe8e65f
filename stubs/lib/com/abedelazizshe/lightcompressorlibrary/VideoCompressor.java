/*
 * Stand-in for LightCompressor's VideoCompressor (com.abedelazizshe.lightcompressorlibrary): no
 * package served here compresses video. Written from its caller (AddPostActivity.handleSelectedVideos):
 * start() reports onStart at once on the calling thread, copies the source file to the destination
 * unchanged on a background thread, then reports onSuccess, or onFailure with the error's message
 * when the copy fails, on the main thread. Quality and the two flags are accepted and change
 * nothing, as nothing is re-encoded.
 */
package com.abedelazizshe.lightcompressorlibrary;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompressor {

    private VideoCompressor() {
    }

    /**
     * onProgress and onCancelled are never called here, unlike LightCompressor, which reports
     * progress while it re-encodes and can be cancelled.
     */
    public static void start(String srcPath, String destPath, CompressionListener listener,
                             VideoQuality quality, boolean isMinBitRateEnabled, boolean keepOriginalResolution) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                copy(new File(srcPath), new File(destPath));
                mainHandler.post(listener::onSuccess);
            } catch (IOException e) {
                mainHandler.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }
        }, "VideoCompressor").start();
    }

    private static void copy(File source, File destination) throws IOException {
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
