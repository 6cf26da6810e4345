/*
 * Shows a notice that the launching screen passes in under the "dataBean" extra. onCreate binds
 * the views, reads the extra, fills title, time and HTML content, and installs a header whose left
 * action closes the screen.
 */
package com.cyreza.inter.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.NotifyDao;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.HeaderView;

public class NoticeDetailActivity extends BaseViewActivity {
    @BindView(R.id.tv_notice_title)
    TextView tv_notice_title;
    @BindView(R.id.tv_notice_time)
    TextView tv_notice_time;
    @BindView(R.id.tv_notice_content)
    TextView tv_notice_content;
    private NotifyDao.DataBeanX.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        unbinder = ButterKnife.bind(this);

        // A missing extra yields null, and initView then leaves all three views as laid out.
        dataBean = (NotifyDao.DataBeanX.DataBean) getIntent().getSerializableExtra("dataBean");

        initView();
        initDefaultHeaderView("公告详情");


    }

    @Override
    public void initDefaultHeaderView(String titleStr) {
        HeaderView header_new = new HeaderView(this);
        header_new.setTitleText(titleStr);
        header_new.setHeaderActions(new HeaderView.HeaderActions() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        initHeader(this, header_new);
    }
    private void initView() {
        if(dataBean!=null){
            tv_notice_title.setText(dataBean.getTopic());
            tv_notice_time.setText(dataBean.getPublishTime());
            // The content is parsed as HTML, so its tags become styling instead of visible text.
            tv_notice_content.setText(Html.fromHtml(dataBean.getContent()));
        }
    }


}
