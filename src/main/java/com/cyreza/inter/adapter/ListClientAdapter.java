/*
 * Binds client records to rows of the item_client layout: convert reads the name, formatted funds,
 * currency, entry time and risk level from each record and writes them into the row's text views.
 * It styles the risk badge by whether a level is present. Tapping a row opens ClientInfoActivity
 * with the record's customer id as a string, started from the context given to the constructor.
 */
package com.cyreza.inter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.ClientDao;
import com.cyreza.inter.ui.activity.ClientInfoActivity;
import com.cyreza.inter.utils.NumUtils;
import com.cyreza.inter.utils.Utils;

public class ListClientAdapter extends BaseQuickAdapter<ClientDao.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Context supplied by the owner; it is used only to start the client detail screen when a row
     * is tapped.
     */
    Context context;

    public ListClientAdapter(Context context) {
        super(R.layout.item_client);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ClientDao.DataBeanX.DataBean item) {
        // A null record returns before any view is touched, so the row keeps whatever it last
        // displayed.
        if(item == null){
            return;
        }
        String name =  item.getName() ;
        String funds =  NumUtils.getDouble(item.getConfigurable_funds()) ;
        String money_type =  item.getCurrency() ;
        String time =   item.getEntry_time();
        String level =   item.getRisk_level();

        // An empty risk level counts as not evaluated and is replaced by a fixed label, so the
        // badge is never blank in that case.
        boolean isEvaluated = true;
        if(Utils.isEmpty(level)){//未测评
            isEvaluated = false;
            level = "未测评";
        }

        Utils.setTextViewStrDefault(holder.getView(R.id.txt_name), name);

        TextView txtEvaluat = holder.getView(R.id.txt_evaluat_state);
        Utils.setTextViewStrDefault( txtEvaluat, level);
        // Both branches set the background and the color because rows are reused: a row that
        // showed an evaluated client must be restyled when it is rebound to an unevaluated one.
        if(isEvaluated){
            Utils.setViewBG(txtEvaluat,R.drawable.corners_level_ed);
            Utils.setTextViewColor(txtEvaluat , MyApp.getInstance().getResources().getColor(R.color.F5871B));
        }else{
            Utils.setViewBG(txtEvaluat,R.drawable.corners_level_un);
            Utils.setTextViewColor(txtEvaluat , MyApp.getInstance().getResources().getColor(R.color.C4E46F4));
        }
        Utils.setTextViewStrDefault( holder.getView(R.id.txt_funds), funds);
        Utils.setTextViewStrDefault( holder.getView(R.id.txt_money_type), money_type);
        Utils.setTextViewStrDefault( holder.getView(R.id.txt_create_time), MyApp.getApp().getString(R.string.create_time) + " ："+time);

        holder.getView(R.id.lay_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//客户列表跳转
                // Concatenating with an empty string turns the id into text whatever its numeric
                // type, e.g. 42 becomes "42".
                String customerId = "" + item.getCustomer_id();
                ClientInfoActivity.jump(context,customerId);
            }
        });
    }

}
