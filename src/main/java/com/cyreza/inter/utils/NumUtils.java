/*
 * Turns numbers into display text. Large amounts are scaled by 10^4, 10^8 or 10^11 and get a
 * Chinese unit suffix. Other helpers round to two or three decimals with half-even rounding, parse
 * strings, add a sign or percent, or build lowercase #AARRGGBB colour strings. getFormatNum and
 * getFormatNumRounding share the unit scaling and format the scaled value through
 * getDouble(double), while the string parser and the signed formatter route through
 * keepTwoDecimalPlaces2StringWithBanker. All methods are static and share no mutable state, so
 * they can be called in any order.
 */
package com.cyreza.inter.utils;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumUtils {

    private static final String TAG = NumUtils.class.getSimpleName();

    /**
     * Picks the largest unit the value reaches: 123456 is at least 10000 but below 10^8, so 123456
     * / 10000 = 12.3456 goes through getDouble and gives "12.35万". Exactly 10000 gives "1万". Every
     * negative value falls to the last branch.
     */
    public static String getFormatNum(double num) {

        String numStr = "";
        if (num >= 100000000000d) {
            numStr = getDouble(num / 100000000000d) + "千亿";
        } else if (num >= 100000000) {
            numStr = getDouble(num / 100000000d) + "亿";
        } else if (num >= 10000) {
            numStr = getDouble(num / 10000d) + "万";
        } else {
            // Below 10000 the fraction digits of the plain decimal text decide the output: 5.0
            // splits into "5" and "0" and prints "5", while 5.25 goes through getDouble and prints
            // "5.25".
            String[] split = BigDecimal.valueOf(num).toPlainString().split("\\.");
            // The fraction digits are read as a number, so a fraction of "0" counts as none and
            // 0.0 prints "0".
            long nums = Long.parseLong(split[1]);
            if (nums > 0) {
                numStr = getDouble(num);
            } else {
                numStr = split[0];
            }
        }
        return numStr;
    }

    /**
     * Same unit scaling as getFormatNum, but values below 10000 are rounded half up to a
     * whole number, so 2.5 gives "3".
     */
    public static String getFormatNumRounding(double num) {

        String numStr = "";
        if (num >= 100000000000d) {
            numStr = getDouble(num / 100000000000d) + "千亿";
        } else if (num >= 100000000) {
            numStr = getDouble(num / 100000000d) + "亿";
        } else if (num >= 10000) {
            numStr = getDouble(num / 10000d) + "万";
        } else {
            // Rounding works on the decimal text of the double, and HALF_UP moves ties away from
            // zero, so -2.5 gives "-3".
            BigDecimal decimal = new BigDecimal(num + "");
            numStr = decimal.setScale(0, BigDecimal.ROUND_HALF_UP) + "";
        }

        return numStr;
    }

    /**
     * Whole values print with no point, so 7.0 gives "7". Other values get exactly two digits with
     * ties rounded up, so 2.5 gives "2.50", and the "0.00" pattern keeps the leading zero, so 0.5
     * gives "0.50".
     */
    public static String getDouble(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        // 设置四舍五入模式
        df.setRoundingMode(RoundingMode.HALF_UP);

        if (Math.floor(num) - num == 0) {
            return (int) num + "";
        } else {
            return df.format(num);
        }
    }


    /**
     * Empty input returns the default_txt resource string. Text that Double.parseDouble rejects is
     * logged and gives "". Anything else is formatted by keepTwoDecimalPlaces2StringWithBanker, so
     * "3" gives "3.00".
     */
    public static String getDouble(String numStr) {
        String resString = "";

        if (Utils.isEmpty(numStr))
            return MyApp.getInstance().getString(R.string.default_txt);

        try {
            resString = keepTwoDecimalPlaces2StringWithBanker(Double.parseDouble(numStr));
        } catch (Exception e) {
            LogInputUtil.e(TAG, "getDouble 转换异常，errMsg =" + e.getLocalizedMessage());
        }
        return resString;
    }


    /**
     * Same contract as getDouble(String), but only whole numbers parse: "12" gives "12", while
     * "3.5" throws inside, is logged and yields "".
     */
    public static String getInt(String numStr) {
        String resString = "";

        if (Utils.isEmpty(numStr))
            return MyApp.getInstance().getString(R.string.default_txt);

        try {
            resString = Integer.parseInt(numStr) + "";
        } catch (Exception e) {
            LogInputUtil.e(TAG, "getInt 转换异常，errMsg =" + e.getLocalizedMessage());
        }
        return resString;
    }


    /**
     * 银行家舍入规则 <br>
     * 保留小数点两位
     */
    public static String keepTwoDecimalPlaces2StringWithBanker(double pro) {

        if (Double.isNaN(pro))
            return "0.00";

        // new BigDecimal(double) keeps the exact binary value, so half-even ties only occur where
        // the double is exact: 0.125 gives "0.12" and 0.375 gives "0.38".
        BigDecimal bigDecimal = new BigDecimal(pro);
        // "#.00" drops the leading zero (0.5 formats as ".50"). Reparsing through BigDecimal and
        // toPlainString restores "0.50". The point is "." whatever the device's language.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        df.setRoundingMode(RoundingMode.HALF_EVEN); // 舍入策略：银行家舍入
        String p = df.format(bigDecimal);
        BigDecimal bigDecimal2 = new BigDecimal(p);
        // p already has two fraction digits, so setScale(2) needs no rounding mode. A small
        // negative such as -0.001 formats as "-.00" and comes back as "0.00" because BigDecimal
        // has no negative zero.
        return bigDecimal2.setScale(2).toPlainString();
    }

    /**
     * 正为 + ，负为- <br>
     * 保留小数点两位
     */
    public static String formatDoubleValue2String(double pro) {
        if (Double.isNaN(pro))
            return "0.00";
        // The sign is chosen from the unrounded value, so 0.001 gives "+0.00". Negatives keep the
        // formatter's minus, so -1.5 gives "-1.50".
        String plusString = "";
        if (pro > 0) {
            plusString = "+";
        }
        return plusString + keepTwoDecimalPlaces2StringWithBanker(pro);
    }

    /**
     * 银行家舍入规则 <br>
     * 正为 + ，负为- <br>
     * 保留小数点两位
     */
    public static String keepTwoDecimalPlaces2PercentStringWithBanker(double pro) {

        if (Double.isNaN(pro))
            return "0.00%";

        // The value is not multiplied by 100: 12.5 gives "+12.50%" and -3 gives "-3.00%".
        String plusString = "";
        if (pro > 0) {
            plusString = "+";
        }
        BigDecimal bigDecimal = new BigDecimal(pro);
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        df.setRoundingMode(RoundingMode.HALF_EVEN); // 舍入策略：银行家舍入
        String p = df.format(bigDecimal);
        BigDecimal bigDecimal2 = new BigDecimal(p);
        return plusString + bigDecimal2.setScale(2).toPlainString() + "%";
    }


    /**
     * 银行家舍入规则 <br>
     * 保留小数点两位，带%
     */
    public static String keepTwoDecimalPlaces2PercentString(double pro) {

        if (Double.isNaN(pro))
            return "0.00%";

        // Unsigned twin of the method above: 0.125 gives "0.12%" and 12.5 gives "12.50%".
        BigDecimal bigDecimal = new BigDecimal(pro);
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        df.setRoundingMode(RoundingMode.HALF_EVEN); // 舍入策略：银行家舍入
        String p = df.format(bigDecimal);
        BigDecimal bigDecimal2 = new BigDecimal(p);
        return bigDecimal2.setScale(2).toPlainString() + "%";
    }

    /**
     * 银行家舍入规则 <br>
     * 保留小数点两位
     */
    public static double keepTwoDecimalPlacesWithBanker(double pro) {
        if (Double.isNaN(pro))
            return 0.00;

        BigDecimal bigDecimal = new BigDecimal(pro);
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        df.setRoundingMode(RoundingMode.HALF_EVEN); // 舍入策略：银行家舍入
        String p = df.format(bigDecimal);
        BigDecimal bigDecimal2 = new BigDecimal(p);
        // Returns the rounded value as a double, so trailing zeros are lost: 0.125 becomes 0.12,
        // and 1.5 stays 1.5.
        return bigDecimal2.setScale(2).doubleValue();
    }

    /**
     * 银行家舍入规则 <br>
     * 保留小数点3位
     */
    public static String keepThreeDecimalPlaces2StringWithBanker(double pro) {

        if (Double.isNaN(pro))
            return "0.000";

        BigDecimal bigDecimal = new BigDecimal(pro);
        // Three-digit counterpart, using "#.000" with half-even rounding on the exact value, so
        // 0.0625 gives "0.062".
        DecimalFormat df = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        df.setRoundingMode(RoundingMode.HALF_EVEN); // 舍入策略：银行家舍入
        String p = df.format(bigDecimal);
        BigDecimal bigDecimal2 = new BigDecimal(p);
        return bigDecimal2.setScale(3).toPlainString();
    }


    /**
     * 两位小写十六进制
     */
    public static String numToHex8(int hex) {

        // 仅仅输出16进制的值
        return String.format("%02x", hex);
    }


    /**
     * @param numA 透明值
     * @param numR 红值
     * @param numG 绿值
     * @param numB 蓝值
     * @return #AARRGGBB，字母小写
     */
    public static String getARGBHexString(int numA, int numR, int numG, int numB) {
        // Each channel goes through numToHex8 ("%02x"), so 255, 0, 128, 10 give "#ff00800a". A
        // channel above 255 prints more than two digits and lengthens the string.
        StringBuilder stringBuilder = new StringBuilder("#");
        stringBuilder.append(numToHex8(numA));
        stringBuilder.append(numToHex8(numR));
        stringBuilder.append(numToHex8(numG));
        stringBuilder.append(numToHex8(numB));
        return stringBuilder.toString();
    }



}
