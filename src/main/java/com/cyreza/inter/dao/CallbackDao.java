/*
 * Models a page of follow-up records on three levels: the envelope, a DataBeanX wrapper whose own
 * data field is the list, and one DataBean per record. Each record carries two nested beans, one
 * for the operator's name and one for the recommended product. A record is therefore read as
 * getData().getData().get(i). Each level, including operator and recommend, is null until set, so
 * every step needs a null check.
 */
package com.cyreza.inter.dao;

import java.util.List;

/**
 * Page of callback (recall) records of one customer.
 */
public class CallbackDao {

    private String code;
    private String msg;
    /**
     * This is the wrapping object, not the list; the records sit one level lower, in
     * DataBeanX.data.
     */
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
         * Same key name as the outer field, one level down; this field holds the actual list of
         * records.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record; type is the label shown as is.
         */
        public static class DataBean {

            /**
             * Both dates are raw text; this class neither parses nor checks any format.
             */
            private String follow_date;
            private String next_follow_date;
            private String type;
            private String content;
            /**
             * Satisfaction is text rather than a number, so no range is enforced here.
             */
            private String consumer_satisfaction;
            /**
             * Only the operator's real name is modeled. A record with no operator set leaves this
             * null, so getRealname() must not be called on it unchecked.
             */
            private OperatorBean operator;
            /**
             * Only the recommended product's name is modeled; the field stays null when no
             * recommendation was set.
             */
            private RecommendBean recommend;

            public String getFollow_date() {
                return follow_date;
            }

            public void setFollow_date(String follow_date) {
                this.follow_date = follow_date;
            }

            public String getNext_follow_date() {
                return next_follow_date;
            }

            public void setNext_follow_date(String next_follow_date) {
                this.next_follow_date = next_follow_date;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getConsumer_satisfaction() {
                return consumer_satisfaction;
            }

            public void setConsumer_satisfaction(String consumer_satisfaction) {
                this.consumer_satisfaction = consumer_satisfaction;
            }

            public OperatorBean getOperator() {
                return operator;
            }

            public void setOperator(OperatorBean operator) {
                this.operator = operator;
            }

            public RecommendBean getRecommend() {
                return recommend;
            }

            public void setRecommend(RecommendBean recommend) {
                this.recommend = recommend;
            }

            public static class OperatorBean {

                private String realname;

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }
            }

            public static class RecommendBean {

                private String product_name;

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }
            }
        }
    }
}
