// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.x): only what this app uses.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * A line of text; SmartRefreshLayout sets the loading text and, when a load ends, the finish text.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    /** Shown while the footer closes after a load; shared by all footers. */
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    /**
     * Text only; the library footer adds arrow and spinner.
     */
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(0xFF666666);
        setText(REFRESH_FOOTER_LOADING);
    }
}
