/*
 * Carries code, msg and a DataBean holding the toggled like state and the new total.
 */
package com.cyreza.inter.dao;

/**
 * Like state of a course after toggling.
 */
public class LikeDao {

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
         * is_like is an int flag, not a boolean, and like_count is a long. Both read 0 until set,
         * so a missing value looks the same as "not liked, no likes".
         */
        private int is_like;
        private long like_count;

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public long getLike_count() {
            return like_count;
        }

        public void setLike_count(long like_count) {
            this.like_count = like_count;
        }
    }
}
