/*
 * Binds product records from ProductListDao to item_product2 rows. The name, investment target and
 * duration fall back to a default text when empty. The threshold label includes the currency in
 * parentheses when one is given. The minimum investment amount is shown in red, or the default
 * text is shown in black when the amount is missing. Tapping a row opens WebActivity on
 * ConfigManager.URL_PRODUCT followed by the product id.
 */
package com.cyreza.inter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.ProductListDao;
import com.cyreza.inter.manager.ConfigManager;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.utils.Utils;

public class ListProduct2Adapter extends BaseQuickAdapter<ProductListDao.DataBeanX.DataBean, BaseViewHolder> {
    Context context;

    public ListProduct2Adapter(Context context) {
        super(R.layout.item_product2);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductListDao.DataBeanX.DataBean item) {
        if(item == null){
            return;
        }

        final String product_name =  item.getProduct_name();
        final String invest_target =  item.getInvest_target();
        final String product_duration =  item.getProduct_duration();
        final String currency_type =  item.getCurrency_type();
        final String invest_amount_start =  item.getInvest_amount_start();
        // Captured as final so the click listener built below can read it.
        final int productId =  item.getProduct_id();

        Utils.setTextViewStrtCustom(holder.getView(R.id.txt_product_name), product_name, context.getString(R.string.default_txt));
        Utils.setTextViewStrtCustom(holder.getView(R.id.txt_invest_target), invest_target, context.getString(R.string.default_txt));
        Utils.setTextViewStrtCustom(holder.getView(R.id.txt_product_duration), product_duration, context.getString(R.string.default_txt));
        // With a currency of USD the label reads 账户门槛(USD); without a currency it is the bare
        // label.
        if(!Utils.isEmpty(currency_type)){
            Utils.setTextViewStrDefault(holder.getView(R.id.txt_currency_type), "账户门槛"+"("+currency_type+")");
        }else {
            Utils.setTextViewStrDefault(holder.getView(R.id.txt_currency_type), "账户门槛");
        }

        // Both branches set the text and the color because rows are reused. Skipping the color in
        // the else branch could leave a recycled row's default text in red.
        if(!Utils.isEmpty(invest_amount_start)){
            Utils.setTextViewStrDefault(holder.getView(R.id.txt_invest_amount_start), invest_amount_start);
            int color = MyApp.getInstance().getResources().getColor(R.color.DA3237);
            Utils.setTextViewColor(holder.getView(R.id.txt_invest_amount_start), color );
        }else {
            Utils.setTextViewStrDefault(holder.getView(R.id.txt_invest_amount_start), context.getString(R.string.default_txt));
            int color = MyApp.getInstance().getResources().getColor(R.color.black_000000);
            Utils.setTextViewColor(holder.getView(R.id.txt_invest_amount_start), color );
        }


        holder.getView(R.id.lay_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//产品列表跳转
                // The id is appended directly to the base, e.g. product 15 gives URL_PRODUCT
                // followed by "15".
                String url = ConfigManager.URL_PRODUCT+productId;
                WebActivity.jump(context,url);
            }
        });
    }


}
