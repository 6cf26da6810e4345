/*
 * Carries code, msg and a DataBean whose only field is the AgentBean, so the profile sits two
 * levels down at getData().getAgent(). Every profile field is a String stored exactly as given,
 * including phone and qq, so leading zeros or a plus sign survive untouched. Any of the strings,
 * and the agent itself, may be null when unset.
 */
package com.cyreza.inter.dao;

/**
 * The agent profile.
 */
public class MyInfoDao {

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
         * agent is the only field of DataBean. If it is null, the whole profile is missing even
         * though data is present.
         */
        private AgentBean agent;

        public AgentBean getAgent() {
            return agent;
        }

        public void setAgent(AgentBean agent) {
            this.agent = agent;
        }

        /**
         * wx_qrcode is the WeChat number text; wx_qrcode_url the QR image.
         */
        public static class AgentBean {

            /**
             * avatar_url is an image link string; nothing in this class loads or checks it.
             */
            private String avatar_url;
            /**
             * user_name, company and position are display text, stored without trimming or length
             * limits.
             */
            private String user_name;
            private String company;
            private String position;
            /**
             * phone, email and qq are free text with no format validation here. Keeping them as
             * strings means a number such as 0123 keeps its leading zero.
             */
            private String phone;
            private String email;
            private String qq;
            private String wx_qrcode;
            private String wx_qrcode_url;

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getWx_qrcode() {
                return wx_qrcode;
            }

            public void setWx_qrcode(String wx_qrcode) {
                this.wx_qrcode = wx_qrcode;
            }

            public String getWx_qrcode_url() {
                return wx_qrcode_url;
            }

            public void setWx_qrcode_url(String wx_qrcode_url) {
                this.wx_qrcode_url = wx_qrcode_url;
            }
        }
    }
}
