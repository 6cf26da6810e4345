/*
 * Carries code, msg and a flat list of employee entries, with no wrapper level between the
 * response and the list. Each entry holds its ids and the partner flag as ints and everything else
 * as strings, all stored exactly as set.
 */
package com.cyreza.inter.dao;

import java.io.Serializable;
import java.util.List;

/**
 * List of employees (customer managers or referrers).
 */
public class ManagerDao {

    private String code;
    private String msg;
    /**
     * The list is returned by reference and is null until set. An empty list and a null list are
     * distinct states a caller has to tell apart.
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
         * id and structure_id are ints, so an entry never given them reads 0 rather than null. No
         * serialVersionUID is declared, so Java derives one from the class shape, and adding or
         * renaming fields changes it.
         */
        private int id;
        private String realname;
        private String num;
        private String post_name;
        private int structure_id;
        private String structure_name;
        /**
         * is_partner is an int flag that reads 0 until set.
         */
        private int is_partner;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPost_name() {
            return post_name;
        }

        public void setPost_name(String post_name) {
            this.post_name = post_name;
        }

        public int getStructure_id() {
            return structure_id;
        }

        public void setStructure_id(int structure_id) {
            this.structure_id = structure_id;
        }

        public String getStructure_name() {
            return structure_name;
        }

        public void setStructure_name(String structure_name) {
            this.structure_name = structure_name;
        }

        public int getIs_partner() {
            return is_partner;
        }

        public void setIs_partner(int is_partner) {
            this.is_partner = is_partner;
        }
    }
}
