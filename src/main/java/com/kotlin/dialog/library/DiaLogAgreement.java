/*
 * Builds and shows a full-width, centered consent dialog that back presses and outside taps cannot
 * close, and reports the user's choice through DiaLogCallBack. When type is 1, it shows agreement
 * text with two clickable, coloured, underlined links. Each link opens intentActivity with its
 * address in the "URL" extra. Any other type turns the dialog into a permission prompt with fixed
 * text, a close icon and a single confirm button. All views, listeners and texts are set up in the
 * constructor, so the caller only needs to call show().
 */
package com.kotlin.dialog.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class DiaLogAgreement extends Dialog {
    TextView tvDiaLogAgree, tvDialogContent, tvDialogInfo, tvDiaLogTitle, tvDialogExit;
    DiaLogCallBack diaLogCallBack;
    ImageView imgExit;
    /**
     * Only the value 1 selects the agreement layout; every other value, including 0, selects the
     * permission prompt.
     */
    int type;
    /**
     * Link targets for the two clickable spans. A null or empty value makes that link's click do
     * nothing, because TextUtils.isEmpty treats null as empty.
     */
    String userServiceAgreement, privacyPolicy;
    Activity activity;
    /**
     * Activity class started by both links; the target address is passed to it under the "URL"
     * extra.
     */
    Class intentActivity;

    public DiaLogAgreement(@NonNull Activity context, DiaLogCallBack diaLogCallBack, int type, String userServiceAgreement, String privacyPolicy, Class intentActivity) {
        super(context, R.style.dialogTheme);
        this.diaLogCallBack = diaLogCallBack;
        this.type = type;
        this.userServiceAgreement = userServiceAgreement;
        this.privacyPolicy = privacyPolicy;
        this.activity = context;
        this.intentActivity = intentActivity;
        // Runs last because initViews reads type, activity and the callback. Those fields must
        // already be assigned, or the branch and listeners would see null or 0.
        initViews();
    }

    public void initViews() {
        setContentView(R.layout.dialog_agreement);
        tvDiaLogAgree = findViewById(R.id.tvDiaLogAgree);
        tvDialogExit = findViewById(R.id.tvDialogExit);
        imgExit = findViewById(R.id.imgExit);
        tvDialogContent = findViewById(R.id.tvDialogContent);
        tvDialogInfo = findViewById(R.id.tvDialogInfo);
        tvDiaLogTitle = findViewById(R.id.tvDiaLogTitle);
        // The dialog posts its dismiss report, so agree() runs before the dismiss listener reports
        // dismiss() to the callback.
        tvDiaLogAgree.setOnClickListener(v -> {
            dismiss();
            diaLogCallBack.agree();
        });
        imgExit.setOnClickListener(v -> dismiss());
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Uses the screen width in pixels so the dialog spans the whole display; the height
        // follows the content.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // Back and outside taps are disabled, so this fires for every dismissal, including those
        // from agree and close, and reports each one to the callback's dismiss() once.
        setOnDismissListener(dialog -> {
            dismiss();
            diaLogCallBack.dismiss();
        });
        // Declining sends the user to the home screen and ends the app process
        tvDialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(home);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        // The text is A + B + C + D, built from use_agreement, user_agreement1, and and
        // privacy_policy1. Links cover B and D only, with end offsets exclusive. With lengths 4,
        // 6, 1 and 4, the first link spans 4 to 10 and the second spans 11 to 15. Changing any of
        // these strings keeps the ranges right, because the offsets are recomputed from the same
        // resources.
        if (type == 1) {
            String userAgreementInfo = activity.getString(R.string.use_agreement) + activity.getString(R.string.user_agreement1) + activity.getString(R.string.and) + activity.getString(R.string.privacy_policy1);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(userAgreementInfo);
            // ClickableSpan clicks are only delivered when the TextView uses a link movement
            // method; without it, tapping the links does nothing.
            tvDialogContent.setMovementMethod(LinkMovementMethod.getInstance());
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (TextUtils.isEmpty(userServiceAgreement)) {
                        return;
                    }
                    Intent intent = new Intent(activity, intentActivity);
                    intent.putExtra("URL", userServiceAgreement);
                    activity.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Forces an underline so the links stand out even if the theme's link style
                    // does not underline.
                    ds.setUnderlineText(true);
                }
            }, activity.getString(R.string.use_agreement).length(), activity.getString(R.string.use_agreement).length() + activity.getString(R.string.user_agreement1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (TextUtils.isEmpty(privacyPolicy)) {
                        return;
                    }
                    Intent intent = new Intent(activity, intentActivity);
                    intent.putExtra("URL", privacyPolicy);
                    activity.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            }, activity.getString(R.string.use_agreement).length() + activity.getString(R.string.user_agreement1).length() + activity.getString(R.string.and).length(), activity.getString(R.string.use_agreement).length() + activity.getString(R.string.user_agreement1).length() + activity.getString(R.string.and).length() + activity.getString(R.string.privacy_policy1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Colours the same two ranges as the clickable spans, so the coloured text matches
            // exactly what is tappable.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.bottom_tab_selected)), activity.getString(R.string.use_agreement).length(), activity.getString(R.string.use_agreement).length() + activity.getString(R.string.user_agreement1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.bottom_tab_selected)), activity.getString(R.string.use_agreement).length() + activity.getString(R.string.user_agreement1).length() + activity.getString(R.string.and).length(), activity.getString(R.string.use_agreement).length() + activity.getString(R.string.user_agreement1).length() + activity.getString(R.string.and).length() + activity.getString(R.string.privacy_policy1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A transparent highlight removes the background tint the TextView would otherwise
            // draw behind a link while it is pressed.
            tvDialogContent.setHighlightColor(activity.getResources().getColor(R.color.transparent));
            tvDialogContent.setText(spannableStringBuilder);

        } else {
            tvDialogContent.setText("为了正常识别到手机设备和运营商号码，保证您账号登录安全，需要您授权。");
            tvDiaLogTitle.setText("权限申请");
            // In this mode the decline button is hidden, so the user can only confirm or close.
            // Neither path ends the process.
            imgExit.setVisibility(View.VISIBLE);
            tvDialogExit.setVisibility(View.GONE);
            tvDialogInfo.setVisibility(View.GONE);
            tvDiaLogAgree.setText(activity.getString(R.string.go_it));
        }
    }

    /**
     * If the window gains focus while its decor view still measures zero in either dimension, a
     * new layout pass is requested so the dialog gets a real size.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Window window = getWindow();
        if (hasFocus && window != null) {
            View decorView = window.getDecorView();
            if (decorView.getHeight() == 0 || decorView.getWidth() == 0) {
                decorView.requestLayout();
            }
        }
    }

    /**
     * The caller provides this callback. agree() runs only from the confirm button, while
     * dismiss() runs on every dismissal.
     */
    public interface DiaLogCallBack {
        void agree();

        void dismiss();
    }
}
