package com.cyreza.inter.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Root of every fragment of the app.
 */
public class BaseFragment extends Fragment {
    /**
     * Static and not final, so all fragments share one value, and assigning it in one changes it
     * for all.
     */
    public static String TAG = "BaseFragment";
}
