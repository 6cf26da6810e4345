package com.cyreza.inter.dao;

/**
 * Header right button asked for by an H5 page: type 0 hide, 1 text, 2 image URL;
 * callback is the JS handler called on tap.
 */
public class HeaderRightButtonDao {

    /**
     * A type that was never set reads as 0, which means hide. item holds the text or the image
     * URL, depending on type.
     */
    private int type;
    private String item;
    private String callback;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
