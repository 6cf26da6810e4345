package com.cyreza.inter.dao;

/**
 * State of one download, posted on EventBus while DownloadManager fetches a file. downloadStatus is
 * one of the status strings below; progress is the number of bytes saved so far, total the file size
 * (-1 when unknown).
 */
public class DownloadInfo {

    /**
     * Compare statuses with equals(), not ==; a status string that did not come from these
     * constants need not be the same instance.
     */
    public static final String DOWNLOAD = "download";
    public static final String DOWNLOAD_OVER = "over";
    public static final String DOWNLOAD_ERROR = "error";
    public static final String DOWNLOAD_CANCEL = "cancel";

    private String url;
    private String fileName;
    private String downloadStatus;
    /**
     * Both counts start at 0 and the status at null until set. Check total > 0 before computing a
     * percentage: 512 of 2048 gives 25.
     */
    private long progress;
    private long total;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
