/*
 * Carries code, msg and a list of Data items, each holding one act string.
 */
package com.cyreza.inter.dao;

import java.util.List;

/**
 * Lines of the home marquee.
 */
public class RidingDao {

    private String code;
    private String msg;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        /**
         * act is the only field, so each marquee line is a single string stored as given, and the
         * list order is the display order received.
         */
        private String act;

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }
    }
}
