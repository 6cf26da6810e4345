/*
 * Checks whether a manager record is a partner: when is_partner is 1 it shows the
 * please_select_no_update official toast and returns true, otherwise, including a null context or
 * record, it returns false without a toast.
 */
package com.cyreza.inter.utils;

import android.content.Context;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.ManagerDao;

/**
 * 客户市场 共用方法
 */

public class ClientUtils {

    public static boolean isPartnerTip(Context context, ManagerDao.DataBean dataBean) {
        if (dataBean != null && context != null) {
            if (dataBean.getIs_partner() == 1) {
                LogInputUtil.showOfficialToast(context.getString(R.string.please_select_no_update));
                return true;
            }
        }
        return false;
    }

}
