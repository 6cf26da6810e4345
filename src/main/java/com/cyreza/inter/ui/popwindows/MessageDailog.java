/*
 * A centred two-button confirm dialog whose title, message, button labels and colours come from
 * the constructor. Each constructor stores its arguments through initFields, and the views are
 * filled only when the dialog is created, in initView, which reads those fields. The left button
 * reports to MessageDailogCallBack.dismiss and the right one to classBack, and both then close the
 * dialog. An empty label, or a title, content or button colour of 0 or less, leaves the layout's
 * own value in place.
 */
package com.cyreza.inter.ui.popwindows;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyreza.inter.R;
import com.cyreza.inter.utils.Utils;

/**
 * 二次提示框
 */

public class MessageDailog extends Dialog{

    String title;
    String content;
    String cloneText;
    String confirmText;
    /**
     * These hold colour resource ids; a value of 0 or less means the layout's colour is kept (see
     * initView).
     */
    int contentColr;
    int titleColor;
    int leftColr;
    int rightColor;
    /**
     * Shown in tv_total_gold when isVisibility is set; otherwise it is the part of content that is
     * drawn in divisionColor.
     */
    String division;
    int divisionColor;
    Context activity;
    boolean cancelable;
    /**
     * Makes tv_total_gold visible and, when division is non-empty, moves division there instead of
     * colouring it inside content.
     */
    boolean isVisibility;
    private MessageDailogCallBack dailogCallBack;

    public MessageDailog(@NonNull Context activity,
                         String title,
                         String content,
                         String cloneText,
                         String confirmText,
                         int divisionColor,
                         String division,
                         boolean isVisibility,
                         MessageDailogCallBack dialogCallBack) {
        super(activity, R.style.LoadingDialog);
        // Every constructor forwards to initFields. Note that division is passed last there.
        initFields(activity,title,content,cloneText,confirmText,0,0,0,0,divisionColor,isVisibility,dialogCallBack,division);
    }

    /**
     * Shorthand with no colours and no division. Every colour is 0, so the layout colours stay,
     * and division is empty, so content is parsed as HTML.
     */
    public MessageDailog(@NonNull Context activity,
                         String title,
                         String content,
                         String cloneText,
                         String confirmText,
                         boolean isVisibility,
                         MessageDailogCallBack dialogCallBack) {
        super(activity, R.style.LoadingDialog);
        initFields(activity,title,content,cloneText,confirmText,0,0,0,0,0,isVisibility,dialogCallBack,"");
    }

    /**
     * Full form. Its parameter order puts division before the colours, while initFields takes
     * division last.
     */
    public MessageDailog(@NonNull Context activity, String title,
                         String content,
                         String cloneText,
                         String confirmText,
                         String division,
                         int titleColor,
                         int contentColr,
                         int leftColr,
                         int rightColor,
                         int divisionColor,
                         boolean isVisibility,
                         MessageDailogCallBack dailogCallBack){
        super(activity, R.style.LoadingDialog);
        initFields(activity,title,content,cloneText,confirmText,titleColor,contentColr,leftColr,rightColor,divisionColor,isVisibility,dailogCallBack,division);
    }

    /**
     * Only copies the arguments into fields for initView to read.
     */
    private void initFields(@NonNull Context activity,
                               String title,
                               String content,
                               String cloneText,
                               String confirmText,
                               int titleColor,
                               int contentColr,
                               int leftColr,
                               int rightColor,
                               int divisionColor,
                               boolean isVisibility,
                               MessageDailogCallBack dailogCallBack, String division){
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.cloneText = cloneText;
        this.confirmText = confirmText;
        this.titleColor = titleColor;
        this.contentColr = contentColr;
        this.leftColr = leftColr;
        this.rightColor = rightColor;
        this.dailogCallBack = dailogCallBack;
        this.division = division;
        this.divisionColor = divisionColor;
        this.isVisibility = isVisibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_message);
        getWindow().getWindowManager().getDefaultDisplay().getWidth();
        getWindow().getAttributes();
        TextView tv_dialog_title = findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = findViewById(R.id.tv_dialog_content);
        TextView tv_dialog_confirm = findViewById(R.id.tv_dialog_confirm);
        TextView tv_total_gold = findViewById(R.id.tv_total_gold);
        TextView tv_dialog_clone = findViewById(R.id.tv_dialog_clone);
        // tv_total_gold is hidden unless isVisibility is true, whatever division holds.
        tv_total_gold.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        if(!TextUtils.isEmpty(title)) {
            tv_dialog_title.setText(title);
        }
        // The first matching branch decides how content is shown. Example: with isVisibility
        // false, content "Pay 10" and division "10", the second branch hands content, division and
        // the resolved divisionColor to Utils.setTextViewColor. With division "" the same content
        // is parsed as HTML instead. The first branch sets content as plain text. In the second
        // branch divisionColor must be a valid colour resource, because it is resolved without a
        // check.
        if(isVisibility && !TextUtils.isEmpty(division)){
            tv_total_gold.setText(division);
            tv_dialog_content.setText(content);
        }else if(!TextUtils.isEmpty(division) && !TextUtils.isEmpty(content)){
            tv_dialog_content.setText(Utils.setTextViewColor(content,division,activity.getResources().getColor(divisionColor)));
        }else if(!TextUtils.isEmpty(content)){
            tv_dialog_content.setText(Html.fromHtml(content));
        }
        // An empty label leaves the layout's default button text.
        if(!TextUtils.isEmpty(cloneText))
            tv_dialog_clone.setText(cloneText);
        if(!TextUtils.isEmpty(confirmText))
            tv_dialog_confirm.setText(confirmText);
        // The colour fields are resource ids resolved here; a value of 0 skips the call.
        if(titleColor > 0)
            tv_dialog_title.setTextColor(activity.getResources().getColor(titleColor));
        if(contentColr > 0)
            tv_dialog_content.setTextColor(activity.getResources().getColor(contentColr));
        if(leftColr > 0)
            tv_dialog_clone.setTextColor(activity.getResources().getColor(leftColr));
        if(rightColor > 0)
            tv_dialog_confirm.setTextColor(activity.getResources().getColor(rightColor));
        // Left button: callback.dismiss() runs first and then the dialog closes. With a null
        // callback it only closes.
        tv_dialog_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dailogCallBack != null)
                    dailogCallBack.dismiss();
                MessageDailog.this.dismiss();
            }
        });
        // Right button: callback.classBack() runs first and then the dialog closes.
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dailogCallBack != null)
                    dailogCallBack.classBack();
                MessageDailog.this.dismiss();
            }
        });
        getWindow().setGravity(Gravity.CENTER);
        // Taps outside do not close the dialog. Closing it in another way, such as with the back
        // key, calls neither callback method.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the user's button choice; each method runs before the dialog itself is dismissed.
     */
    public interface MessageDailogCallBack{
        /**
         * 关闭
         * */
        void dismiss();
        /**
         * 调用
         * */
        void classBack();
    }

}
