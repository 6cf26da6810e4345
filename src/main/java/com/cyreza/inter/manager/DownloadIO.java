package com.cyreza.inter.manager;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭下载用到的流
 */
public class DownloadIO {

    /**
     * Null entries are skipped; a failing close does not stop the others.
     */
    public static void closeAll(Closeable... closeables) {
        // A null array, as from closeAll((Closeable[]) null), returns at once.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (IOException e) {
                // Only IOException is caught; a RuntimeException from close ends the loop and
                // reaches the caller.
                e.printStackTrace();
            }
        }
    }
}
