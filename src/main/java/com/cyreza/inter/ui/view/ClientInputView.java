/*
 * A labelled single-line input row. The constructor inflates view_client_input into this layout
 * and looks up the label, star, value field, clear icon and arrow icon. It then applies each civ_*
 * XML attribute to those views. Afterwards callers read and write the field through getValueStr,
 * setValueStr and the setters. The clear icon is wired to this class's onClick, which empties the
 * field. With civ_pick_date set to 0, a click on the row or the field opens a date dialog, and its
 * result is written back into the field.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreza.inter.R;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.utils.Utils;

/**
 * 输入框
 */
public class ClientInputView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept so that ShowTimeListener can pass it to Utils.showDateDialog.
     */
    public Context context;
    private TextView txt_key, txt_star;
    private ImageView img_clear, img_into;//清除按钮
    public EditText txt_value;
    private LinearLayout lay_parent;

    /**
     * Inflates the row as the attribute constructor does, with no attributes set.
     */
    public ClientInputView(Context context) {
        this(context, null);
    }

    public ClientInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Attaching to this (true) makes the inflated children part of this view, so the
        // findViewById calls below search them.
        mInflater.inflate(R.layout.view_client_input, this, true);
        txt_key = findViewById(R.id.txt_key);
        txt_star = findViewById(R.id.txt_star);
        txt_value = findViewById(R.id.txt_value);
        img_into = findViewById(R.id.img_into);
        img_clear = findViewById(R.id.img_clear);
        img_clear.setOnClickListener(this);
        lay_parent = findViewById(R.id.lay_parent);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClientInputView);

        // Only attributes set in XML are visited, so the defaults passed to getInt and getInteger
        // act only as fallbacks. For the 0/1 switches, any other value falls through with no
        // effect.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.ClientInputView_civ_title://标题文字
                    txt_key.setText(typedArray.getString(attr));
                    break;
                case R.styleable.ClientInputView_civ_prompt://提示文字
                    txt_value.setHint(typedArray.getString(attr));
                    break;
                case R.styleable.ClientInputView_civ_value://内容文字
                    txt_value.setText(typedArray.getString(attr));
                    break;
                case R.styleable.ClientInputView_civ_value_length://设置允许输入的最大数量
                    setValueMaxLength(typedArray.getInteger(attr, 100));
                    break;
                case R.styleable.ClientInputView_civ_must://是否显示*号
                    switch (typedArray.getInt(attr, 1)) {
                        case 0:
                            Utils.showView(txt_star);
                            break;
                        case 1:
                            Utils.hindView(txt_star);
                            break;
                    }
                    break;
                case R.styleable.ClientInputView_civ_input://设置焦点  0  是能编辑  其他  不能编辑
                    // setLayClickListener also turns focusability off under civ_pick_date, so
                    // whichever of the two attributes is processed last decides it.
                    int input = typedArray.getInt(attr, 1);
                    if (input==0) txt_value.setFocusable(true);
                    else txt_value.setFocusable(false);
                    break;
                case R.styleable.ClientInputView_civ_value_side://设置内容对其方式
                    int gravity = typedArray.getInt(attr, 0);
                    setValueGravity(gravity);
                    break;
                case R.styleable.ClientInputView_civ_clear://是否显示删除按钮
                    switch (typedArray.getInt(attr, 1)) {
                        case 0:
                            Utils.showView(img_clear);
                            break;
                        case 1:
                            Utils.hindView(img_clear);
                            break;
                    }
                    break;
                case R.styleable.ClientInputView_civ_forward://是否显示>箭头
                    switch (typedArray.getInt(attr, 1)) {
                        case 0:
                            Utils.showView(img_into);
                            break;
                        case 1:
                            Utils.hindInvisibleView(img_into);
                            break;
                    }
                    break;
                case R.styleable.ClientInputView_civ_pick_date://是否点击选择日期
                    switch (typedArray.getInt(attr, 1)) {
                        case 0:
                            setLayClickListener(new ShowTimeListener());
                            break;
                        case 1:
                            break;
                    }
                    break;
            }
        }
        // The TypedArray must be recycled once all its indices are read, and none is read after
        // this.
        typedArray.recycle();
    }

    /**
     * Puts one listener on both the row and the field and makes the field unfocusable, so a tap on
     * the field arrives as a click instead of starting an edit. A later isValueFocusable(true)
     * would undo that.
     */
    public void setLayClickListener(View.OnClickListener onClickListener) {
        lay_parent.setOnClickListener(onClickListener);
        txt_value.setOnClickListener(onClickListener);
        txt_value.setFocusable(false);
    }

    public String getValueStr() {
        return txt_value.getText().toString();
    }

    /**
     * Replaces every existing filter on the field with this one length filter; for example, 100
     * caps the input at 100 characters.
     */
    public void setValueMaxLength(int maxlength) {
        InputFilter[] filters = {new InputFilter.LengthFilter(maxlength)};
        txt_value.setFilters(filters);
    }

    public void setValueStr(String value) {
        Utils.setTextViewStr(txt_value, value);
    }

    public void setValueInputType(int inputType) {
        txt_value.setInputType(inputType);
    }

    public void isValueFocusable(boolean b) {
        txt_value.setFocusable(b);
    }

    @Override
    public void onClick(View view) {
        // The constructor registers this listener only on the clear icon; the id check guards
        // against other callers.
        if (view.getId() == R.id.img_clear) {
            if (txt_value == null) return;
            txt_value.setText("");
        }
    }

    /**
     * 0 aligns left and 1 aligns right; any other value leaves the current gravity unchanged.
     */
    public void setValueGravity(int type) {
        if (txt_value == null) return;
        switch (type) {
            case 0:
                txt_value.setGravity(Gravity.LEFT);
                break;
            case 1:
                txt_value.setGravity(Gravity.RIGHT);
                break;
        }
    }

    /**
     * Opens the date dialog on click and writes the value passed to onFinish into the field. That
     * value is cast to String, so a result of any other type throws ClassCastException.
     */
    class ShowTimeListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            Utils.showDateDialog(context, new CallBackInterface() {
                @Override
                public void onFinish(Object obj) {
                    Utils.setTextViewStrDefault(txt_value, (String) obj);
                }
            });
        }
    }
}
