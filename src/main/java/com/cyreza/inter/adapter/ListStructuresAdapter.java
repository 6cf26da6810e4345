/*
 * Lists structure records from StructuresDao for selection. Each row shows the record's name after
 * it passes through Utils.replace with "-" and "". A tap returns the record to the hosting
 * BaseViewActivity under ValuesManager.SELECT_STRUCTURES and finishes that activity.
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
import com.cyreza.inter.dao.StructuresDao;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.utils.Utils;

public class ListStructuresAdapter extends BaseQuickAdapter<StructuresDao.DataBean, BaseViewHolder> {
    Context context;

    public ListStructuresAdapter(Context context) {
        super(R.layout.item_structures);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final StructuresDao.DataBean item) {
        if(item == null){
            return;
        }
        String name =  item.getName()  ;
        // Only the local display copy is changed; the record itself is untouched, so the result
        // carries the original name.
        name = Utils.replace(name, "-", "");


        Utils.setTextViewStrDefault(holder.getView(R.id.txt_name), name);

        holder.getView(R.id.lay_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultStructures(item);
            }
        });
    }

    /**
     * The result is set before finish so that it is delivered, and the caller must read the record
     * under the same fixed key.
     */
    public void resultStructures(StructuresDao.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("3724", bean);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        ((BaseViewActivity) context).setResult(ValuesManager.SELECT_STRUCTURES, intent);
        ((BaseViewActivity) context).finish();
    }
}
