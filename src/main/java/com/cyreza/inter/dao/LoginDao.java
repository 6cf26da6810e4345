/*
 * Plain getter and setter beans nested several levels deep. The outer class holds an int code, an
 * error text and a DataBean, which holds a session id, an auth key, a user record and a permission
 * tree. The tree runs from AuthListBean to AdminBean to five groups of boolean flags. Nothing here
 * validates or converts values: primitive fields read 0 or false and reference fields read null
 * until set, except sex, which starts as an empty string.
 */
package com.cyreza.inter.dao;

public class LoginDao {

    /**
     * Primitive, so it reads 0 until setCode is called and can never be null.
     */
    private int code;
    /**
     * Null until setData; code reaching into getData().getUserInfo() must check each level, since
     * no getter here creates a default.
     */
    private DataBean data;
    /**
     * Independent of code and data; nothing in this class links them, so any combination may be
     * set at once.
     */
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Two strings used exactly as given plus two nested beans, each null until its setter runs.
     */
    public static class DataBean {

        private String sessionId;
        private UserInfoBean userInfo;
        private AuthListBean authList;
        /**
         * Separate from sessionId, with its own setter; neither value is derived from the other.
         */
        private String authKey;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        /**
         * Returns the stored reference itself, so changes made through it are seen by this
         * DataBean.
         */
        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public AuthListBean getAuthList() {
            return authList;
        }

        public void setAuthList(AuthListBean authList) {
            this.authList = authList;
        }

        public String getAuthKey() {
            return authKey;
        }

        public void setAuthKey(String authKey) {
            this.authKey = authKey;
        }

        /**
         * Whole numbers are primitive ints that default to 0 and text fields are Strings that
         * default to null. Several date-like and flag-like values are typed Object, so they hold
         * whatever was assigned.
         */
        public static class UserInfoBean {

            /**
             * Defaults to 0 when never set, so 0 cannot serve as a sign that the record was
             * filled.
             */
            private int id;
            private String username;
            private String num;
            private String realname;
            private String name_en;
            /**
             * Typed Object: the getter hands back whatever was stored, so callers must check
             * instanceof before casting, or a wrong cast fails at runtime with ClassCastException.
             */
            private Object working_time;
            /**
             * email and company_email are independent Strings; no format check happens here.
             */
            private String email;
            private String company_email;
            private String mobile;
            /**
             * The address is split into province, city, area and free text; each part is set on
             * its own and nothing here joins them.
             */
            private String residential_address_province;
            private String residential_address_city;
            private String residential_address_area;
            private String residential_address_info;
            /**
             * The only field in UserInfoBean with an initializer, so getSex returns "" rather than
             * null on a new instance; setSex(null) can still put null back.
             */
            private String sex = "";
            /**
             * bankname, bank_branch and bankcard are separate Strings with no check between them.
             */
            private String bankname;
            private String bank_branch;
            private String bankcard;
            private String computer_num;
            private String provident_fund_account;
            private String entry_job_type;
            private String profile_number;
            private String company_insured_time;
            /**
             * Kept apart from the four residential_address_* fields; neither is derived from the
             * other.
             */
            private String resident_address;
            private String resident_type;
            private String affiliation_center;
            /**
             * Primitive int, so a missing structure id and id 0 look the same.
             */
            private int structure_id;
            private String country;
            private String paperwork_type;
            /**
             * idcard and paperwork_type are both plain Strings; this class does not tie one to the
             * other.
             */
            private String idcard;
            /**
             * Object-typed like most date-like fields here, while probation_deadline and
             * create_time are plain Strings, so readers must handle both shapes.
             */
            private Object idcard_expiry_date;
            private String idcard_address;
            /**
             * Held as an int while post_level and post_change are Strings, so post compares as a
             * number and the other two as text.
             */
            private int post;
            private String post_level;
            private String post_change;
            private String personnel_type;
            /**
             * Primitive int; 0 is both the default and a possible stored value.
             */
            private int parent_id;
            /**
             * From here to positive_date every date-like field except probation_deadline is
             * Object-typed; the casting rule noted at working_time applies.
             */
            private Object entry_group_date;
            private Object company_age_start;
            private String probation_deadline;
            private Object entry_date;
            private Object should_positive_date;
            private Object positive_date;
            private String positive_opinion;
            /**
             * age, is_marry and is_fertility are Object, so a number, a string or null may be
             * stored; reading them should not assume a numeric or boolean type.
             */
            private Object age;
            private Object is_marry;
            private Object is_fertility;
            private String nationality;
            private String political_status;
            private String party_organization;
            private String birthplace;
            /**
             * Object-typed like entry_date; formatting it for display needs a type check first.
             */
            private Object birthday;
            private String working_location;
            /**
             * Name kept as written; the getter and setter use the same spelling, so a rename has
             * to change all three together.
             */
            private String wecaht_number;
            private String emergency_contact;
            private String emergency_contact_mobile;
            private String referrer;
            /**
             * Three separate int codes; each defaults to 0 and none is checked against a set of
             * allowed values.
             */
            private int status;
            private int work_status;
            private int separation_type;
            /**
             * Object-typed, handled like the other date-like fields.
             */
            private Object separation_date;
            private String separation_reason;
            /**
             * Object rather than boolean, so it may also be null; test it with a type check, not a
             * direct cast.
             */
            private Object can_rehired;
            private String remark;
            /**
             * An int rather than a boolean, so callers compare it with a number; no range is
             * enforced.
             */
            private int is_logged_in;
            /**
             * Plain int, so any value beyond Integer.MAX_VALUE cannot be stored in it.
             */
            private int authkey_time;
            private String salt;
            /**
             * A String, while most other date-like fields in this bean are Object.
             */
            private String create_time;
            /**
             * Primitive int defaulting to 0; no allowed values are enforced here.
             */
            private int type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getName_en() {
                return name_en;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            /**
             * Returns the stored reference unchanged; no conversion to a date happens.
             */
            public Object getWorking_time() {
                return working_time;
            }

            public void setWorking_time(Object working_time) {
                this.working_time = working_time;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getCompany_email() {
                return company_email;
            }

            public void setCompany_email(String company_email) {
                this.company_email = company_email;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getResidential_address_province() {
                return residential_address_province;
            }

            public void setResidential_address_province(String residential_address_province) {
                this.residential_address_province = residential_address_province;
            }

            public String getResidential_address_city() {
                return residential_address_city;
            }

            public void setResidential_address_city(String residential_address_city) {
                this.residential_address_city = residential_address_city;
            }

            public String getResidential_address_area() {
                return residential_address_area;
            }

            public void setResidential_address_area(String residential_address_area) {
                this.residential_address_area = residential_address_area;
            }

            public String getResidential_address_info() {
                return residential_address_info;
            }

            public void setResidential_address_info(String residential_address_info) {
                this.residential_address_info = residential_address_info;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public String getBank_branch() {
                return bank_branch;
            }

            public void setBank_branch(String bank_branch) {
                this.bank_branch = bank_branch;
            }

            public String getBankcard() {
                return bankcard;
            }

            public void setBankcard(String bankcard) {
                this.bankcard = bankcard;
            }

            public String getComputer_num() {
                return computer_num;
            }

            public void setComputer_num(String computer_num) {
                this.computer_num = computer_num;
            }

            public String getProvident_fund_account() {
                return provident_fund_account;
            }

            public void setProvident_fund_account(String provident_fund_account) {
                this.provident_fund_account = provident_fund_account;
            }

            public String getEntry_job_type() {
                return entry_job_type;
            }

            public void setEntry_job_type(String entry_job_type) {
                this.entry_job_type = entry_job_type;
            }

            public String getProfile_number() {
                return profile_number;
            }

            public void setProfile_number(String profile_number) {
                this.profile_number = profile_number;
            }

            public String getCompany_insured_time() {
                return company_insured_time;
            }

            public void setCompany_insured_time(String company_insured_time) {
                this.company_insured_time = company_insured_time;
            }

            public String getResident_address() {
                return resident_address;
            }

            public void setResident_address(String resident_address) {
                this.resident_address = resident_address;
            }

            public String getResident_type() {
                return resident_type;
            }

            public void setResident_type(String resident_type) {
                this.resident_type = resident_type;
            }

            public String getAffiliation_center() {
                return affiliation_center;
            }

            public void setAffiliation_center(String affiliation_center) {
                this.affiliation_center = affiliation_center;
            }

            public int getStructure_id() {
                return structure_id;
            }

            public void setStructure_id(int structure_id) {
                this.structure_id = structure_id;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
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

            public Object getIdcard_expiry_date() {
                return idcard_expiry_date;
            }

            public void setIdcard_expiry_date(Object idcard_expiry_date) {
                this.idcard_expiry_date = idcard_expiry_date;
            }

            public String getIdcard_address() {
                return idcard_address;
            }

            public void setIdcard_address(String idcard_address) {
                this.idcard_address = idcard_address;
            }

            public int getPost() {
                return post;
            }

            public void setPost(int post) {
                this.post = post;
            }

            public String getPost_level() {
                return post_level;
            }

            public void setPost_level(String post_level) {
                this.post_level = post_level;
            }

            public String getPost_change() {
                return post_change;
            }

            public void setPost_change(String post_change) {
                this.post_change = post_change;
            }

            public String getPersonnel_type() {
                return personnel_type;
            }

            public void setPersonnel_type(String personnel_type) {
                this.personnel_type = personnel_type;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public Object getEntry_group_date() {
                return entry_group_date;
            }

            public void setEntry_group_date(Object entry_group_date) {
                this.entry_group_date = entry_group_date;
            }

            public Object getCompany_age_start() {
                return company_age_start;
            }

            public void setCompany_age_start(Object company_age_start) {
                this.company_age_start = company_age_start;
            }

            public String getProbation_deadline() {
                return probation_deadline;
            }

            public void setProbation_deadline(String probation_deadline) {
                this.probation_deadline = probation_deadline;
            }

            public Object getEntry_date() {
                return entry_date;
            }

            public void setEntry_date(Object entry_date) {
                this.entry_date = entry_date;
            }

            public Object getShould_positive_date() {
                return should_positive_date;
            }

            public void setShould_positive_date(Object should_positive_date) {
                this.should_positive_date = should_positive_date;
            }

            public Object getPositive_date() {
                return positive_date;
            }

            public void setPositive_date(Object positive_date) {
                this.positive_date = positive_date;
            }

            public String getPositive_opinion() {
                return positive_opinion;
            }

            public void setPositive_opinion(String positive_opinion) {
                this.positive_opinion = positive_opinion;
            }

            public Object getAge() {
                return age;
            }

            public void setAge(Object age) {
                this.age = age;
            }

            public Object getIs_marry() {
                return is_marry;
            }

            public void setIs_marry(Object is_marry) {
                this.is_marry = is_marry;
            }

            public Object getIs_fertility() {
                return is_fertility;
            }

            public void setIs_fertility(Object is_fertility) {
                this.is_fertility = is_fertility;
            }

            public String getNationality() {
                return nationality;
            }

            public void setNationality(String nationality) {
                this.nationality = nationality;
            }

            public String getPolitical_status() {
                return political_status;
            }

            public void setPolitical_status(String political_status) {
                this.political_status = political_status;
            }

            public String getParty_organization() {
                return party_organization;
            }

            public void setParty_organization(String party_organization) {
                this.party_organization = party_organization;
            }

            public String getBirthplace() {
                return birthplace;
            }

            public void setBirthplace(String birthplace) {
                this.birthplace = birthplace;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public String getWorking_location() {
                return working_location;
            }

            public void setWorking_location(String working_location) {
                this.working_location = working_location;
            }

            public String getWecaht_number() {
                return wecaht_number;
            }

            public void setWecaht_number(String wecaht_number) {
                this.wecaht_number = wecaht_number;
            }

            public String getEmergency_contact() {
                return emergency_contact;
            }

            public void setEmergency_contact(String emergency_contact) {
                this.emergency_contact = emergency_contact;
            }

            public String getEmergency_contact_mobile() {
                return emergency_contact_mobile;
            }

            public void setEmergency_contact_mobile(String emergency_contact_mobile) {
                this.emergency_contact_mobile = emergency_contact_mobile;
            }

            public String getReferrer() {
                return referrer;
            }

            public void setReferrer(String referrer) {
                this.referrer = referrer;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getWork_status() {
                return work_status;
            }

            public void setWork_status(int work_status) {
                this.work_status = work_status;
            }

            public int getSeparation_type() {
                return separation_type;
            }

            public void setSeparation_type(int separation_type) {
                this.separation_type = separation_type;
            }

            public Object getSeparation_date() {
                return separation_date;
            }

            public void setSeparation_date(Object separation_date) {
                this.separation_date = separation_date;
            }

            public String getSeparation_reason() {
                return separation_reason;
            }

            public void setSeparation_reason(String separation_reason) {
                this.separation_reason = separation_reason;
            }

            public Object getCan_rehired() {
                return can_rehired;
            }

            public void setCan_rehired(Object can_rehired) {
                this.can_rehired = can_rehired;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getIs_logged_in() {
                return is_logged_in;
            }

            public void setIs_logged_in(int is_logged_in) {
                this.is_logged_in = is_logged_in;
            }

            public int getAuthkey_time() {
                return authkey_time;
            }

            public void setAuthkey_time(int authkey_time) {
                this.authkey_time = authkey_time;
            }

            public String getSalt() {
                return salt;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Wraps a single AdminBean; getAdmin returns null until setAdmin runs, so permission
         * checks must handle a null admin before reading any flag.
         */
        public static class AuthListBean {

            private AdminBean admin;

            public AdminBean getAdmin() {
                return admin;
            }

            public void setAdmin(AdminBean admin) {
                this.admin = admin;
            }

            /**
             * Each of the five groups is its own bean and is null until set. A missing group
             * yields no flags at all rather than false ones, so a chain like getPosts().isSave()
             * needs a null guard.
             */
            public static class AdminBean {

                private UsersBean users;
                private PostsBean posts;
                private GroupsBean groups;
                private CustomersBean customers;
                private InsuretransactiondetailsBean insuretransactiondetails;

                public UsersBean getUsers() {
                    return users;
                }

                public void setUsers(UsersBean users) {
                    this.users = users;
                }

                public PostsBean getPosts() {
                    return posts;
                }

                public void setPosts(PostsBean posts) {
                    this.posts = posts;
                }

                public GroupsBean getGroups() {
                    return groups;
                }

                public void setGroups(GroupsBean groups) {
                    this.groups = groups;
                }

                public CustomersBean getCustomers() {
                    return customers;
                }

                public void setCustomers(CustomersBean customers) {
                    this.customers = customers;
                }

                public InsuretransactiondetailsBean getInsuretransactiondetails() {
                    return insuretransactiondetails;
                }

                public void setInsuretransactiondetails(InsuretransactiondetailsBean insuretransactiondetails) {
                    this.insuretransactiondetails = insuretransactiondetails;
                }

                /**
                 * One flag; as a primitive boolean it reads false until setIndex(true).
                 */
                public static class UsersBean {

                    private boolean index;

                    /**
                     * Follows the JavaBeans boolean form, so isIndex and setIndex together make up
                     * the property index.
                     */
                    public boolean isIndex() {
                        return index;
                    }

                    public void setIndex(boolean index) {
                        this.index = index;
                    }
                }

                /**
                 * Four independent flags, each false by default, so a flag that was never set
                 * reads the same as one set to false.
                 */
                public static class PostsBean {

                    private boolean index;
                    private boolean save;
                    private boolean update;
                    private boolean delete;

                    public boolean isIndex() {
                        return index;
                    }

                    public void setIndex(boolean index) {
                        this.index = index;
                    }

                    public boolean isSave() {
                        return save;
                    }

                    public void setSave(boolean save) {
                        this.save = save;
                    }

                    public boolean isUpdate() {
                        return update;
                    }

                    public void setUpdate(boolean update) {
                        this.update = update;
                    }

                    public boolean isDelete() {
                        return delete;
                    }

                    public void setDelete(boolean delete) {
                        this.delete = delete;
                    }
                }

                /**
                 * Same shape as UsersBean: one index flag, false until set.
                 */
                public static class GroupsBean {

                    private boolean index;

                    public boolean isIndex() {
                        return index;
                    }

                    public void setIndex(boolean index) {
                        this.index = index;
                    }
                }

                /**
                 * index plus two more flags, all primitive and false until set.
                 */
                public static class CustomersBean {

                    private boolean index;
                    private boolean customer_export;
                    private boolean customer_decode;

                    public boolean isIndex() {
                        return index;
                    }

                    public void setIndex(boolean index) {
                        this.index = index;
                    }

                    public boolean isCustomer_export() {
                        return customer_export;
                    }

                    public void setCustomer_export(boolean customer_export) {
                        this.customer_export = customer_export;
                    }

                    public boolean isCustomer_decode() {
                        return customer_decode;
                    }

                    public void setCustomer_decode(boolean customer_decode) {
                        this.customer_decode = customer_decode;
                    }
                }

                /**
                 * index plus two flags whose long names are kept as written; their getters and
                 * setters repeat the same spelling.
                 */
                public static class InsuretransactiondetailsBean {

                    private boolean index;
                    private boolean insure_transaction_details_export;
                    private boolean insure_transaction_details_down;

                    public boolean isIndex() {
                        return index;
                    }

                    public void setIndex(boolean index) {
                        this.index = index;
                    }

                    public boolean isInsure_transaction_details_export() {
                        return insure_transaction_details_export;
                    }

                    public void setInsure_transaction_details_export(boolean insure_transaction_details_export) {
                        this.insure_transaction_details_export = insure_transaction_details_export;
                    }

                    public boolean isInsure_transaction_details_down() {
                        return insure_transaction_details_down;
                    }

                    public void setInsure_transaction_details_down(boolean insure_transaction_details_down) {
                        this.insure_transaction_details_down = insure_transaction_details_down;
                    }
                }
            }
        }
    }
}
