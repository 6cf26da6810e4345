/*
 * Models the details of one course: the envelope wraps one DataBean with its id, text, media and
 * share addresses, plus like and share state. The flags are ints rather than booleans and the like
 * count is a long, so any unset number reads as 0. The three address fields for sharing and media
 * are kept apart, and none is derived from another.
 */
package com.cyreza.inter.dao;

/**
 * Details of one course.
 */
public class CourseDao {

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

    /**
     * attach_url is the video or page; h5_share_url is relative.
     */
    public static class DataBean {

        /**
         * The same int type as course_id in the CourseListDao rows, so an id taken from a list row
         * fits here unchanged.
         */
        private int course_id;
        private String title;
        private String intro;
        private String lecturer;
        private String attach_url;
        /**
         * is_like is an int flag that this class does not interpret, and an unset value reads as
         * 0.
         */
        private int is_like;
        /**
         * A long, so counts above the int limit of 2147483647 still fit; an unset count reads as
         * 0.
         */
        private long like_count;
        /**
         * can_share is an int flag as well, and it defaults to 0 when unset.
         */
        private int can_share;
        /**
         * Kept as given; nothing in this class reads or derives it.
         */
        private String key;
        private String thumb_img_url;
        /**
         * Because the address is relative, a base address must be joined in front before it is
         * opened. mini_share_url is a separate field and is not built from it.
         */
        private String h5_share_url;
        private String mini_share_url;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getLecturer() {
            return lecturer;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
        }

        public String getAttach_url() {
            return attach_url;
        }

        public void setAttach_url(String attach_url) {
            this.attach_url = attach_url;
        }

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

        public int getCan_share() {
            return can_share;
        }

        public void setCan_share(int can_share) {
            this.can_share = can_share;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getThumb_img_url() {
            return thumb_img_url;
        }

        public void setThumb_img_url(String thumb_img_url) {
            this.thumb_img_url = thumb_img_url;
        }

        public String getH5_share_url() {
            return h5_share_url;
        }

        public void setH5_share_url(String h5_share_url) {
            this.h5_share_url = h5_share_url;
        }

        public String getMini_share_url() {
            return mini_share_url;
        }

        public void setMini_share_url(String mini_share_url) {
            this.mini_share_url = mini_share_url;
        }
    }
}
