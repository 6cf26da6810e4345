/*
 * Lists staff records from ManagerDao so the user can pick one. Each row shows the real name
 * followed by the number and post. A tap packs the chosen record and the adapter's type into an
 * Intent, returns it to the hosting activity under ValuesManager.SELECT_MANAGER and closes that
 * activity. The context must be a BaseViewActivity, because resultManager casts it.
 */
package com.cyreza.inter.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.ManagerDao;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.activity.ManagerActivity;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.utils.Utils;

public class ListManagerAdapter extends BaseQuickAdapter<ManagerDao.DataBean, BaseViewHolder> {
    Context context;
    /**
     * Defaults to ManagerActivity.TYPE_CUSTOMER, but the constructor always overwrites it. It is
     * sent back in the result so the caller can tell which selection this was.
     */
    int type = ManagerActivity.TYPE_CUSTOMER;

    public ListManagerAdapter(Context context,int type) {
        super(R.layout.item_manager);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ManagerDao.DataBean item) {
        if(item == null){
            return;
        }
        String staff_id = item.getNum();
        // For realname A, num 7 and post B the row reads "A  (7  B)", with two spaces between the
        // parts.
        String name = item.getRealname() + "  (" +  staff_id +"  "+ item.getPost_name()+")";

        Utils.setTextViewStrDefault(holder.getView(R.id.txt_name), name);

        holder.getView(R.id.lay_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultManager(item, type);
            }
        });
    }

    /**
     * The result is set before finish so that it is delivered to the activity waiting for it. The
     * record goes in under a fixed key that the receiver must read with the same key.
     */
    public void resultManager(ManagerDao.DataBean bean, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("3723", bean);
        bundle.putInt(ManagerActivity.TYPE, type);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        ((BaseViewActivity) context).setResult(ValuesManager.SELECT_MANAGER, intent);
        ((BaseViewActivity) context).finish();
    }
}
