/*
 * Binds one follow record per row of item_follow, copying its follow date, type, next follow date,
 * operator name, recommended product name and content into six TextHorizontalView fields.
 */
package com.cyreza.inter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.FollowDao;
import com.cyreza.inter.ui.view.TextHorizontalView;

/**
 * 跟进
 */
public class FollowAdapter extends BaseQuickAdapter<FollowDao.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Kept from the constructor; convert does not use it.
     */
    Context context;

    public FollowAdapter(Context context) {
        super(R.layout.item_follow);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowDao.DataBeanX.DataBean item) {

        // A null item leaves the row's views as they were last bound.
        if (item == null)
            return;

        String followDate = item.getFollow_date();
        String type = item.getType();
        String nextFollowDate = item.getNext_follow_date();
        // A row without an operator or a recommended product shows those fields empty.
        String operatorName = item.getOperator() == null ? "" : item.getOperator().getRealname();
        String recommendName = item.getRecommend() == null ? "" : item.getRecommend().getProduct_name();
        String content = item.getContent();

        ((TextHorizontalView) holder.getView(R.id.txt_follow_date)).setVluaeStr(followDate);
        ((TextHorizontalView) holder.getView(R.id.txt_type)).setVluaeStr(type);
        ((TextHorizontalView) holder.getView(R.id.txt_next_follow_date)).setVluaeStr(nextFollowDate);
        ((TextHorizontalView) holder.getView(R.id.txt_operator_name)).setVluaeStr(operatorName);
        ((TextHorizontalView) holder.getView(R.id.txt_recommend_name)).setVluaeStr(recommendName);
        ((TextHorizontalView) holder.getView(R.id.txt_content)).setVluaeStr(content);

    }
}
