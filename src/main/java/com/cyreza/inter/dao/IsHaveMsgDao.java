/*
 * Wraps the unread check in code, msg and a DataBean holding a single int.
 */
package com.cyreza.inter.dao;

/**
 * Unread check: data.unread is the unread count (or 0/1).
 */
public class IsHaveMsgDao {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int field starts at 0, so a DataBean built without setUnread reads as having no
         * unread messages.
         */
        private int unread;

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }
    }
}
