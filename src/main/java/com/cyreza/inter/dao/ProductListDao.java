/*
 * Carries a category page in three levels: code and msg at the top, then a DataBeanX wrapper whose
 * data list holds the products. Only product_id is numeric. The target, duration, currency and
 * starting amount are strings kept as given, so amounts and durations need parsing before any
 * arithmetic.
 */
package com.cyreza.inter.dao;

import java.util.List;

/**
 * Page of products of one category.
 */
public class ProductListDao {

    private String code;
    private String msg;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The product list is returned by reference and stays null until set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * product_id reads 0 when never set, which cannot be told apart from a real id of 0.
             */
            private int product_id;
            private String product_name;
            private String invest_target;
            private String product_duration;
            private String currency_type;
            /**
             * invest_amount_start is text. If values are compared as strings, "200" sorts after
             * "1000", because the comparison goes character by character rather than by size.
             */
            private String invest_amount_start;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getInvest_target() {
                return invest_target;
            }

            public void setInvest_target(String invest_target) {
                this.invest_target = invest_target;
            }

            public String getProduct_duration() {
                return product_duration;
            }

            public void setProduct_duration(String product_duration) {
                this.product_duration = product_duration;
            }

            public String getCurrency_type() {
                return currency_type;
            }

            public void setCurrency_type(String currency_type) {
                this.currency_type = currency_type;
            }

            public String getInvest_amount_start() {
                return invest_amount_start;
            }

            public void setInvest_amount_start(String invest_amount_start) {
                this.invest_amount_start = invest_amount_start;
            }
        }
    }
}
