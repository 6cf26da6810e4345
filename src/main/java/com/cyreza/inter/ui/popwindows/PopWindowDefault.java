/*
 * A popup built from the pop_default layout with a title, a message, a confirm button and a cancel
 * button. The constructor stores the texts before initView reads them, then installs a cancel
 * listener that only closes the popup. Callers may replace either button's action with a
 * CallBackInterface, which runs after the popup closes and receives null. setOneBtn hides the
 * confirm button and the link so that only one button is left.
 */
package com.cyreza.inter.ui.popwindows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyreza.inter.R;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.ui.base.BasePopupWindow;

/**
 * 弹框
 */
public class PopWindowDefault extends BasePopupWindow{
    TextView title_text;
    TextView content_text;
    Button confirm_btn, cancel_btn;
    TextView text_view_link;
    String title = "";
    String content = "";

    public PopWindowDefault(Activity activity, String title, String content) {
        super(activity);
        this.title = title;
        this.content = content;
        initView();
        initListener();
    }

    /**
     * Until this is called the confirm button has no listener. A null argument returns early and
     * keeps whatever listener was there.
     */
    public void setConfirmBtnListener(final CallBackInterface okBtnListener) {
        if (okBtnListener == null) return;

        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWindow();
                okBtnListener.onFinish(null);
            }
        });
    }


    /**
     * The new listener takes the place of the one set in initListener; it still closes the popup
     * before calling back.
     */
    public void setCancelBtnListener(final CallBackInterface cancelBtnListener) {
        if (cancelBtnListener == null) return;
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWindow();
                cancelBtnListener.onFinish(null);
            }
        });
    }

    public void initView() {
        View mainView = LayoutInflater.from(mActivity).inflate(R.layout.pop_default, null);
        title_text = mainView.findViewById(R.id.title_text);
        title_text.setText(title);
        content_text = mainView.findViewById(R.id.content_text);
        content_text.setText(content);
        confirm_btn = mainView.findViewById(R.id.confirm_btn);
        cancel_btn = mainView.findViewById(R.id.cancel_btn);
        text_view_link = mainView.findViewById(R.id.text_view_link);
        setConsumeKeyEvent(true);
        createPopupWindow(mainView);
    }


    /**
     * Call this after construction, because the views are created in initView. Text sizes are in
     * sp.
     */
    public void setOneBtn(){
        text_view_link.setVisibility(View.GONE);
        confirm_btn.setVisibility(View.GONE);
        content_text.setTextColor(getmActivity().getResources().getColor(R.color.black_000000));
        content_text.setTextSize(12);
        title_text.setTextSize(16);
    }

    public void initListener(){
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWindow();
            }
        });
    }

    @Override
    protected boolean popupWindowWillShow() {
        return true;
    }

    @Override
    protected void popupWindowDidShow() {

    }

    @Override
    protected void popupWindowWillDissmiss() {

    }
}
