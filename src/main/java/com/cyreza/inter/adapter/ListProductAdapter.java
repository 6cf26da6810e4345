/*
 * Lists products for selection. Each row shows the product id, a dash and the name. A tap returns
 * the chosen record to the hosting BaseViewActivity as an Intent result under
 * ValuesManager.SELECT_PRODUCT and then finishes that activity.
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
import com.cyreza.inter.dao.ProductDao;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.utils.Utils;

public class ListProductAdapter extends BaseQuickAdapter<ProductDao.DataBean, BaseViewHolder> {
    Context context;

    public ListProductAdapter(Context context) {
        super(R.layout.item_product);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductDao.DataBean item) {
        if(item == null){
            return;
        }
        String id = item.getProduct_id()+"";
        // For id 12 and name X the row reads "12 - X".
        String name = id + " - "+item.getProduct_name() ;

        Utils.setTextViewStrDefault(holder.getView(R.id.txt_name), name);

        holder.getView(R.id.lay_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultProduct(item);
            }
        });
    }

    /**
     * The context is cast to BaseViewActivity, so a tap throws ClassCastException unless the
     * adapter was built with such an activity. The result is set before finish so that it is
     * delivered, and the fixed key must match the one the caller reads.
     */
    public void resultProduct(ProductDao.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("3722", bean);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        ((BaseViewActivity) context).setResult(ValuesManager.SELECT_PRODUCT, intent);
        ((BaseViewActivity) context).finish();
    }
}
