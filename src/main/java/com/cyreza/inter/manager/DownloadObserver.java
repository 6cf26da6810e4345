package com.cyreza.inter.manager;

import com.cyreza.inter.dao.DownloadInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 把 DownloadManager 的下载进度转成 EventBus 事件 DownloadInfo，状态：
 * "download" 下载中（每次进度），"over" 结束，"error" 出错。
 * DownloadManager observes on the main thread, so the events are posted there.
 */
public class DownloadObserver implements Observer<DownloadInfo> {

    private DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        // Kept so onComplete and onError can repost the last progress with a final status.
        this.downloadInfo = downloadInfo;
        // Each update is marked as in progress, whatever status it carried before.
        downloadInfo.setDownloadStatus(DownloadInfo.DOWNLOAD);
        EventBus.getDefault().post(downloadInfo);
    }

    /**
     * The stream also ends this way when a pause cancels the request.
     */
    @Override
    public void onComplete() {
        // No download started (the URL was already downloading): nothing to report.
        if (downloadInfo == null) return;
        // Reposts the same instance the last onNext received, so subscribers still see its last
        // progress values.
        downloadInfo.setDownloadStatus(DownloadInfo.DOWNLOAD_OVER);
        EventBus.getDefault().post(downloadInfo);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // If no progress arrived before the error, only the stack trace is printed and no event is
        // posted.
        if (downloadInfo == null) return;
        downloadInfo.setDownloadStatus(DownloadInfo.DOWNLOAD_ERROR);
        EventBus.getDefault().post(downloadInfo);
    }
}
