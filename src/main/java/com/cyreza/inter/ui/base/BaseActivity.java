package com.cyreza.inter.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of every screen of the app.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Public, static and not final: assigning it anywhere changes it for every screen.
     */
    public static String TAG = "BaseActivity";
}
