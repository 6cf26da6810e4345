/*
 * Models the details of one customer. The envelope wraps a single DataBean whose flat string
 * fields cover contact data, identity, address, investment intent, assignment and manager details.
 * Two nested beans hold the manager and the intended product. DataBean and both nested beans
 * implement Serializable, so the whole object can travel through a Bundle, and any new nested
 * field must be Serializable too or writing the Bundle fails at runtime. Almost every value is a
 * string, so ids, dates and amounts reach the screens as text and any parsing is left to them.
 */
package com.cyreza.inter.dao;

import java.io.Serializable;

/**
 * Details of one customer. DataBean is also the request bean of add/update customer.
 */
public class ClientInfoDao {

    private String code;
    private String msg;
    /**
     * Null until set, so getData() must be checked before any customer field is read.
     */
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
     * Serializable: passed to the update screen in a Bundle.
     */
    public static class DataBean implements Serializable {

        /**
         * The customer id is text here, while the manager and product ids below are ints, so it is
         * compared as a string.
         */
        private String customer_id;
        private String name;
        /**
         * Three optional phone slots, all plain text. Nothing here checks their format or
         * duplicates, so the same number can sit in more than one slot.
         */
        private String phone;
        private String phone2;
        private String phone3;
        private String wechat;
        /**
         * Sex and birthday are plain text; this class applies no code table and no date format.
         */
        private String sex;
        private String birthday;
        private String job;
        /**
         * Document type and document number are separate strings, and nothing here ties the value
         * of idcard to the type that is set.
         */
        private String paperwork_type;
        private String idcard;
        private String country_type;
        /**
         * Province, city and detail address are independent strings, and nothing checks that the
         * city belongs to the province.
         */
        private String address_province;
        private String address_city;
        private String address_detail;
        private String email;
        /**
         * Intent data: intentional_product_id is an id kept as text, while the nested product
         * below holds an int product_id and a name. This class does not keep the two in step.
         */
        private String intentional_activity;
        private String intentional_product_id;
        /**
         * The amount is text, paired with currency, and no number format is enforced.
         */
        private String configurable_funds;
        private String currency;
        private String source;
        /**
         * Every time field here (entry, last follow, first and last invest) is a raw string, so
         * ordering customers by time needs parsing first.
         */
        private String entry_time;
        private String visiting_way;
        private String risk_level;
        /**
         * Transaction status, assignment status and recommend code are plain text, and their
         * possible values are not defined in this class.
         */
        private String transaction_status;
        private String last_follow_time;
        private String first_invest_time;
        private String last_invest_time;
        private String assign_status;
        private String recommend_code;
        /**
         * The manager id is text, next to the nested manager bean whose id is an int; nothing here
         * keeps the two equal.
         */
        private String customer_manager_id;
        /**
         * The structure value and its _desc text are two separate strings, each set on its own.
         */
        private String customer_manager_structure;
        private String customer_manager_structure_desc;
        /**
         * Both nested beans stay null until set, so getManager() and getProduct() need null checks
         * before their fields are read.
         */
        private ManagerBean manager;
        private ProductBean product;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone2() {
            return phone2;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public String getPhone3() {
            return phone3;
        }

        public void setPhone3(String phone3) {
            this.phone3 = phone3;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getPaperwork_type() {
            return paperwork_type;
        }

        public void setPaperwork_type(String paperwork_type) {
            this.paperwork_type = paperwork_type;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getCountry_type() {
            return country_type;
        }

        public void setCountry_type(String country_type) {
            this.country_type = country_type;
        }

        public String getAddress_province() {
            return address_province;
        }

        public void setAddress_province(String address_province) {
            this.address_province = address_province;
        }

        public String getAddress_city() {
            return address_city;
        }

        public void setAddress_city(String address_city) {
            this.address_city = address_city;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIntentional_activity() {
            return intentional_activity;
        }

        public void setIntentional_activity(String intentional_activity) {
            this.intentional_activity = intentional_activity;
        }

        public String getIntentional_product_id() {
            return intentional_product_id;
        }

        public void setIntentional_product_id(String intentional_product_id) {
            this.intentional_product_id = intentional_product_id;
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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;
        }

        public String getVisiting_way() {
            return visiting_way;
        }

        public void setVisiting_way(String visiting_way) {
            this.visiting_way = visiting_way;
        }

        public String getRisk_level() {
            return risk_level;
        }

        public void setRisk_level(String risk_level) {
            this.risk_level = risk_level;
        }

        public String getTransaction_status() {
            return transaction_status;
        }

        public void setTransaction_status(String transaction_status) {
            this.transaction_status = transaction_status;
        }

        public String getLast_follow_time() {
            return last_follow_time;
        }

        public void setLast_follow_time(String last_follow_time) {
            this.last_follow_time = last_follow_time;
        }

        public String getFirst_invest_time() {
            return first_invest_time;
        }

        public void setFirst_invest_time(String first_invest_time) {
            this.first_invest_time = first_invest_time;
        }

        public String getLast_invest_time() {
            return last_invest_time;
        }

        public void setLast_invest_time(String last_invest_time) {
            this.last_invest_time = last_invest_time;
        }

        public String getAssign_status() {
            return assign_status;
        }

        public void setAssign_status(String assign_status) {
            this.assign_status = assign_status;
        }

        public String getRecommend_code() {
            return recommend_code;
        }

        public void setRecommend_code(String recommend_code) {
            this.recommend_code = recommend_code;
        }

        public String getCustomer_manager_id() {
            return customer_manager_id;
        }

        public void setCustomer_manager_id(String customer_manager_id) {
            this.customer_manager_id = customer_manager_id;
        }

        public String getCustomer_manager_structure() {
            return customer_manager_structure;
        }

        public void setCustomer_manager_structure(String customer_manager_structure) {
            this.customer_manager_structure = customer_manager_structure;
        }

        public String getCustomer_manager_structure_desc() {
            return customer_manager_structure_desc;
        }

        public void setCustomer_manager_structure_desc(String customer_manager_structure_desc) {
            this.customer_manager_structure_desc = customer_manager_structure_desc;
        }

        public ManagerBean getManager() {
            return manager;
        }

        public void setManager(ManagerBean manager) {
            this.manager = manager;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public static class ManagerBean implements Serializable {

            /**
             * Unset ints read as 0, so an id of 0 cannot be told apart from a missing id.
             */
            private int id;
            private int structure_id;
            private String realname;
            /**
             * An int flag rather than a boolean; this class does not interpret its values.
             */
            private int is_partner;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStructure_id() {
                return structure_id;
            }

            public void setStructure_id(int structure_id) {
                this.structure_id = structure_id;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public int getIs_partner() {
                return is_partner;
            }

            public void setIs_partner(int is_partner) {
                this.is_partner = is_partner;
            }
        }

        public static class ProductBean implements Serializable {

            /**
             * An int id, while intentional_product_id above is text, so comparing the two needs a
             * conversion, for example 12 against "12".
             */
            private int product_id;
            private String product_name;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }
        }
    }
}
