/*
 * Carries code, msg and a flat list of categories, each holding an int id and a display name.
 */
package com.cyreza.inter.dao;

import java.util.List;

/**
 * Product categories (one tab each).
 */
public class ProductTabDao {

    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * product_category_id reads 0 until set, and category_name reads null. The list returned
         * by getData is the stored reference itself.
         */
        private int product_category_id;
        private String category_name;

        public int getProduct_category_id() {
            return product_category_id;
        }

        public void setProduct_category_id(int product_category_id) {
            this.product_category_id = product_category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}
