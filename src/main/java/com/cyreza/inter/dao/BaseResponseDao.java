package com.cyreza.inter.dao;

/**
 * The envelope every response shares. code is text: "0" is success.
 */
public class BaseResponseDao {

    /**
     * Compare with "0" using equals. The == operator on strings compares references, and a null
     * code matches nothing.
     */
    private String code;
    private String msg;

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
}
