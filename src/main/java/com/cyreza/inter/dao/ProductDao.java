/*
 * Carries code, msg and a flat list of picker entries, each only an int id and a name.
 */
package com.cyreza.inter.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Products for the product picker.
 */
public class ProductDao {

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

    /**
     * Serializable: returned from the picker in a Bundle.
     */
    public static class DataBean implements Serializable {

        /**
         * product_id reads 0 until set. With no serialVersionUID declared, the one Java derives
         * follows the class shape, so adding or renaming fields changes it.
         */
        private int product_id;
        private String product_name;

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
    }
}
