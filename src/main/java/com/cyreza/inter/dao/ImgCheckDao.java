/*
 * Wraps a captcha response: code and msg at the top, and data holding the image url and session_id
 * as plain strings.
 */
package com.cyreza.inter.dao;

/**
 * Image captcha: the image URL and the session it belongs to.
 */
public class ImgCheckDao {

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
         * url and session_id live together in one DataBean. A null data leaves both unreachable,
         * so they are present or absent as a pair.
         */
        private String url;
        private String session_id;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }
    }
}
