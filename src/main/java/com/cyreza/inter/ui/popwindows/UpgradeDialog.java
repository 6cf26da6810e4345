/*
 * Dialog that announces a new app version, with a "later" button and an "upgrade now" button. The
 * constructor only stores its arguments. The layout, texts, listeners and cancel rules are applied
 * in onCreate through initView. Upgrading swaps the button for a progress bar, which callers reach
 * with getFlikerProgressBar, and any dismissal pauses the download registered for downloadUrl.
 */
package com.cyreza.inter.ui.popwindows;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.manager.DownloadManager;
import com.cyreza.inter.manager.PermissionMamager;
import com.cyreza.inter.ui.view.FlikerProgressBar;
import com.cyreza.inter.utils.Utils;

/**
 * Upgrade prompt; canceledOnTouchOutside controls closing on an outside touch, cancelable controls
 * back-key cancelling.
 */
public class UpgradeDialog extends Dialog {
    Activity activity;
    String content;
    String version;
    String downloadUrl;
    boolean canceledOnTouchOutside = true;
    boolean cancelable = true;
    FlikerProgressBar flikerProgressBar;
    int type;
    private UpgradeDialogCallBack dialogCallBack;

    /**
     * The two boolean flags overwrite the true defaults, and they take effect only when onCreate
     * runs.
     */
    public UpgradeDialog(Activity activity, boolean canceledOnTouchOutside, boolean cancelable, String content, String version, String downloadUrl, int type) {
        super(activity, R.style.UpgradeDialog);
        this.activity = activity;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
        this.content = content;
        this.version = version;
        this.type = type;
        this.downloadUrl = downloadUrl;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        setContentView(R.layout.upgrade_diao_log);

        TextView txtContent = findViewById(R.id.tv_upgrade_content);
        TextView txtVersion = findViewById(R.id.tv_upgrade_version);
        TextView btnNext = findViewById(R.id.tv_next_upgrade);
        TextView btnUpgrade = findViewById(R.id.tv_immediately_upgrade);
        flikerProgressBar = findViewById(R.id.fli_progress);

        // Content is rendered as HTML, so any tags in it become formatting. Empty or null content
        // hides the text view.
        if (!TextUtils.isEmpty(content)) {
            Utils.showView(txtContent);
            txtContent.setText(Html.fromHtml(content));
        } else {
            Utils.hindView(txtContent);
        }
        if (!Utils.isEmpty(version)) {
            Utils.showView(txtVersion);
            // The shown text is the app name, a space, the version and a fixed release notice. For
            // example, version "2.1" gives the app name, then " 2.1", then the notice.
            Utils.setTextViewStr(txtVersion, MyApp.getApp().getString(R.string.app_name) + " " + version + " 已发布上线");

        } else {
            Utils.hindView(txtVersion);
        }

        // The callback is told first and then the dialog closes, which also fires the dismiss
        // listener set below.
        btnNext.setOnClickListener(v -> {
            if (dialogCallBack != null) {
                dialogCallBack.dismiss();
            }
            dismiss();
        });


        btnUpgrade.setOnClickListener(v -> {
            // Without storage permission nothing changes, so the button stays available for
            // another try.
            if(!PermissionMamager.getStorageSDPermissions(activity)){
                return;
            }
                // Hiding the button means upgrade() can't be fired twice from this dialog.
                Utils.hindView(btnUpgrade);
                Utils.showView(flikerProgressBar);
                if (dialogCallBack != null) {
                    dialogCallBack.upgrade();
                }

        });

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
        // This runs on every dismissal, whether from the later button, the back key, or an outside
        // touch when those are allowed. As a result, a started download is paused whenever the
        // dialog goes away.
        setOnDismissListener(dialog -> DownloadManager.getInstance().pauseDownload(downloadUrl));

    }


    public FlikerProgressBar getFlikerProgressBar() {
        return flikerProgressBar;
    }

    public void setDialogCallBack(UpgradeDialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }

    public interface UpgradeDialogCallBack {
        void dismiss();
        void upgrade();

    }
}
