/*
 * Shows a monthly income summary made of a red total label, three commission figures, a detail
 * button and a pie chart of per-category amounts. setData is the entry point and needs data whose
 * month bill is non-null. It fills the texts and rebinds the button to the bill's detail URL. It
 * then either hides the chart, when the formatted total is "0.00", or hands the category list and
 * raw total to initPieChart. The chart draws one slice per category, each coloured from that
 * item's own color string.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.MsgInfoDao;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.MyPercentFormatter;
import com.cyreza.inter.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/*
 * MsgPieChartView
 * 消息饼状
 */
public class MsgPieChartView extends LinearLayout {
    String TAG = MsgPieChartView.class.getSimpleName();
    Context context;
    PieChart pieChart;
    TextView txt_amount, tv_commission_deduction,tv_not_commission_deduction,tv_commission_amount_total;
    Button btn_info;


    public MsgPieChartView(Context context) {
        super(context);
        init(context);
    }

    public MsgPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_msg_pie_chart, this);
        this.context = context;
        initView();
        initListener();
    }


    public void initView() {
        pieChart = findViewById(R.id.consume_pie_chart);
        txt_amount = findViewById(R.id.txt_amount);
        tv_commission_deduction = findViewById(R.id.tv_commission_deduction);
        tv_not_commission_deduction=findViewById(R.id.tv_not_commission_deduction);
        tv_commission_amount_total=findViewById(R.id.tv_commission_amount_total);
        btn_info = findViewById(R.id.btn_info);
    }

    public void setData(final MsgInfoDao.DataBean data) {
        // The formatted form is used only for the zero test below; the chart receives the raw
        // income string.
        String amount = getAmount(data.getMonth_bill().getIncome_amount());
        String incomeAmountCn = data.getMonth_bill().getIncome_amount_cn();
        // The label shows the bill's Chinese total text, not the numeric amount, inside a red font
        // tag after the fixed prefix.
        txt_amount.setText(Html.fromHtml("总额 <font color='red'>" + incomeAmountCn + "</font> "));

        tv_commission_deduction.setText(data.getMonth_bill().getCommission_deduction());
        tv_not_commission_deduction.setText(data.getMonth_bill().getNot_commission_deduction());
        tv_commission_amount_total.setText(data.getMonth_bill().getCommission_amount_total());

        // The listener captures this call's data, so each setData call points the button at the
        // newest detail URL.
        btn_info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(data.getMonth_bill().getMonth_detail_url());
            }
        });


        // A zero total skips chart setup entirely, so the chart keeps any data set by an earlier
        // call.
        if ("0.00".equals(amount)) {
            Utils.hindView(pieChart);
        } else {
            initPieChart(data.getMonth_bill().getList(), data.getMonth_bill().getIncome_amount());
        }
    }

    /**
     * Normalises a numeric string through Utils.floatToString, and an empty input comes back
     * unchanged. A string that Float.valueOf cannot parse also comes back unchanged, because the
     * exception is swallowed. Such a value never equals "0.00", so it goes on to the chart.
     */
    public String getAmount(String str) {
        if (Utils.isEmpty(str)) return str;
        try {
            str = Utils.floatToString(Float.valueOf(str));
        } catch (Exception e) {
        }
        return str;
    }


    /**
     * Draws nothing for a null or empty list. Otherwise it styles the chart and builds one entry
     * per item. With percent values on, the library shows each slice's share of the sum of all
     * entries.
     */
    public void initPieChart(List<MsgInfoDao.DataBean.MonthBillBean.ListBean> list, String amount) {
        if (list == null || list.size() <= 0) {
            return;
        }

        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE); // 设置PieChart内部圆的颜色
        pieChart.setHoleRadius(40f); // 设置PieChart内部圆的半径
        pieChart.setDescription(null);
        pieChart.setTransparentCircleColor(Color.WHITE); // 设置PieChart内部透明圆的颜色
        pieChart.setTransparentCircleRadius(10f); // 设置PieChart内部透明圆的半径
        pieChart.setRotationEnabled(false);
        // styling of the legend
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(14f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(10f);

        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(10f);

        ArrayList<PieEntry> yEntrys = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        float amountF = Utils.getStrToFloat(amount);
        // A zero total stops here after styling and leaves the chart's earlier data in place. This
        // also keeps the ratio logged below from dividing by zero.
        if (amountF == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            String title = list.get(i).getTitle();
            String color = list.get(i).getColor();
            float amountItem = Utils.getStrToFloat(list.get(i).getAmount());
            // Logs each item's share of the total; for example, an item of 25 out of 100 logs
            // 0.25.
            LogInputUtil.e(TAG, title+"占比 ："+(amountItem/amountF)+",总额："+amountF+",单额："+amountItem);
            yEntrys.add(new PieEntry(amountItem, title));
            // A missing or malformed color string gets the spare color, so the chart is still
            // drawn.
            int c;
            try {
                c = Color.parseColor(color);
            } catch (Exception e) {
                c = ColorTemplate.getHoloBlue();
            }
            // Colors are added in the same order as entries, so slice i is drawn with colors[i].
            colors.add(c);
        }

        PieDataSet pieDataSet = new PieDataSet(yEntrys, "");
        //扇形之间的间距
        pieDataSet.setSliceSpace(0f);
        //选中时扇形偏离圆心的距离
        pieDataSet.setSelectionShift(5f);

        colors.add(ColorTemplate.getHoloBlue());
        pieDataSet.setColors(colors);

        PieData pieData = new PieData();

// 数据和颜色
        pieData.setDataSet(pieDataSet);
        pieData.setValueFormatter(new MyPercentFormatter(pieChart));
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setData(pieData);
        // 撤销所有的亮点
        pieChart.highlightValues(null);
        // 更新 piechart 视图
        pieChart.invalidate();
    }

    public void jumpActivity(String url) {
        WebActivity.jump(context, url);
    }

    public void initListener() {

    }

}
