/*
 * Public-field holder for one page of transaction entries: paging numbers in DataDTO and a list of
 * DataBean records. Each record has three named money slots, a money_list, attached ListDTO items
 * and contract dates kept as strings. Each class here implements Serializable, so the whole tree
 * can go through Java serialization.
 */
package com.cyreza.inter.dao;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field makes earlier serialized copies fail to deserialize with InvalidClassException.
 */
public class TransactionDetailDao implements Serializable {

    public int code;
    public String msg;
    public DataDTO data;

    public static class DataDTO implements Serializable {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataBean> data;

        public static class DataBean implements Serializable{

            public int id;
            public String contract_no;
            public String contract_top_name;
            public String product_name;
            public int product_category_id;
            public int detail_type;
            /**
             * Amounts stay Strings, matched by number with money_1_currency, money_1_name and so
             * on; no parsing happens here.
             */
            public String money_1;
            public String money_2;
            public String money_3;
            public String money_1_currency;
            public String money_2_currency;
            public String money_3_currency;
            public String money_1_name;
            public String money_2_name;
            public String money_3_name;
            public int customer_id;
            public String create_time;
            public String detail_status_name;
            public String detail_status_name_color;
            public String customer_name;
            public String customer_phone;
            public String zs_contract_start_time;
            public String zs_contract_end_time;
            public String trusteeship_start;
            public String trusteeship_end;
            public List<ListDTO> list;
            public List<MoneyList> money_list;


            public static class ListDTO implements Serializable{

                public String url;
                public String name;
            }

            public static class MoneyList implements Serializable {
                public String name;
                public String money;
                public String currency;
            }
        }
    }
}
