/*
 * Models a banner list response: the envelope's code and msg, plus a list whose items each carry
 * only an image address.
 */
package com.cyreza.inter.dao;

import java.util.List;

/**
 * Home banners (api/mini/banners); each item carries its image URL.
 */
public class BannersDao {

    private String code;
    private String msg;
    /**
     * Null until set, and it may hold null items; BannerAdapter.onBind turns a null item into a
     * null address.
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

    public static class DataBean {
        /**
         * BannerAdapter passes this value to ImgLoadUtil.load as the address.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
