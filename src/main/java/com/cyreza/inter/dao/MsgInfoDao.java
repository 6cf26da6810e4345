/*
 * Carries code, msg and one message DataBean. The message may nest a MonthBillBean, which holds
 * summary amounts as text plus a list of ListBean slices. Every amount, including each slice's, is
 * a String, so any sum or chart value must be parsed by the caller; nothing here converts or
 * checks it. A message without a bill leaves month_bill null, so callers test it before reaching
 * the list.
 */
package com.cyreza.inter.dao;

import java.util.List;

/**
 * Details of one of my messages; month_bill is set for monthly bill messages.
 */
public class MsgInfoDao {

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
         * title, created_at and content are stored as given. created_at is not parsed or formatted
         * here.
         */
        private String title;
        private String created_at;
        private String content;
        /**
         * types is an int and reads 0 until set. The code here gives no meaning to its values.
         */
        private int types;
        private MonthBillBean month_bill;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public MonthBillBean getMonth_bill() {
            return month_bill;
        }

        public void setMonth_bill(MonthBillBean month_bill) {
            this.month_bill = month_bill;
        }

        /**
         * income_amount is numeric text.
         */
        public static class MonthBillBean {

            /**
             * income_amount and income_amount_cn come as a pair of strings. Nothing checks that
             * one matches the other.
             */
            private String income_amount;
            private String income_amount_cn;
            /**
             * The deduction and total fields are separate strings. No sum is computed here, so
             * commission_amount_total is taken as stored rather than derived from the deductions
             * or the slices.
             */
            private String commission_deduction;
            private String not_commission_deduction;
            private String commission_amount_total;
            /**
             * month_detail_url and month_cn are plain strings kept as given; the link is neither
             * opened nor validated.
             */
            private String month_detail_url;
            private String month_cn;
            /**
             * The slice list is stored by reference and is null until set. Its order is the order
             * of the list that was set.
             */
            private List<ListBean> list;

            public String getIncome_amount() {
                return income_amount;
            }

            public void setIncome_amount(String income_amount) {
                this.income_amount = income_amount;
            }

            public String getIncome_amount_cn() {
                return income_amount_cn;
            }

            public void setIncome_amount_cn(String income_amount_cn) {
                this.income_amount_cn = income_amount_cn;
            }

            public String getCommission_deduction() {
                return commission_deduction;
            }

            public void setCommission_deduction(String commission_deduction) {
                this.commission_deduction = commission_deduction;
            }

            public String getNot_commission_deduction() {
                return not_commission_deduction;
            }

            public void setNot_commission_deduction(String not_commission_deduction) {
                this.not_commission_deduction = not_commission_deduction;
            }

            public String getCommission_amount_total() {
                return commission_amount_total;
            }

            public void setCommission_amount_total(String commission_amount_total) {
                this.commission_amount_total = commission_amount_total;
            }

            public String getMonth_detail_url() {
                return month_detail_url;
            }

            public void setMonth_detail_url(String month_detail_url) {
                this.month_detail_url = month_detail_url;
            }

            public String getMonth_cn() {
                return month_cn;
            }

            public void setMonth_cn(String month_cn) {
                this.month_cn = month_cn;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One pie slice; color is "#rrggbb".
             */
            public static class ListBean {

                /**
                 * Each slice's amount is text, like the bill totals. A chart has to parse it, and
                 * a blank or non-numeric value needs handling at that point, not here.
                 */
                private String title;
                private String color;
                private String amount;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }
            }
        }
    }
}
