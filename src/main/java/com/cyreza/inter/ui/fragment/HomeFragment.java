package com.cyreza.inter.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.DownloadInfo;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ConfigManager;
import com.cyreza.inter.manager.NotifyApiManager;
import com.cyreza.inter.manager.UpGradeManage;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.activity.ClassInfoActivity;
import com.cyreza.inter.ui.activity.ClassListActivity;
import com.cyreza.inter.ui.activity.MessageListActivity;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.ui.popwindows.UpgradeDialog;
import com.cyreza.inter.ui.view.GoodsCourseView;
import com.cyreza.inter.ui.view.HeaderView;
import com.cyreza.inter.ui.view.IconWithText;
import com.cyreza.inter.ui.view.IntelligentDiskView;
import com.cyreza.inter.ui.view.MarqueeView;
import com.cyreza.inter.utils.BannersUtils;
import com.cyreza.inter.utils.FileUtils;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home tab: a grid of menu shortcuts, a banner, course and disk views, a marquee, and a
 * message-dot poll that repeats every msgTimeDelay ms.
 */
public class HomeFragment extends BaseViewFragment implements View.OnClickListener {

    @BindView(R.id.btm_menu_client_id)
    IconWithText btm_menu_client_id;
    @BindView(R.id.btm_menu_client_server)
    IconWithText btm_menu_client_server;
    @BindView(R.id.btm_menu_analyze)
    IconWithText btm_menu_analyze;
    @BindView(R.id.btm_menu_news)
    IconWithText btm_menu_news;
    @BindView(R.id.btm_menu_class)
    IconWithText btm_menu_class;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layout_refresh;
    @BindView(R.id.view_good_course)
    GoodsCourseView view_good_course;
    @BindView(R.id.img_banner)
    MZBannerView img_banner;
    @BindView(R.id.view_intelligent_disk)
    IntelligentDiskView view_intelligent_disk;
    @BindView(R.id.view_marquee)
    MarqueeView view_marquee;


    View rootView;
    private Unbinder unbinder;

    Handler handler;
    HeaderView mHeader = null;
    /**
     * Last message-check result. It is combined with the notice check so that the dot shows if
     * either one is unread.
     */
    int mHaveMsg = 0;
    /**
     * Poll interval in milliseconds: 10000 means the message and notice checks rerun every 10 s
     * after the first run at 1 s.
     */
    int msgTimeDelay = 10000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        initView();
        initListener();
        initBroadcastReceiver();
        // Registration here must be paired with the unregister in onDestroy, or EventBus keeps a
        // reference to a destroyed fragment.
        EventBus.getDefault().register(this);
        UpGradeManage.getInstance().upgradeApp(getActivity());
        return rootView;
    }

    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        initHeaderView(rootView);
        startTimer(1000);
        reqBanner();
        view_intelligent_disk.init(getChildFragmentManager());
    }

    public void reqBanner() {
        BannersUtils.getBanners(getActivity(), img_banner);
    }

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ValuesManager.BROADCAST_SYNC_LIKE);
        filter.addAction(ValuesManager.BROADCAST_SYNC_USERINFO);
        // mReceiver comes from the base class. getAction() is dereferenced without a check, so
        // broadcasts sent to this filter are expected to carry an action.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(ValuesManager.BROADCAST_SYNC_LIKE)) {
                    String courseId = (String) Utils.getExtras(intent, ClassInfoActivity.COURSE_ID, Utils.EXTRAS_STRING);
                    view_good_course.syncLike(courseId);
                } else if (action.equals(ValuesManager.BROADCAST_SYNC_USERINFO)) {
                    layout_refresh.autoRefresh();
                }
            }
        };
        BroadcastManager.registerReceiver(mReceiver, filter);
    }

    public void initListener() {
        //点击事件
        btm_menu_client_id.setOnClickListener(this);
        btm_menu_client_server.setOnClickListener(this);
        btm_menu_analyze.setOnClickListener(this);
        btm_menu_news.setOnClickListener(this);
        view_marquee.setOnClickListener(this);
        btm_menu_class.setOnClickListener(this);
        //刷新
        layout_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after 200 ms regardless of whether the child requests have
                // finished. Those requests report their own results.
                refreshlayout.finishRefresh(200);
                //其他刷新事件
                if (view_good_course != null) {
                    view_good_course.initReq();
                }
                if (view_intelligent_disk != null) {
                    view_intelligent_disk.initReq();
                }
                if (view_marquee != null) {
                    view_marquee.initReq();
                }
                reqBanner();
            }
        });
        layout_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // There is no paging on this screen, so load-more simply dismisses its indicator.
                refreshlayout.finishLoadMore(200);
            }
        });
        layout_refresh.setRefreshFooter(new BallPulseFooter(getActivity()));
    }

    public void initHeaderView(View root) {
        mHeader = new HeaderView(getActivity());
        mHeader.setTitleText(getString(R.string.menu_home));
        Utils.hindInvisibleView(mHeader.getLeftImage());
        mHeader.setRightImage(R.drawable.icon_msg);
        mHeader.setHeaderActions(new HeaderView.HeaderActions() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                MessageListActivity.jump(getActivity());
            }
        });
        initHeader(root, mHeader);
    }

    //通知状态
    public void reqMyNotifyCheck() {
        //查看我的消息状态，控制消息提醒是否显示
        NotifyApiManager.reqMyNotifyCheck(this, (result) -> {
            if (result == null || mHeader == null) {
                return;
            }
            int unread = (int) result;
            mHaveMsg = unread;
            Bundle data = new Bundle();
            data.putInt("read", unread);
            Intent mIntent = new Intent();
            mIntent.putExtras(data);
            BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_MY_MESSAGE_DOT, mIntent);
        });
        //查看公告红点
        NotifyApiManager.reqMyNoticeCheck(this, new CallBackInterface() {
            @Override
            public void onFinish(Object result) {
                if (result == null || mHeader == null) {
                    return;
                }
                int unread = (int) result;
                // unread == 0 alone does not clear the dot: a pending message (mHaveMsg != 0)
                // still shows it.
                if (unread == 0) {
                    if (mHaveMsg == 0) {
                        mHeader.setRightImage(R.drawable.icon_msg);
                    } else {
                        mHeader.setRightImage(R.drawable.icon_msg_point);
                    }
                } else {
                    mHeader.setRightImage(R.drawable.icon_msg_point);
                }
                Bundle data = new Bundle();
                data.putInt("read", unread);
                Intent mIntent = new Intent();
                mIntent.putExtras(data);
                BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_NOTICE_DOT, mIntent);
            }
        });
    }

    public void startTimer(int delay) {
        // Cancels any pending run first so repeated starts never stack several polling loops. A
        // new Handler is created each time on the calling thread's looper.
        stopTimer();
        handler = new Handler();
        handler.postDelayed(runnable, delay);
    }

    public void stopTimer() {
        Utils.removeTimer(handler, runnable);
    }

    /**
     * Self-rescheduling poll: the first run happens at 1 s, and every later one follows 10 s after
     * the previous run.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            reqMyNotifyCheck();
            startTimer(msgTimeDelay);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btm_menu_client_id:// 会员信息
                String info = ConfigManager.URL_CLIENT_ID;
                WebActivity.jump(getActivity(), info);
                break;
            case R.id.btm_menu_client_server:// 服务信息
                String server = ConfigManager.URL_CLIENT_SERVER;
                WebActivity.jump(getActivity(), server);
                break;
            case R.id.btm_menu_analyze:// 合同
                String analyze = ConfigManager.URL_CONTRACT;
                WebActivity.jump(getActivity(), analyze);
                break;
            case R.id.btm_menu_news:// 财经信息
                String news = ConfigManager.URL_NEWS;
                WebActivity.jump(getActivity(), news);
                break;
            case R.id.btm_menu_class:// 课程学习
                ClassListActivity.jump(getActivity());
                break;
            case R.id.view_marquee:// 获取行情信息
                String tracking = ConfigManager.URL_TRACKING;
                WebActivity.jump(getActivity(), tracking);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void eventBus(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            UpGradeManage.getInstance().setDownloadInfo(downloadInfo);
            UpgradeDialog upgrade = UpGradeManage.getInstance().getUpgradeDialog();
            // The install starts only once the download reports "over" and the dialog's progress
            // bar is both finished and stopped. getActivity() is checked because events can arrive
            // after detach.
            if (downloadInfo.getDownloadStatus().equals(DownloadInfo.DOWNLOAD_OVER)) {
                if (upgrade.getFlikerProgressBar().isFinish() && upgrade.getFlikerProgressBar().isStop()) {
                    if (getActivity() == null) {
                        return;
                    }
                    Utils.installApkO(getActivity(),
                            FileUtils.getDir(getActivity(), "app") + "/" + downloadInfo.getFileName());
                }
            } else if (downloadInfo.getDownloadStatus().equals(DownloadInfo.DOWNLOAD_ERROR)) {
                if (getActivity() == null) {
                    return;
                }
                LogInputUtil.showOfficialToast(getString(R.string.download_error));
            } else if (downloadInfo.getDownloadStatus().equals(DownloadInfo.DOWNLOAD)) {
                // Progress is scaled from the downloaded and total byte counts by
                // Utils.getPercent.
                upgrade.getFlikerProgressBar().setProgress(Utils.getPercent(downloadInfo.getProgress(), downloadInfo.getTotal()));
            }
        }
    }

    /*
     * 轮播图
     *
     * */
    @Override
    public void onPause() {
        super.onPause();
        // 停止轮播
        img_banner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        reqMyNotifyCheck();
        // 开始轮播
        img_banner.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view, so the posted runnable must not touch them afterwards.
        // stopTimer removes any pending run.
        unbinder.unbind();
        stopTimer();
        EventBus.getDefault().unregister(this);
    }

}
