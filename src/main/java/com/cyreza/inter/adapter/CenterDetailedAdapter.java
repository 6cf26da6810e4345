/*
 * Lists the money entries of one transaction detail, each as a name and an amount followed by its
 * currency; when type is 1 the first amount is drawn bold.
 */
package com.cyreza.inter.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.TransactionDetailDao;

/**
 * 资金明细
 */
public class CenterDetailedAdapter extends BaseQuickAdapter<TransactionDetailDao.DataDTO.DataBean.MoneyList, BaseViewHolder> {

    private int type = 0; //1表示 需要加粗 当前Item默认为 0

    public CenterDetailedAdapter() {
        super(R.layout.item_center_detailed);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionDetailDao.DataDTO.DataBean.MoneyList item) {
        // Amount and currency are joined without a separator.
        helper.setText(R.id.tv_detailed_content, item.name)
                .setText(R.id.tv_detailed_money, item.money + item.currency);



        TextView tv_detailed_money = helper.getView(R.id.tv_detailed_money);
        // Both branches set the typeface because a recycled row may still carry bold from an
        // earlier position.
        if ( type == 1 && helper.getAdapterPosition() == 0 ) {
            tv_detailed_money.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tv_detailed_money.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }
}
