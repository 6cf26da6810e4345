/*
 * Receives download progress as an int, completion, and errors, each with an untyped Object
 * payload.
 */
package com.cyreza.inter.utils;

public interface FileDownloadCallBack {
    void progress(int progress, Object downloadInfo);
    void onFinish(Object downloadInfo);
    void onError(Object error);
}
