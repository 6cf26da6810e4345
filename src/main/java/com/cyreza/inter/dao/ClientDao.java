/*
 * Models one page of the customer list. The envelope wraps DataBeanX, which pairs the total count
 * across all pages with the rows of this page. Comparing the total with the rows loaded so far
 * shows whether more remain; for example, a total of 45 with 40 rows loaded leaves 5. Every row
 * field is a String, so ids, amounts and times arrive as text.
 */
package com.cyreza.inter.dao;

import java.util.List;

/**
 * Page of the customer list, with the total count.
 */
public class ClientDao {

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
         * A primitive int, so an unset total reads as 0, the same value an empty result gives.
         */
        private int total;
        /**
         * Holds the rows of the current page only, so its size can be smaller than total.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * customer_id and configurable_funds may come as numbers or text; both are kept as text.
         */
        public static class DataBean {

            private String customer_id;
            private String name;
            /**
             * The amount is text, so nothing here sums or compares it as a number; it pairs with
             * currency for display.
             */
            private String configurable_funds;
            private String currency;
            private String entry_time;
            /**
             * Risk level is raw text, and no fixed set of values is checked.
             */
            private String risk_level;

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getConfigurable_funds() {
                return configurable_funds;
            }

            public void setConfigurable_funds(String configurable_funds) {
                this.configurable_funds = configurable_funds;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getEntry_time() {
                return entry_time;
            }

            public void setEntry_time(String entry_time) {
                this.entry_time = entry_time;
            }

            public String getRisk_level() {
                return risk_level;
            }

            public void setRisk_level(String risk_level) {
                this.risk_level = risk_level;
            }
        }
    }
}
