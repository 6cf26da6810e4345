/*
 * Builds a title bar from view_base_header with a left slot, a centre title, a right slot and an
 * extra slot to the right's left, each switched between text and image by its setters. All three
 * constructors run initHeaderView, which inflates the layout, looks up the children and attaches
 * one shared click listener to the three frames. That listener forwards left and right frame
 * clicks to the HeaderActions set by the host, reading it at click time so it can be set or
 * changed later. The extra frame has no case of its own, so its clicks reach no callback unless a
 * caller replaces its listener through getRightToLeftFrameLayout.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.cyreza.inter.R;
import com.cyreza.inter.utils.ImgLoadUtil;
import com.cyreza.inter.utils.Utils;

public class HeaderView extends RelativeLayout {

    private FrameLayout leftFrameLayout, rightFrameLayout, rightToLeftFrameLayout;
    private TextView leftText, titleText, rightText;
    private ImageView leftImage, rightImage, rightToLeftImage;
    private HeaderActions headerActions;
    /**
     * One listener for all frames, told apart by view id in its switch.
     */
    private OnClickListener onClickListener;
    private RelativeLayout headViewContainer;
    public Context context;
    private View v_divider;
    private LinearLayout lay_center;

    public TextView getLeftText() {
        return leftText;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getRightText() {
        return rightText;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public HeaderView(Context context) {
        super(context);
        initHeaderView();

    }

    public void hideDivider() {
        v_divider.setVisibility(GONE);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaderView();

    }

    public void setBGColor(@ColorInt int color) {
        Utils.setViewBGColor(headViewContainer, color);
    }

    public void setBGImg(@ColorInt int resId) {
        Utils.setViewBG(headViewContainer, resId);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeaderView();
    }

    /**
     * 初始化自定义头部布局
     */
    private void initHeaderView() {
        // Attaching to this must happen before findViews, or every child lookup returns null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_base_header, this, true);
        findViews();

        onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made while no HeaderActions is set are dropped.
                if (headerActions != null) {
                    switch (v.getId()) {
                        case R.id.fl_head_left:
                            headerActions.onLeftClick();
                            break;

                        case R.id.fl_head_right:
                            headerActions.onRightClick();
                            break;

                        // Clicks on the right-to-left frame end up here, as do those of any other
                        // id.
                        default:
                            break;
                    }
                }
            }
        };
        leftFrameLayout.setOnClickListener(onClickListener);
        rightFrameLayout.setOnClickListener(onClickListener);
        rightToLeftFrameLayout.setOnClickListener(onClickListener);
    }

    /**
     * Disables the right button; setSureAlive enables it again.
     */
    public void setSureDisable() {
        rightFrameLayout.setEnabled(false);
    }

    public void setSureAlive() {
        rightFrameLayout.setEnabled(true);
    }

    public void setTitleText(String title) {
        Utils.setTextViewStrDefault(titleText, title);
    }

    /**
     * Takes a color resource id, not a color value, and also hides the divider under the bar.
     */
    public void setTitleTextColor(int titleTextColor) {
        titleText.setTextColor(getResources().getColor(titleTextColor));
        Utils.hindView(v_divider);
    }

    public void setTitleText(@StringRes int title) {
        titleText.setText(title);
    }

    /**
     * The left image is made INVISIBLE, so it still takes its space, while setLeftImage hides the
     * text with GONE.
     */
    public void setLeftText(String title) {
        leftText.setText(title);
        leftText.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Each call appends one more child to lay_center and nothing removes earlier ones; the title
     * stays hidden after.
     */
    public void setCenterView(View view) {
        Utils.hindView(titleText);
        lay_center.addView(view);
    }

    public void setLeftText(@StringRes int title) {
        leftText.setText(title);
        leftText.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.INVISIBLE);
    }

    public void setLeftImage(@DrawableRes int resId) {
        leftImage.setImageResource(resId);
        leftText.setVisibility(View.GONE);
        leftImage.setVisibility(View.VISIBLE);
    }

    public void setRightText(String title) {
        rightText.setText(title);
        rightText.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.GONE);
    }

    /**
     * Both right children are hidden, but the right frame keeps its listener and its enabled
     * state.
     */
    public void hidRightButton() {
        rightText.setVisibility(GONE);
        rightImage.setVisibility(View.GONE);
    }

    public void setRightText(@StringRes int title) {
        rightText.setText(title);
        rightText.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.GONE);
    }

    public void setRightImage(@DrawableRes int resId) {
        rightImage.setImageResource(resId);
        rightText.setVisibility(View.GONE);
        rightImage.setVisibility(View.VISIBLE);
    }

    /**
     * Only shows the image; no method here hides it again.
     */
    public void setRightToLeft(@DrawableRes int resId) {
        rightToLeftImage.setImageResource(resId);
        rightToLeftImage.setVisibility(View.VISIBLE);
    }

    public FrameLayout getRightToLeftFrameLayout() {
        return rightToLeftFrameLayout;
    }

    /**
     * Visibility switches at once, regardless of how the load from url goes;
     * R.drawable.icon_search is passed along to ImgLoadUtil.
     */
    public void setRightImage(String url) {
        ImgLoadUtil.load(getContext(), url, R.drawable.icon_search, rightImage, true);
        rightText.setVisibility(View.GONE);
        rightImage.setVisibility(View.VISIBLE);
    }

    public void setRightTextColor(@ColorInt int color) {
        rightText.setTextColor(color);
    }

    /**
     * Replaces any earlier callback; passing null turns the left and right clicks off again.
     */
    public void setHeaderActions(HeaderActions headerActions) {
        this.headerActions = headerActions;
    }

    public HeaderActions getHeaderActions() {
        return this.headerActions;
    }

    /**
     * Every id must exist in view_base_header, otherwise the matching field stays null and its
     * setter throws.
     */
    private void findViews() {
        leftText = findViewById(R.id.tv_head_left);
        titleText = findViewById(R.id.tv_head_title);
        rightText = findViewById(R.id.tv_head_right);
        leftImage = findViewById(R.id.iv_head_left);
        rightImage = findViewById(R.id.iv_head_right);
        leftFrameLayout = findViewById(R.id.fl_head_left);
        rightFrameLayout = findViewById(R.id.fl_head_right);
        rightToLeftImage = findViewById(R.id.iv_head_right_to_left);
        rightToLeftFrameLayout = findViewById(R.id.fl_head_right_to_left);
        headViewContainer = findViewById(R.id.rl_head_container);
        v_divider = findViewById(R.id.v_divider);
        lay_center = findViewById(R.id.lay_center);
    }

    /**
     * 对头部按钮的点击事件进行监听
     *
     */
    public interface HeaderActions {

        /**
         * 左侧按钮点击
         */
        public void onLeftClick();

        /**
         * 右侧按钮点击
         */
        public void onRightClick();

    }

}
