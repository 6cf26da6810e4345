package com.cyreza.inter.ui.base;

import com.cyreza.inter.dao.HeaderRightButtonDao;
import com.cyreza.inter.intref.CallBackInterface;

/**
 * Host of the H5 pages; the bridge asks it to set the header's right button.
 */
public class BaseWebnActivity extends BaseViewActivity {

    /**
     * Does nothing here and never calls back; pages that show a right button override it.
     */
    public void h5SeHeaderRightButton(HeaderRightButtonDao headerRightButtonDao, CallBackInterface callBackInterface) {
    }
}
