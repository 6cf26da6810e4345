/*
 * A key-value row of two text views, inflated and attached in the constructor. Only the key can
 * come from XML, through thv_key. Both texts can be replaced later through setters that go through
 * Utils.setTextViewStrDefault.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreza.inter.R;
import com.cyreza.inter.utils.Utils;

/*
 * 公用的横向显示Key：Value
 */
public class TextHorizontalView extends LinearLayout {
    private TextView txt_key;
    private TextView txt_value;

    public TextHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_text_horizontal, this, true);
        txt_key = findViewById(R.id.txt_key);
        txt_value = findViewById(R.id.txt_value);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextHorizontalView);
        int count = typedArray.getIndexCount();
        // getIndexCount and getIndex walk only the attributes actually set on this view, so an
        // unset thv_key leaves the layout's own key text alone.
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                // The key text; the value can only be set in code.
                case R.styleable.TextHorizontalView_thv_key:
                    String keyStr = typedArray.getString(attr);
                    Utils.setTextViewStrDefault(txt_key,keyStr);
                    break;
            }
        }
        // The typed array is recycled once the attributes have been read.
        typedArray.recycle();
    }

    public void setKeyStr(String str) {
        Utils.setTextViewStrDefault(txt_key,str);
    }

    public void setVluaeStr(String str) {
        Utils.setTextViewStrDefault(txt_value,str);
    }

}
