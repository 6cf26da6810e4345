/*
 * Models the response to a verification-code check: the envelope plus a single code_id string
 * inside data.
 */
package com.cyreza.inter.dao;

/**
 * Result of checking the reset-password SMS code.
 */
public class CheckCodeDao {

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
         * The identifier is held as text; data is null until set, so read it only after a null
         * check.
         */
        private String code_id;

        public String getCode_id() {
            return code_id;
        }

        public void setCode_id(String code_id) {
            this.code_id = code_id;
        }
    }
}
