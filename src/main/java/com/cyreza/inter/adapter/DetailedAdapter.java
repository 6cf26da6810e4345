/*
 * Binds one transaction detail per row: customer, product, a status in a color sent with the data,
 * the contract number, a nested grid of money entries through CenterDetailedAdapter, and a time
 * line whose label and value depend on type and detail_type. type is set from outside and applies
 * to every row alike.
 */
package com.cyreza.inter.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.TransactionDetailDao;
import com.cyreza.inter.utils.Utils;

/**
 * 交易明细
 */
public class DetailedAdapter extends BaseQuickAdapter<TransactionDetailDao.DataDTO.DataBean, BaseViewHolder> {



    /**
     * Values 1 and 3 switch the time line to the order creation time; 1 also hides the
     * see-contract link.
     */
    private int type;

    public DetailedAdapter() {
        super(R.layout.item_transaction_detailed);
    }


    public void setType(int type) {this.type = type; }

    @Override
    protected void convert(BaseViewHolder holder, TransactionDetailDao.DataDTO.DataBean item) {
        // The name shows as the customer name with the phone in parentheses. Taps on
        // tv_see_contract go to the adapter's child click listener.
        holder.setText(R.id.tv_detailed_name, item.customer_name+ "(" + item.customer_phone + ")")
                .setText(R.id.tv_detailed_mode, item.product_name)
                .setText(R.id.tv_detailed_status, item.detail_status_name)
                .setText(R.id.tv_contract_number, item.contract_no)
                .addOnClickListener(R.id.tv_see_contract);
        // An empty or unparsable color string is caught and logged, and the status keeps the
        // layout's color, not that of the row bound before.
        holder.setTextColor(R.id.tv_detailed_status, mContext.getResources().getColor(R.color.C4E46F4));
        if (!TextUtils.isEmpty(item.detail_status_name_color)){
            try {
                holder.setTextColor(R.id.tv_detailed_status, Color.parseColor(item.detail_status_name_color));
            }catch (Exception  e){
                e.printStackTrace();
            }
        }
        RecyclerView rcyDetailed = holder.getView(R.id.rcy_detailed);
        // A new inner adapter is made on each bind.
        CenterDetailedAdapter adapter = new CenterDetailedAdapter();
        rcyDetailed.setAdapter(adapter);

        // tip: 处理样式
        if (item.money_list.size() == 3){
            // With three entries the first spans both columns and the other two share the next
            // row.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            adapter.setType(1);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 takes 2 of 2 spans, a full row; the rest take 1 each.
                    if (position == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            rcyDetailed.setLayoutManager(layoutManager);
        }else {
            adapter.setType(0);
            // 列数至少为 1
            rcyDetailed.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, item.money_list.size())));
        }
        // Data is given after the layout manager and type are set, so the first draw already uses
        // them.
        adapter.setNewData(item.money_list);
        // Example: type 2 with detail_type 3 shows "合同起止时间" with the trusteeship start and end
        // joined by "至"; detail_type 2 shows "交易时间" and create_time; any other detail_type uses
        // the zs contract start and end.
        if (type !=1 && type != 3){
            if (item.detail_type != 2){
                if (item.detail_type == 3){
                    holder.setText(R.id.tv_order_time_content, "合同起止时间").setText(R.id.tv_order_time, item.trusteeship_start +"至"+ item.trusteeship_end);
                }else {
                    holder.setText(R.id.tv_order_time_content, "合同起止时间").setText(R.id.tv_order_time, item.zs_contract_start_time +"至"+ item.zs_contract_end_time);
                }
            }else {
                holder.setText(R.id.tv_order_time_content, "交易时间").setText(R.id.tv_order_time, item.create_time);
            }
        }else {
            holder.setText(R.id.tv_order_time_content, "订单创建时间").setText(R.id.tv_order_time, item.create_time);
        }
        holder.setText(R.id.tv_contract_number_content, item.contract_top_name);

        // Both branches are needed because rows are reused.
        if ( this.type ==1 ){
            Utils.hindView(holder.getView(R.id.tv_see_contract));
        }else {
            Utils.showView(holder.getView(R.id.tv_see_contract));
        }

    }
}
