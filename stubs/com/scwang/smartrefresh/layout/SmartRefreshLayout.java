// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.x): only what this app uses.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling down at its top past the header height refreshes; pulling up at
 * its end past the footer height loads more. Pulls are decided from the content's
 * canScrollVertically, so a content view without nested scrolling works too.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private View mHeader;
    private View mFooter;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    /**
     * The header and footer heights are fixed here, with no setter, unlike the library, whose
     * heights can be set in code or XML.
     */
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private float mStartY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;
    /** How far the content is moved: down when positive, up when negative. */
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mFooterHeight = (int) (50 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = (View) footer;
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        setOffset(mOffset);
    }

    @Override
    public void setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        applyPrimaryColors();
    }

    /** Shows the header and calls the refresh listener, after the current code has run. */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing && !mLoading) {
                    startRefresh();
                }
            }
        });
    }

    public void finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            animateTo(0);
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
    }

    public void finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            if (mFooter instanceof ClassicsFooter) {
                ((ClassicsFooter) mFooter).setText(ClassicsFooter.REFRESH_FOOTER_FINISH);
            }
            animateTo(0);
        }
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupViews();
    }

    /** Finds the content child and adds the default header and footer where none is set. */
    private void setupViews() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader && child != mFooter) {
                    mContent = child;
                    break;
                }
            }
        }
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = (View) sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
            applyPrimaryColors();
            setOffset(mOffset);
        }
        if (mFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
    }

    /**
     * Only the header's background takes the first colour, and the footer gets none, unlike the
     * library, which passes the colours to both the header and the footer to apply themselves.
     */
    private void applyPrimaryColors() {
        if (mHeader != null && mPrimaryColors != null && mPrimaryColors.length > 0) {
            mHeader.setBackgroundColor(mPrimaryColors[0]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (mHeader != null) {
            mHeader.measure(childWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mFooter != null) {
            mFooter.measure(childWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        // header just above the top edge, footer just below the bottom: moved in by translation
        if (mHeader != null) {
            mHeader.layout(0, -mHeaderHeight, width, 0);
        }
        if (mFooter != null) {
            mFooter.layout(0, height, width, height + mFooterHeight);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mContent == null || mRefreshing || mLoading || (mAnimator != null && mAnimator.isRunning())) {
            return super.dispatchTouchEvent(e);
        }
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                mDragDirection = 0;
                super.dispatchTouchEvent(e);
                // keep receiving the gesture even if no child takes it
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = y - mLastY;
                mLastY = y;
                if (mDragDirection == 0 && Math.abs(y - mDownY) > mTouchSlop) {
                    if (dy > 0 && mHeader != null && !mContent.canScrollVertically(-1)) {
                        mDragDirection = 1;
                    } else if (dy < 0 && mEnableLoadMore && mFooter != null && !mContent.canScrollVertically(1)) {
                        mDragDirection = -1;
                    }
                    if (mDragDirection != 0) {
                        // the pull is ours from now on: the content stops its own gesture
                        mStartY = y;
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragDirection != 0) {
                    float offset = (y - mStartY) / 2;
                    setOffset(mDragDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    boolean up = e.getActionMasked() == MotionEvent.ACTION_UP;
                    if (up && mDragDirection > 0 && mOffset >= mHeaderHeight) {
                        startRefresh();
                    } else if (up && mDragDirection < 0 && -mOffset >= mFooterHeight) {
                        startLoadMore();
                    } else {
                        animateTo(0);
                    }
                    mDragDirection = 0;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void startRefresh() {
        mRefreshing = true;
        mDragDirection = 0;
        animateTo(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        mDragDirection = 0;
        if (mFooter instanceof ClassicsFooter) {
            ((ClassicsFooter) mFooter).setText(ClassicsFooter.REFRESH_FOOTER_LOADING);
        }
        animateTo(-mFooterHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** Moves the content, and the header or footer with it; each is visible only while pulled in. */
    private void setOffset(float offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.setTranslationY(Math.max(offset, 0));
            mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            mFooter.setTranslationY(Math.min(offset, 0));
            mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }
}
