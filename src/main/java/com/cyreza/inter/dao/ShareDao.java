/*
 * Pairs a platformType int with one DataBean of share content. Both ints read 0 until set, which
 * under the codes in the comments means timeline, mini program and webview snapshot. So a payload
 * that omits them still selects a definite share path.
 */
package com.cyreza.inter.dao;

/**
 * One share target sent by an H5 page: platformType 0 timeline, 1 friend.
 */
public class ShareDao {

    private int platformType;
    /**
     * data holds all the share content. A null data leaves nothing to share beyond the platform
     * choice.
     */
    private DataBean data;

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * type 0 mini program, 1 web page; shareType 0 webview snapshot, 1 img.
     */
    public static class DataBean {

        /**
         * type and shareType are independent ints. Any pairing of them can be stored, and nothing
         * here rejects values outside 0 and 1.
         */
        private int type;
        private String title;
        private String description;
        /**
         * url, key, img, webpageUrl and path are separate strings. Nothing here checks which of
         * them a given type or shareType needs, so unused ones may stay null.
         */
        private String url;
        private String key;
        private String img;
        private int shareType;
        private String webpageUrl;
        private String path;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
