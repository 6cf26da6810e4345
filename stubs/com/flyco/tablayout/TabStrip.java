// Stand-in for FlycoTabLayout (com.flyco.tablayout): the tab row shared by CommonTabLayout and
// SlidingTabLayout (not a class of the real library).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab per title: a TextView with a red dot beside it, and an indicator bar under the current
 * tab. Equal-width tabs when {@code fill}, otherwise padded tabs that scroll sideways.
 */
abstract class TabStrip extends HorizontalScrollView {
    private final boolean fill;
    private final LinearLayout tabsContainer;
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    /**
     * Fixed colours with no setter; the library sets the selected and unselected text colours from
     * attributes or setters.
     */
    private final int textSelectColor = Color.BLACK;
    private final int textUnselectColor = Color.GRAY;
    private float textSizeSp = 14;
    private int textBold;               // 0 none, 1 the selected tab, 2 every tab
    OnTabSelectListener listener;
    int currentTab;
    private int indicatorTab;           // follows the pager while it is dragged
    private float indicatorOffset;

    /**
     * Attributes are passed to the scroll view only and no tl_ attributes are read, so colours and
     * indicator keep the fixed values set here; FlycoTabLayout styles its tabs from those XML
     * attributes.
     */
    TabStrip(Context context, AttributeSet attrs, boolean fill) {
        super(context, attrs);
        this.fill = fill;
        setFillViewport(fill);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(textSelectColor);
    }

    /** A tab was clicked that is not the current one. */
    abstract void onTabClick(int position);

    /** Lets a subclass style one tab further after a selection or style change. */
    void styleTab(int position, TextView title, boolean selected) {
    }

    void buildTabs(List<String> titles, int selected) {
        tabsContainer.removeAllViews();
        titleViews.clear();
        dots.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            RelativeLayout tab = new RelativeLayout(getContext());
            TextView title = new TextView(getContext());
            title.setId(View.generateViewId());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            title.setTextSize(textSizeSp);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(title, titleParams);

            View dot = new View(getContext());
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            round.setColor(Color.RED);
            dot.setBackground(round);
            dot.setVisibility(GONE);
            RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(dp(6), dp(6));
            dotParams.addRule(RelativeLayout.RIGHT_OF, title.getId());
            dotParams.addRule(RelativeLayout.ALIGN_TOP, title.getId());
            tab.addView(dot, dotParams);

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        onTabClick(position);
                    }
                }
            });
            LinearLayout.LayoutParams tabParams;
            if (fill) {
                tabParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            } else {
                tabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                tab.setPadding(dp(20), 0, dp(20), 0);
            }
            tabsContainer.addView(tab, tabParams);
            titleViews.add(title);
            dots.add(dot);
        }
        selectTab(selected);
    }

    /** Moves the selection and the indicator; fires no listener. */
    void selectTab(int position) {
        currentTab = position;
        indicatorTab = position;
        indicatorOffset = 0;
        applyTextStyles();
        if (position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    void moveIndicator(int position, float offset) {
        indicatorTab = position;
        indicatorOffset = offset;
        invalidate();
    }

    private void applyTextStyles() {
        for (int i = 0; i < titleViews.size(); i++) {
            TextView title = titleViews.get(i);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            boolean bold = textBold == 2 || (textBold == 1 && selected);
            title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            styleTab(i, title, selected);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Sets the size of every title and re-applies the selected/unselected colours. */
    public void setTextsize(float textSizeSp) {
        this.textSizeSp = textSizeSp;
        for (TextView title : titleViews) {
            title.setTextSize(textSizeSp);
        }
        applyTextStyles();
    }

    /** 0: no bold title, 1: the selected title bold, 2: every title bold. */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        applyTextStyles();
    }

    public TextView getTitleView(int position) {
        return titleViews.get(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (indicatorTab >= count) return;
        View tab = tabsContainer.getChildAt(indicatorTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorOffset > 0 && indicatorTab + 1 < count) {
            View next = tabsContainer.getChildAt(indicatorTab + 1);
            left += (next.getLeft() - left) * indicatorOffset;
            right += (next.getRight() - right) * indicatorOffset;
        }
        // The indicator is always a 2 dp bar in the selected text colour, spanning the whole tab;
        // the library takes the indicator's colour and height from its attributes.
        canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), indicatorPaint);
    }

    void showDotAt(int position, boolean show) {
        dots.get(position).setVisibility(show ? VISIBLE : GONE);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
