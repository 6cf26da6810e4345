/*
 * A GridLayoutManager that reports it cannot scroll vertically, so its RecyclerView will not
 * scroll items up or down. The constructors only forward to GridLayoutManager, and horizontal
 * behaviour is inherited unchanged.
 */
package com.cyreza.inter.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * @Description:   禁止上下滑动显示的 GridLayoutManager
 */
public class NotScrollGridLayoutManager extends GridLayoutManager {
    public NotScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NotScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NotScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;//表示禁止纵向滚动
    }
}
