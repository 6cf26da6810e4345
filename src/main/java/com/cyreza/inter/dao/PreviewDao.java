package com.cyreza.inter.dao;

import java.util.List;

/**
 * Image preview asked for by an H5 page: the current image and all images.
 */
public class PreviewDao {

    private String current;
    /**
     * Nothing here checks that current appears in urls; look up its index before using it.
     */
    private List<String> urls;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
