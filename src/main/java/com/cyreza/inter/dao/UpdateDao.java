/*
 * Holds the upgrade check reply: a code and message plus data, which holds the upgrade type, the
 * download address, the notes and the latest version name. It only stores values and makes no
 * upgrade decision itself.
 */
package com.cyreza.inter.dao;

/**
 * Upgrade info: type 0 none, 1 forced, other optional; content is HTML.
 */
public class UpdateDao {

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
         * Primitive int, so an unset type reads 0, the same as the "none" case.
         */
        private int type;
        /**
         * Stored as given; nothing here checks that it is a well-formed address.
         */
        private String download_url;
        private String content;
        /**
         * Kept as display text; nothing here compares it with the installed version.
         */
        private String last_version_name;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLast_version_name() {
            return last_version_name;
        }

        public void setLast_version_name(String last_version_name) {
            this.last_version_name = last_version_name;
        }
    }
}
