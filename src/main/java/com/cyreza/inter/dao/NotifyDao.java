/*
 * Carries code, msg and a DataBeanX holding two lists of the same DataBean type. Which list a
 * caller reads decides which set of DataBean fields matters. One class serves both kinds of item,
 * so each item has the fields of its own kind set, while the other kind's fields keep their
 * defaults: 0 for ints and null for strings. Reading the wrong getters therefore gives silent
 * defaults, not errors.
 */
package com.cyreza.inter.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Page of my messages (data.data) or of system notices (data.infos).
 */
public class NotifyDao {

    private String code;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * data and infos are separate references returned as stored. Either may be null, so a
         * caller reads the one for its page and checks it first.
         */
        private List<DataBean> data;
        private List<DataBean> infos;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<DataBean> getInfos() {
            return infos;
        }

        public void setInfos(List<DataBean> infos) {
            this.infos = infos;
        }

        /**
         * My messages use id, title, date, content, is_read (0 unread); system notices use
         * noticeId, topic, publishTime, content, status (<= 0 unread), detailUrl.
         */
        public static class DataBean implements Serializable {

            /**
             * id and noticeId are distinct ints, so reading id from a notice item gives 0 rather
             * than failing. No serialVersionUID is declared, so the derived one changes whenever
             * the fields change.
             */
            private int id;
            private String title;
            private String date;
            private String content;
            /**
             * is_read and status both read 0 until set. Under the rules in the class comment, 0
             * counts as unread for both kinds, so an item whose flag was never set shows as
             * unread.
             */
            private int is_read;
            private int noticeId;
            private String topic;
            private String publishTime;
            private int status;
            /**
             * detailUrl is only a string; this class does not open or check it.
             */
            private String detailUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public int getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(int noticeId) {
                this.noticeId = noticeId;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }
        }
    }
}
