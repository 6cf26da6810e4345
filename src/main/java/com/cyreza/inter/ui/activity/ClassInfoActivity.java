/*
 * Course detail screen: plays a course video in a SuperPlayerView and shows its details in a
 * ClassInfoView, for a course id passed in the launch intent. onCreate keeps the screen on, calls
 * setWindowBrightness, sets the layout, binds views and attaches listeners, and only then requests
 * the course detail, whose callback feeds both the player URL and the info view. Pull-to-refresh
 * repeats the same request. Pause, resume and destroy are forwarded to the player through
 * PlayerUtil, and the player's callbacks reset the status bar style.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.CourseDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.CourseApiManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.ClassInfoView;
import com.cyreza.inter.utils.PlayerUtil;
import com.cyreza.inter.utils.StatusBarUtil;
import com.cyreza.inter.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class ClassInfoActivity extends BaseViewActivity implements SuperPlayerView.PlayerViewCallback {
    @BindView(R.id.view_play)
    SuperPlayerView view_play;//视频播放
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    @BindView(R.id.view_class_info)
    ClassInfoView view_class_info;//课程信息
    public static String COURSE_ID = "COURSE_ID";
    /**
     * This is 0 when the activity is launched without the COURSE_ID extra, since Bundle.getInt
     * defaults to 0; it is sent to the server as a decimal string.
     */
    public int courseId;

    public static void jump(Context context, int courseId) {
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID, courseId);
        Intent intent = new Intent(context, ClassInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout; it keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setWindowBrightness(this, 50.0F);
        setContentView(R.layout.activity_class_info);
        // Order matters: initView binds the views that initListener and the request callback use.
        initResultData();
        initView();
        initListener();
        initReq();
    }

    /**
     * 启动接收传递来的参数
     */
    public void initResultData() {
        //从上一个activity获取传过来的值
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getInt(COURSE_ID);
        }
    }

    public void initReq() {
        // Appending "" turns the id into the string the API call takes, so 12 becomes "12".
        CourseApiManager.getCourseDetail(this, courseId + "", new CallBackInterface() {
            @Override
            public void onFinish(Object obj) {
                // Replies that arrive after the activity has started finishing are dropped, so a
                // closing screen is not updated.
                if (obj == null || isFinishing()) return;
                CourseDao.DataBean dataBean = (CourseDao.DataBean) obj;
                setPlayView(dataBean);
            }
        });
    }

    public void setPlayView(CourseDao.DataBean dataBean) {
        if (dataBean == null || isFinishing()) return;
        String attach_url = dataBean.getAttach_url();
        // The player gets the URL before the info view is filled; each refresh sets the URL again
        // from the fresh reply.
        PlayerUtil.setPlayUrl(view_play, attach_url);
        view_class_info.setData(dataBean);
    }

    /**
     * 布局初始化
     */
    public void initView() {
        // Binding must follow setContentView in onCreate, because ButterKnife looks views up in
        // the window's decor view.
        unbinder = ButterKnife.bind(this);
        // Only pull-down refresh is used; load-more is turned off.
        layout_refresh.setEnableLoadMore(false);
    }

    /**
     * 布局点击监听器注册
     */
    public void initListener() {
        view_play.setPlayerViewCallback(this);
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initReq();
                // Ends the refresh indicator after 200 ms whether or not the request has answered;
                // the reply updates the views later on its own.
                refreshLayout.finishRefresh(200);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps playback in step with visibility: it pauses when the activity leaves the
        // foreground and resumes when it returns.
        PlayerUtil.onPause(view_play);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayerUtil.onResume(view_play);
    }

    @Override
    protected void onDestroy() {
        // The player is torn down before super.onDestroy runs.
        PlayerUtil.onDestroy(view_play);
        super.onDestroy();
    }

    @Override
    public void onQuit(int playMode) {
    }

    @Override
    public void hideViews() {
        // Both hide and show apply the same black status bar style, so either transition leaves it
        // the same.
        Utils.setWindowsStatus(this, StatusBarUtil.TYPE_BLACK);
    }

    @Override
    public void showViews() {
        Utils.setWindowsStatus(this, StatusBarUtil.TYPE_BLACK);
    }

    @Override
    public void onBackPressed() {
        // 全屏播放时返回先退回窗口模式
        if (view_play.getPlayMode() == 2) {
            view_play.requestPlayMode(1);
        } else {
            // Any other play mode goes through the normal back handling.
            super.onBackPressed();
        }
    }
}
