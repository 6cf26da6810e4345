/*
 * Runs the in-app update. upgradeApp fetches upgrade info through BusinessApiManager and
 * showUpgradeDialog filters it. updateDialog then shows an UpgradeDialog, whose progress bar
 * starts, pauses and resumes the download and finally installs it. The single eager instance keeps
 * the dialog and the latest DownloadInfo between these steps. DownloadInfo only arrives through
 * setDownloadInfo, and installing a finished download depends on it.
 */
package com.cyreza.inter.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.cyreza.inter.dao.DownloadInfo;
import com.cyreza.inter.dao.UpdateDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.ui.popwindows.UpgradeDialog;
import com.cyreza.inter.utils.FileUtils;
import com.cyreza.inter.utils.Utils;

public class UpGradeManage {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static UpGradeManage upGradeManage = new UpGradeManage();
    private DownloadInfo downloadInfo;

    public static UpGradeManage getInstance() {
        return upGradeManage;
    }

    private UpGradeManage() {
    }

    private String TAG = UpGradeManage.class.getSimpleName();
    UpgradeDialog upgradeDialog;

    public void upgradeApp(Activity mActivity) {
        // A finishing Activity is skipped, because the callback would later show a dialog on it.
        if (mActivity == null || mActivity.isFinishing()) return;
        BusinessApiManager.getUpgradeInfo(mActivity, new CallBackInterface() {
            @Override
            public void onFinish(Object o) {
                if (null == o) return;
                UpdateDao dao = (UpdateDao) o;
                showUpgradeDialog(mActivity, dao);

            }
        });
    }


    public void showUpgradeDialog(Activity mActivity, UpdateDao dao) {
        if (mActivity == null || mActivity.isFinishing() || dao == null) return;
        UpdateDao.DataBean data = dao.getData();
        // type 0 ends here. Any other type shows the dialog if the download URL is non-empty, and
        // only type 1 makes the update forced.
        final int type = data.getType(); // 0不显示，1必须更新
        if (type == 0) {
            return;
        }
        final String apkUrl = data.getDownload_url();
        if (Utils.isEmpty(apkUrl)) return;
        String content = data.getContent();
        String last_version_name = data.getLast_version_name();
        updateDialog(mActivity, apkUrl, content, last_version_name, type);
    }

    /**
     * A type of 1 means a forced update.
     */
    private void updateDialog(Activity mActivity, String url, String content, String last_version_name, int type) {
        // The third argument is false only for a forced update (type 1) and true for every other
        // type.
        upgradeDialog = new UpgradeDialog(mActivity, false, type != 1, content, last_version_name, url, type);
        upgradeDialog.setDialogCallBack(new UpgradeDialog.UpgradeDialogCallBack() {
            @Override
            public void upgrade() {
                download(url);
            }

            @Override
            public void dismiss() {
                // Closing a forced-update dialog exits the app; for other types the dialog simply
                // closes.
                if (type != 1) return;
                Utils.appExit(mActivity);
            }
        });
        upgradeDialog.show();
        upgradeDialog.getFlikerProgressBar().setOnClickListener(view -> {
            // Tapping a finished bar installs the download: if the status is DOWNLOAD_OVER, it
            // installs the file named in DownloadInfo from FileUtils.getDir(activity, "app").
            // Without DownloadInfo, the tap does nothing.
            if (upgradeDialog.getFlikerProgressBar() == null || upgradeDialog.getFlikerProgressBar().isFinish()) {
                if (downloadInfo == null) return;
                if (downloadInfo.getDownloadStatus().equals(DownloadInfo.DOWNLOAD_OVER)) {
                    Utils.installApkO(mActivity, FileUtils.getDir(mActivity, "app") + "/" + downloadInfo.getFileName());
                }
                return;
            }
            // toggle switches the bar between running and stopped, and the new state decides
            // whether to pause or to call download again to resume.
            upgradeDialog.getFlikerProgressBar().toggle();
            if (upgradeDialog.getFlikerProgressBar().isStop()) {
                DownloadManager.getInstance().pauseDownload(url);
            } else {
                download(url);
            }
        });
    }

    private void download(String url) {
        // A null or empty URL starts nothing; each start hands a new DownloadObserver to
        // DownloadManager.
        if (!TextUtils.isEmpty(url)) {
            DownloadManager.getInstance().download(url, new DownloadObserver());
        }
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public UpgradeDialog getUpgradeDialog() {
        return upgradeDialog;
    }

}
