package com.cyreza.inter.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * 饼图扇区上的百分比文字，例如 "12.5%"（饼图开启了 setUsePercentValues，值已是百分比）
 */
public class MyPercentFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    /**
     * The chart is not read: its values are already percentages.
     */
    public MyPercentFormatter(PieChart pieChart) {
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + "%";
    }
}
