/*
 * Models one page of courses: the envelope wraps DataBeanX, whose own data field holds the rows,
 * so rows are reached as getData().getData(). Unlike ClientDao, this class carries no total count.
 * Every row field is a primitive except title and headimg_url, so those two are the only row
 * values that can be null.
 */
package com.cyreza.inter.dao;

import java.util.List;

/**
 * Page of courses.
 */
public class CourseListDao {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * vtype: 1 video, 2 H5 page.
         */
        public static class DataBean {

            private int course_id;
            private String title;
            /**
             * The row's image address; the detail class names its image field thumb_img_url
             * instead.
             */
            private String headimg_url;
            /**
             * view_count is a double while like_count is a long. A view count of 1200 therefore
             * prints as 1200.0 unless it is formatted or cast first.
             */
            private double view_count;
            private long like_count;
            /**
             * The same int flag as in CourseDao, and an unset value reads as 0.
             */
            private int is_like;
            /**
             * A missing vtype reads as 0, which is neither of the two documented values, so a
             * switch on it needs a default branch.
             */
            private int vtype;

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

            public String getHeadimg_url() {
                return headimg_url;
            }

            public void setHeadimg_url(String headimg_url) {
                this.headimg_url = headimg_url;
            }

            public double getView_count() {
                return view_count;
            }

            public void setView_count(double view_count) {
                this.view_count = view_count;
            }

            public long getLike_count() {
                return like_count;
            }

            public void setLike_count(long like_count) {
                this.like_count = like_count;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getVtype() {
                return vtype;
            }

            public void setVtype(int vtype) {
                this.vtype = vtype;
            }
        }
    }
}
