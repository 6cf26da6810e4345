/*
 * Adds a checked state to an ImageView so that a state-list drawable can show a checked look.
 * setChecked and toggle store the flag and refresh the drawable state, which calls
 * onCreateDrawableState to add state_checked while the flag is set.
 */
package com.cyreza.inter.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@SuppressLint("AppCompatCustomView")
public class ImageViewCheckable extends ImageView implements Checkable {

    /**
     * Starts false; only setChecked changes it.
     */
    private boolean mChecked;

    private static final int[] CHECK_STATE_SET = {
            android.R.attr.state_checked
    };

    public ImageViewCheckable(Context context) {
        super(context);
    }

    public ImageViewCheckable(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewCheckable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ImageViewCheckable(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes only on a real change, so repeated equal calls cost nothing.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECK_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
