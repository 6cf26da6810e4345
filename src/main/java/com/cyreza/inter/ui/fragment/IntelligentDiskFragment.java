/*
 * Shows one of two market-summary cards, picked by lay_type: BG_TYPE_DARK reads the morning-market
 * part of a SmartDao and BG_TYPE_SHALLOW reads the compound part. onCreateView inflates the
 * layout, binds the views and paints the background and corner tag for lay_type. setData is then
 * called from outside with each SmartDao. It either fills the title, time and view-count text and
 * makes the whole card open a web page, or swaps in a no-data panel with a message.
 */
package com.cyreza.inter.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.SmartDao;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.ui.base.BaseViewFragment;
import com.cyreza.inter.utils.ConfigUtil;
import com.cyreza.inter.utils.Utils;

public class IntelligentDiskFragment extends BaseViewFragment {

    /**
     * Selects the card kind; any value other than the two constants below leaves the default
     * background and the inflated corner tag, and makes setData stop after clearing the click
     * listener.
     */
    public int lay_type;
    public static final int BG_TYPE_DARK =1;
    public static final int BG_TYPE_SHALLOW =2;
    View rootView;

    @BindView(R.id.lay_parent)
    FrameLayout lay_parent;
    @BindView(R.id.txt_previous_period)
    TextView txt_previous_period;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_share_count)
    TextView txt_share_count;
    @BindView(R.id.txt_not_data)
    TextView txt_not_data;
    @BindView(R.id.lay_not_data)
    LinearLayout lay_not_data;
    @BindView(R.id.lay_data_view)
    LinearLayout lay_data_view;
    @BindView(R.id.txt_left_top_tag)
    TextView txt_left_top_tag;

    public IntelligentDiskFragment() {
        lay_type = BG_TYPE_DARK;
    }

    public IntelligentDiskFragment(int lay_type) {
        this.lay_type = lay_type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_intelligent_disk, container, false);
        initView(rootView);
        return rootView;
    }
    public void initView(View views){
        initBindView(views);
        setBG(lay_type);
        setLeftTopTagBG(lay_type);
    }
    /**
     * Dark cards get the yellow tag with ai_reading_the_tape, shallow cards the red tag with
     * ai_last_the_tape; other values leave the tag as inflated.
     */
    public void setLeftTopTagBG(int lay_type){
        if (lay_type == BG_TYPE_DARK){
            Utils.setViewBG(txt_left_top_tag, R.drawable.circular_all_yellow);
            Utils.setTextViewStr(txt_left_top_tag,getString(R.string.ai_reading_the_tape));
        }else  if (lay_type == BG_TYPE_SHALLOW){
            Utils.setViewBG(txt_left_top_tag, R.drawable.circular_all_red);
            Utils.setTextViewStr(txt_left_top_tag,getString(R.string.ai_last_the_tape));
        }
    }

    public void setData(SmartDao smartDao){
        // The old listener is dropped first, so a card that ends in an early return or the no-data
        // panel no longer opens a previous item's URL.
        if (lay_parent != null){
            lay_parent.setOnClickListener(null);
        }
        if (smartDao == null || smartDao.getData() == null){
            return;
        }
        if (lay_type == BG_TYPE_DARK){
            SmartDao.DataBean.MorningMarketBean morning_market = smartDao.getData().getMorning_market();
            if (morning_market == null){
                return;
            }
            int trading_day = morning_market.getTrading_day();
            // trading_day 0 shows the no_trading_day message; 1 shows set_data_ing when detail or
            // its stats is missing, else the morning data; any other value leaves the views
            // unchanged.
            if (trading_day == 0){
                // 非交易日
                showNoDataAndTxt(MyApp.getApp().getString(R.string.no_trading_day));
            }else if (trading_day == 1){
                // 是交易日
                SmartDao.DataBean.MorningMarketBean.DetailBean detail = morning_market.getDetail();
                if (detail == null || detail.getStats() == null){
                    // 没有数据
                    showNoDataAndTxt(MyApp.getApp().getString(R.string.set_data_ing));
                }else {
                    setMorningMarketData(morning_market, detail);
                }
            }
        }else if (lay_type == BG_TYPE_SHALLOW){
            SmartDao.DataBean.CompoundBean compound = smartDao.getData().getCompound();
            if (compound == null){
                return;
            }
            int is_trading_day = compound.getIs_trading_day();
            SmartDao.DataBean.CompoundBean.DetailBeanX detail = compound.getDetail();
            // Unlike the morning card, a non-trading day with data still shows it and passes true
            // so the previous-period label appears; e.g. is_trading_day 0 with stats present goes
            // to setCompoundData(..., true), while 0 without stats shows no_trading_day.
            if (is_trading_day == 0){
                if (detail == null || detail.getStats() == null){
                    showNoDataAndTxt(MyApp.getApp().getString(R.string.no_trading_day));
                }else {
                    setCompoundData(compound, detail, true);
                }
            }else if (is_trading_day == 1){
                if (detail == null || detail.getStats() == null){
                    showNoDataAndTxt(MyApp.getApp().getString(R.string.set_data_ing));
                }else {
                    setCompoundData(compound, detail, false);
                }
            }
        }
    }

    /**
     * showDataLay is the inverse; each populated path in setData goes through it.
     */
    public void showNoDataAndTxt(String txt){
        Utils.hindView(lay_data_view);
        Utils.showView(lay_not_data);
        Utils.setTextViewStr(txt_not_data,txt);
    }
    public void showDataLay(){
        Utils.hindView(lay_not_data);
        Utils.showView(lay_data_view);
    }
    /**
     * isShowPre toggles the previous-period label; only setCompoundData on a non-trading day
     * passes true.
     */
    public void setDataView(String title, String time, String pvNum, boolean isShowPre){
        Utils.setTextViewStr(txt_title, title);
        Utils.setTextViewStr(txt_time, time);
        Utils.setTextViewStr(txt_share_count, pvNum);
        if (isShowPre){
            Utils.showView(txt_previous_period);
        }else {
            Utils.hindView(txt_previous_period);
        }
    }

    /**
     * 早间行情
     * @param morning_market
     * @param detail
     */
    public void setMorningMarketData(SmartDao.DataBean.MorningMarketBean morning_market, SmartDao.DataBean.MorningMarketBean.DetailBean detail){
        showDataLay();
        String title = detail.getTitle();
        // The count text stays empty if stats is null; otherwise view_num fills the view_num
        // format string, e.g. 120 replaces its placeholder.
        String pvNumStr ="";
        SmartDao.DataBean.MorningMarketBean.DetailBean.StatsBean stats = detail.getStats();
        if (stats != null){
            int view_num = stats.getView_num();
            pvNumStr = String.format(MyApp.getApp().getString(R.string.view_num), view_num);
        }
        String timeStr ="";
        SmartDao.DataBean.MorningMarketBean.CurrentDateBean current_date = morning_market.getCurrent_date();
        if (current_date != null){
            String today = current_date.getToday();
            String week = current_date.getWeek();
            // today and week are joined with no separator; timeStr stays empty if current_date is
            // null.
            timeStr = today +week;
        }
        setDataView(title, timeStr, pvNumStr, false);
        setlayParentClickListener(detail.getFront_url());
    }

    public void setlayParentClickListener(String url){
        if (lay_parent != null){
            lay_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The H5 base URL is read when the card is clicked, not when the listener is
                    // set, and the item's front URL is appended as is.
                    String  wap_url = ConfigUtil.getH5BaseUrl()+url;
                    WebActivity.jump(getActivity(), wap_url);
                }
            });
        }
    }

    /**
     * 复盘艺术
     * @param compound
     * @param detailBeanX
     * @param noTradingDay 当然日是否是非交易日
     */
    public void setCompoundData(SmartDao.DataBean.CompoundBean compound, SmartDao.DataBean.CompoundBean.DetailBeanX detailBeanX, boolean noTradingDay){
        // Same steps as setMorningMarketData over the compound beans, with noTradingDay passed
        // through as the previous-period flag.
        showDataLay();
        String title = detailBeanX.getTitle();
        String pvNumStr ="";
        SmartDao.DataBean.CompoundBean.DetailBeanX.StatsBeanX stats = detailBeanX.getStats();
        if (stats != null){
            int view_num = stats.getView_num();
            pvNumStr = String.format(MyApp.getApp().getString(R.string.view_num), view_num);
        }
        String timeStr = "";
        SmartDao.DataBean.CompoundBean.CurrentDateBeanX current_date = compound.getCurrent_date();
        if (current_date != null){
            String today = current_date.getToday();
            String week = current_date.getWeek();
            timeStr = today+ week;
        }

        setDataView(title, timeStr, pvNumStr, noTradingDay);
        setlayParentClickListener(detailBeanX.getFront_url());
    }

    public void setBG(int lay_type){
        // bg1 is the fallback for the dark type and for any unknown lay_type; only BG_TYPE_SHALLOW
        // swaps in bg2.
        Drawable drawable = MyApp.getApp().getResources().getDrawable(R.drawable.intelligent_disk_bg1);
        Drawable resultDrawable = drawable;
        if (lay_type == BG_TYPE_DARK){
            resultDrawable = drawable;
        }else if (lay_type == BG_TYPE_SHALLOW){
            resultDrawable = MyApp.getApp().getResources().getDrawable(R.drawable.intelligent_disk_bg2);
        }
        lay_parent.setBackground(resultDrawable);
    }



}
