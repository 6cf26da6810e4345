/*
 * Shows each contract entry's name in the tv_read_content view of item_read_contract rows. It
 * holds no context and sets no click handling.
 */
package com.cyreza.inter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.TransactionDetailDao;

/**
 * 阅读合同
 */
public class ReadContractAdapter extends BaseQuickAdapter<TransactionDetailDao.DataDTO.DataBean.ListDTO, BaseViewHolder> {

    public ReadContractAdapter() {
        super(R.layout.item_read_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionDetailDao.DataDTO.DataBean.ListDTO item) {
        // Reads the name field directly rather than through a getter.
        helper.setText(R.id.tv_read_content, item.name);
    }
}
