/*
 * Downloads files over HTTP into the app directory given by FileUtils, with resume and pause,
 * through one shared OkHttpClient. download() claims the URL in downCalls, probes the length with
 * a blocking GET and picks a local name and resume offset in getRealFileName. DownloadSubscribe
 * then streams the body and emits the same DownloadInfo after each chunk to the observer on the
 * main thread. downCalls is the shared state: pauseDownload cancels and removes the URL's call,
 * which lets a later download() resume from the bytes already on disk.
 */
package com.cyreza.inter.manager;

import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.DownloadInfo;

import com.cyreza.inter.utils.Constant;
import com.cyreza.inter.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 *  下载管理类  单例模式
 */
public class DownloadManager {

    private static final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<>();

    /**
     * Keyed by URL; an entry means that URL is downloading now and is removed when it ends or is
     * paused. Written from the io threads and read from the main thread.
     */
    private ConcurrentHashMap<String, Call> downCalls;//用来存放各个下载的请求
    private OkHttpClient mClient;//OKHttpClient;

    //获得单例
    public static DownloadManager getInstance() {
        // If two threads race, the one losing compareAndSet drops the instance it built, with its
        // own OkHttpClient, and loops to return the winner's.
        for (; ; ) {
            DownloadManager instance = INSTANCE.get();
            if (instance != null) return instance;
            instance = new DownloadManager();
            if (INSTANCE.compareAndSet(null, instance)) return instance;
        }
    }

    private DownloadManager() {
        downCalls = new ConcurrentHashMap<>();
        mClient = new OkHttpClient.Builder().build();
    }

    //判断当前下载任务是否正在下载
    public boolean isDownloading(String url) {
        return downCalls.containsKey(url);
    }

    /**
     * 开始下载
     *
     * @param url      下载请求的网址
     * @param observer 用来回调的接口
     */
    public void download(String url, DownloadObserver observer) {
        // A URL already in downCalls is filtered out, so a second call for it does nothing. The URL
        // is claimed here with a call not yet made, which the download's own call replaces.
        Observable.just(url)
                .filter(s -> {//筛选出之前没有下载过的
                    // When the filter drops the URL the stream is empty, so that observer receives
                    // onComplete with no progress events.
                    return downCalls.putIfAbsent(s, mClient.newCall(new Request.Builder().url(s).build())) == null;
                })
                .flatMap(s -> {
                    // subscribeOn applies to the whole chain, so this blocking length probe and
                    // the file work run on an io thread, while observeOn moves every event to the
                    // main thread.
                    return Observable.just(createDownInfo(s));
                })
                .map(downloadInfo -> getRealFileName(downloadInfo))
                .flatMap(downloadInfo -> Observable.create(new DownloadSubscribe(downloadInfo)))
                .observeOn(AndroidSchedulers.mainThread())//在主线程回调
                .subscribeOn(Schedulers.io())//在子线程执行
                .subscribe(observer);//添加观察者
    }

    /**
     * 根据本地已有文件确定实际的文件名称和已下载长度
     */
    private DownloadInfo getRealFileName(DownloadInfo downloadInfo) {
        String fileName = downloadInfo.getFileName();
        long downloadLength = 0;
        long contentLength = downloadInfo.getTotal();
        File file = new File(FileUtils.getDir(MyApp.getInstance().getApplicationContext(), "app"));
        if (!file.exists()) {
            file.mkdir();
        }
        File localFile = new File(FileUtils.getDir(MyApp.getInstance().getApplicationContext(), "app"), fileName);
        if (localFile.exists()) {
            //找到了文件,代表已经下载过,则获取其长度
            downloadLength = localFile.length();

        }
        //之前下载过,需要重新来一个文件
        int i = 1;
        // A file as long as the known total counts as finished, so numbered names are tried until
        // one is shorter; e.g. total 100 with app.apk at 100 bytes moves to app(1).apk, which if
        // absent has length 0 and starts fresh. With an unknown total (-1) the loop is skipped and
        // any existing file is resumed from its length.
        while (contentLength > 0 && downloadLength >= contentLength) {
            int dotIndex = fileName.lastIndexOf(".");
            String fileNameOther;
            if (dotIndex == -1) {
                fileNameOther = fileName + "(" + i + ")";
            } else {
                fileNameOther = fileName.substring(0, dotIndex)
                        + "(" + i + ")" + fileName.substring(dotIndex);
            }
            File newFile = new File(FileUtils.getDir(MyApp.getInstance().getApplicationContext(), "app"), fileNameOther);
            localFile = newFile;
            downloadLength = newFile.length();
            i++;
        }
        //设置改变过的文件名/大小
        downloadInfo.setProgress(downloadLength);
        // getName keeps only the last path segment, so the leading slash that createDownInfo
        // leaves in the name (a URL ending /files/app.apk gives "/app.apk") is dropped here.
        downloadInfo.setFileName(localFile.getName());
        return downloadInfo;
    }

    /**
     * 暂停下载
     *
     * @param url 暂停下载的网址
     */
    public void pauseDownload(String url) {

        // Removing the entry marks the URL idle for isDownloading and lets download() accept it
        // again; a pause while bytes are streaming ends DownloadSubscribe without an error.
        Call call = downCalls.get(url);
        if (call != null) {
            call.cancel();//取消
        }
        downCalls.remove(url);
    }

    /**
     * 取消下载 并删除下载文件
     *
     * @param downloadInfo 要取消下载的任务
     */
    public void cancelDownload(DownloadInfo downloadInfo) {
        // Pausing first cancels and releases the URL so the running read stops; the event EventBus
        // subscribers receive already carries progress 0 and DOWNLOAD_CANCEL.
        pauseDownload(downloadInfo.getUrl());
        downloadInfo.setProgress(0L);
        downloadInfo.setDownloadStatus(DownloadInfo.DOWNLOAD_CANCEL);
        EventBus.getDefault().post(downloadInfo);
        Constant.deleteFile(downloadInfo.getFileName());
    }

    /**
     * 创建downInfo
     *
     * @param url 请求网址
     */
    private DownloadInfo createDownInfo(String url) {
        DownloadInfo downloadInfo = new DownloadInfo(url);
        long contentLength = getContentLength(url);//获得文件大小
        downloadInfo.setTotal(contentLength);
        String fileName = url.substring(url.lastIndexOf("/"));
        downloadInfo.setFileName(fileName);
        return downloadInfo;
    }

    /**
     * 获取下载长度，失败时返回 -1
     */
    private long getContentLength(String downloadUrl) {
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        try {
            Response response = mClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                // OkHttp reports -1 when the length is unknown; zero is folded into -1 too, so an
                // unknown or empty size is always -1 and getRealFileName skips its rename loop.
                return contentLength == 0 ? -1L : contentLength;
            }
            if (response != null) response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * 下载
     */
    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo>{

        private DownloadInfo downloadInfo;

        public DownloadSubscribe(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void subscribe(ObservableEmitter<DownloadInfo> emitter) throws Exception {
            String url = downloadInfo.getUrl();
            long downloadLength = downloadInfo.getProgress();//已经下载好的长度
            long contentLength = downloadInfo.getTotal();//文件的总长度
            //初始进度信息
            emitter.onNext(downloadInfo);

            // With progress 40 and total 100 this sends "bytes=40-100"; with an unknown total it
            // sends the open-ended "bytes=40-".
            Request request = new Request.Builder()
                    //确定下载的范围,添加此头,则服务器就可以跳过已经下载好的部分
                    .addHeader("RANGE", "bytes=" + downloadLength + "-" + (contentLength > 0 ? contentLength + "" : ""))
                    .url(url)
                    .build();
            Call call = mClient.newCall(request);
            // This replaces the unexecuted placeholder stored by the filter, so pauseDownload now
            // cancels the request that is actually running.
            downCalls.put(url, call);//把这个添加到call里,方便取消
            Response response = null;
            try {
                response = call.execute();
                // An error status is a failed download, not content for the file.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
            } catch (IOException e) {
                // Removing the entry frees the URL for a retry; the rethrown exception is
                // delivered by Observable.create to the observer's onError.
                downCalls.remove(url);
                throw e;
            }
            // A server that ignores the range sends the whole file, which then replaces the part.
            if (response.code() != 206) downloadLength = 0;

            File file = new File(FileUtils.getDir(MyApp.getInstance().getApplicationContext(),"app"));
            if (!new File(FileUtils.getDir(MyApp.getInstance().getApplicationContext(),"app")).exists()) {// 判断文件目录是否存在
                new File(FileUtils.getDir(MyApp.getInstance().getApplicationContext(),"app")).mkdirs();
            }

            File targetFile = new File(FileUtils.getDir(MyApp.getInstance().getApplicationContext(),"app"), downloadInfo.getFileName());
            File[] files = file.listFiles();
            // 清空本地存储升级包缓存
            if (downloadLength <= 0 && files != null && files.length > 0) {
                // When starting from zero, every file in the app directory is deleted, not only
                // earlier copies of this one, so appending below begins on an empty target.
                for (int i = 0; i < files.length; i++) {
                    if (files[i] == null) {
                        return;
                    } else {
                        files[i].delete();
                    }
                }
            }
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = response.body().byteStream();
                // Append mode places the new bytes after a resumed partial file; after the wipe
                // above it writes a fresh file.
                fos = new FileOutputStream(targetFile, true);
                byte[] buffer = new byte[2048];//缓冲数组2kB
                int len = 0;
                // Each read of up to 2048 bytes adds to progress and re-emits the same
                // DownloadInfo object, so observers see one mutating instance rather than
                // snapshots.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    downloadLength += len;
                    downloadInfo.setProgress(downloadLength);
                    emitter.onNext(downloadInfo);
                }
                fos.flush();
                //下载完成
                downCalls.remove(url);
            } catch (Exception e) {
                e.printStackTrace();
                downCalls.remove(url);
                // A pause cancels the call; any other failure is an error, not a finished file.
                if (!call.isCanceled()) emitter.onError(e);
            } finally {
                //关闭IO流
                DownloadIO.closeAll(is, fos);
            }
            // A pause during streaming skips onError in the catch above and still reaches this
            // onComplete, so an observer tells a pause from a finish by comparing progress with
            // the total.
            emitter.onComplete();//完成
        }
    }

}
