/*
 * Holds a permissions response as a code/msg envelope around nested beans, reached as
 * getData().getAdmin().getCms_course(). The innermost bean has five booleans, one per course
 * column. Each nested reference stays null until it is set, so a reader must check every step of
 * that chain before calling an is… getter.
 */
package com.cyreza.inter.dao;

/**
 * Permission list (admin/users/authlist): which course columns the user may see.
 */
public class AuthlistDao {

    /**
     * Status is text, as in the other response classes, so compare it as a string.
     */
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
     * Only the admin section of data is modeled here.
     */
    public static class DataBean {

        private AdminBean admin;

        public AdminBean getAdmin() {
            return admin;
        }

        public void setAdmin(AdminBean admin) {
            this.admin = admin;
        }

        public static class AdminBean {

            /**
             * Null until set, so getCms_course() must be checked before any flag is read.
             */
            private CmsCourseBean cms_course;

            public CmsCourseBean getCms_course() {
                return cms_course;
            }

            public void setCms_course(CmsCourseBean cms_course) {
                this.cms_course = cms_course;
            }

            /**
             * One flag per course column; a missing flag is false.
             */
            public static class CmsCourseBean {

                /**
                 * course_list has no suffix while the others run from 1 to 4. Each flag has its
                 * own getter and setter, so adding a column means adding a new field and its
                 * accessor pair.
                 */
                private boolean course_list;
                private boolean course_list_1;
                private boolean course_list_2;
                private boolean course_list_3;
                private boolean course_list_4;

                public boolean isCourse_list() {
                    return course_list;
                }

                public void setCourse_list(boolean course_list) {
                    this.course_list = course_list;
                }

                public boolean isCourse_list_1() {
                    return course_list_1;
                }

                public void setCourse_list_1(boolean course_list_1) {
                    this.course_list_1 = course_list_1;
                }

                public boolean isCourse_list_2() {
                    return course_list_2;
                }

                public void setCourse_list_2(boolean course_list_2) {
                    this.course_list_2 = course_list_2;
                }

                public boolean isCourse_list_3() {
                    return course_list_3;
                }

                public void setCourse_list_3(boolean course_list_3) {
                    this.course_list_3 = course_list_3;
                }

                public boolean isCourse_list_4() {
                    return course_list_4;
                }

                public void setCourse_list_4(boolean course_list_4) {
                    this.course_list_4 = course_list_4;
                }
            }
        }
    }
}
