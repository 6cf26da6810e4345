/*
 * Shows notification rows in one of two modes chosen by type. Mode 0 reads the title, date and
 * is_read from each record; any other value reads the topic, publish time and status instead. An
 * unread record shows a red point. Tapping a row hides the point, sends a read request through
 * NotifyApiManager for an unread record, marks the record read locally, then opens MsgInfoActivity
 * in mode 0 or WebActivity with the detail URL otherwise. setType should be called before binding,
 * since convert, the click handler and msgRead all branch on the current value.
 */
package com.cyreza.inter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.NotifyDao;
import com.cyreza.inter.manager.NotifyApiManager;
import com.cyreza.inter.ui.activity.MsgInfoActivity;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.ui.view.ImgPointView;
import com.cyreza.inter.utils.Utils;

public class ListMsgAdapter extends BaseQuickAdapter<NotifyDao.DataBeanX.DataBean, BaseViewHolder> {
    Context context;
    //type:  0-我的消息   其他-系统通知
    private int type;

    public ListMsgAdapter( Context context) {
        super(R.layout.item_msg);
        this.context = context;
    }

    /**
     * Does not rebind rows that are already visible; they keep their old fields until the list is
     * next notified.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void  convert(final BaseViewHolder helper, final NotifyDao.DataBeanX.DataBean item) {
        if(item == null){
            return;
        }

        String title =  type == 0 ? item.getTitle() : item.getTopic();
           String time =  type == 0 ? item.getDate():item.getPublishTime();
        String  content =  item.getContent();

        Utils.setTextViewStrDefault(helper.getView(R.id.txt_msg_title), title);
        Utils.setTextViewStrDefault(helper.getView(R.id.txt_msg_time), time);
        // Concatenating with an empty string makes the argument always a non-null String.
        Utils.setTextViewStrDefault(helper.getView(R.id.txt_msg_content), content+"");

        // Mode 0 treats an is_read of 0 as unread. The other mode treats any status of 0 or below
        // as unread, so a status of -1 also shows the point.
        boolean isShowPoint =  type == 0 ?  item.getIs_read() ==0 :   item.getStatus() <=0;
        ((ImgPointView) helper.getView(R.id.view_img_point)).setRedPointShow(isShowPoint );

        helper.getView(R.id.lay_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//我的消息详情
                ((ImgPointView) helper.getView(R.id.view_img_point)).setRedPointShow(false );
                //未读时标记为已读
                // The item is marked read too, so a rebound row shows no dot and asks no more.
                if(type ==0){
                    if(item.getIs_read()==0){
                        msgRead(item.getId());
                        item.setIs_read(1);
                    }

                }else{
                    if(item.getStatus()<=0){
                        msgRead(item.getNoticeId());
                        item.setStatus(1);
                    }
                }
                // Navigation runs on every tap after the read bookkeeping, whether or not the
                // record was already read.
                if(type ==0){
                    MsgInfoActivity.jump(context, item.getId());
                }else{
                    WebActivity.jump(mContext,item.getDetailUrl());
                }
            }
        });
    }

    /**
     * Picks the endpoint by the current type. The id must match the mode: the click handler passes
     * the record id in mode 0 and the notice id otherwise.
     */
    public void msgRead(int id) {
        if(type == 0){
            NotifyApiManager.reqMyNotifyRead( ListMsgAdapter.this,id);

        }else{
            NotifyApiManager.reqMySystemRead( ListMsgAdapter.this,id);
        }
    }
}
