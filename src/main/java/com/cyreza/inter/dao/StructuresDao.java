/*
 * Holds the list of organisation structures for the picker, each item an id and a display name. An
 * item is what the picker hands back to its caller.
 */
package com.cyreza.inter.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Organisation structures for the structure picker.
 */
public class StructuresDao {

    private String code;
    private String msg;
    /**
     * Null until set; an empty list and a missing list are different states that readers must both
     * handle.
     */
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
         * The id is a String, so it is compared as text, never as a number.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
