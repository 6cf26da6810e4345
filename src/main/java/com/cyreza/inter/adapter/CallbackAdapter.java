/*
 * Binds one follow-up record per row of item_callback, copying its follow date, type, next follow
 * date, operator name, recommended product name, customer satisfaction and content into seven
 * TextHorizontalView fields.
 */
package com.cyreza.inter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.CallbackDao;
import com.cyreza.inter.ui.view.TextHorizontalView;

/**
 * 回访记录适配器
 */
public class CallbackAdapter extends BaseQuickAdapter<CallbackDao.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Kept from the constructor; convert does not use it.
     */
    Context context;

    public CallbackAdapter(Context context) {
        // item_callback is the layout inflated for every row.
        super(R.layout.item_callback);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CallbackDao.DataBeanX.DataBean item) {

        // A null item leaves the row's views as they were last bound.
        if ( item == null )
            return;

        String followDate = item.getFollow_date();
        String type = item.getType();
        String nextFollowDate = item.getNext_follow_date();
        // A row without an operator or a recommended product shows those fields empty.
        String operatorName = item.getOperator() == null ? "" : item.getOperator().getRealname();
        String recommendName = item.getRecommend() == null ? "" : item.getRecommend().getProduct_name();
        String consumerSatisfaction = item.getConsumer_satisfaction();
        String content = item.getContent();

        ((TextHorizontalView)holder.getView(R.id.follow_date)).setVluaeStr(followDate);
        ((TextHorizontalView)holder.getView(R.id.type)).setVluaeStr(type);
        ((TextHorizontalView)holder.getView(R.id.next_follow_date)).setVluaeStr(nextFollowDate);
        ((TextHorizontalView)holder.getView(R.id.operator_name)).setVluaeStr(operatorName);
        ((TextHorizontalView)holder.getView(R.id.recommend_name)).setVluaeStr(recommendName);
        ((TextHorizontalView)holder.getView(R.id.consumer_satisfaction)).setVluaeStr(consumerSatisfaction);
        ((TextHorizontalView)holder.getView(R.id.content)).setVluaeStr(content);

    }


}
