/*
 * Shows one notification in detail, fetched by id. jump starts the screen only for a non-null
 * context and a positive id. onCreate reads that id, binds views, then requests the detail, and
 * the callback fills title, time and content. For type code 4 with a non-empty monthly bill list,
 * it also feeds the pie chart and replaces the title with the bill's month text.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.MsgInfoDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.NotifyApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.MsgPieChartView;
import com.cyreza.inter.utils.Utils;

/**
 * class: 消息详情
 */

public class MsgInfoActivity extends BaseViewActivity implements  View.OnClickListener {


    @BindView(R.id.txt_msg_title)
    TextView txt_msg_title;
    @BindView(R.id.txt_msg_time)
    TextView txt_msg_time;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.view_pie_chart)
    MsgPieChartView view_pie_chart;

    /**
     * Stays 0 when the activity is started without extras; only a positive id arrives here through
     * jump.
     */
    int msgID=0;

    public static void jump(Context context, int msgId){
        if(context!=null&&msgId>0){
            Bundle bundle=new Bundle();
            bundle.putInt(ValuesManager.MSG_ID,msgId);
            Intent intent=new Intent(context, MsgInfoActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info);
        // Must run before initReq, which sends msgID in the request.
        initResultData();
        initView();
        initReq();
    }

    public void initView() {
        unbinder = ButterKnife.bind(this);

        initDefaultHeaderView(getString(R.string.msg_info));
    }

    public void initReq(){

        NotifyApiManager.reqMyNotifyDetail(MsgInfoActivity.this, msgID, new CallBackInterface() {
            @Override
            public void onFinish(Object response) {
                // A null response leaves the views as laid out.
                if(response==null){
                    return;
                }
                MsgInfoDao.DataBean dataBean= (MsgInfoDao.DataBean) response;
                String msg_title=dataBean.getTitle();
                String time=dataBean.getCreated_at();
                String msg_conten=dataBean.getContent();

                Utils.setTextViewStrDefault(txt_msg_title,msg_title);
                Utils.setTextViewStrDefault(txt_msg_time,time);
                Utils.setTextViewStrDefault(txt_content,msg_conten);

                // Each level is checked before use, so the chart is shown only when the type is 4,
                // the month bill exists and its list has at least one entry; otherwise the chart
                // keeps its layout visibility.
                if(dataBean.getTypes()==4){
                    if(dataBean.getMonth_bill()!=null){
                        if(dataBean.getMonth_bill().getList()!=null&&dataBean.getMonth_bill().getList().size()>0){
                            view_pie_chart.setData(dataBean);
                            // Overwrites the title set just above with the month text, so for
                            // these messages the heading shows the month.
                            Utils.setTextViewStrDefault(txt_msg_title,dataBean.getMonth_bill().getMonth_cn());
                            Utils.showView(view_pie_chart);
                        }
                    }

                }

            }
        });
    }



    public void initResultData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            msgID = bundle.getInt(ValuesManager.MSG_ID);
        }
    }

    @Override
    public void onClick(View v) {
    }

}
