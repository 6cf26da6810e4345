/*
 * Starts the course list screen and places StudyFragment in its content container on first
 * creation.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.fragment.StudyFragment;

/**
 * 课程列表: hosts StudyFragment, the course columns.
 */
public class ClassListActivity extends BaseViewActivity {

    public static void jump(Context context) {
        context.startActivity(new Intent(context, ClassListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_list);
        // On recreation the fragment manager has already restored the fragment, so replacing it
        // again would throw away its state for a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.lay_content, new StudyFragment()).commit();
        }
    }
}
