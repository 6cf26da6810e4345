/*
 * Holds the reply for the morning market and compound review cards as a nested bean tree: the
 * reply carries a code and message, and data carries one bean per card. Each card pairs a
 * trading-day flag with a date bean and a detail bean, and the detail bean holds a title, a page
 * path and view statistics. The two cards have the same shape but use separate classes, so a
 * change to one does not reach the other. Every class has only fields with plain getters and
 * setters, and no member checks or converts a value.
 */
package com.cyreza.inter.dao;

/**
 * Morning market and compound review cards of the intelligent disk.
 */
public class SmartDao {

    /**
     * Kept as a String, so callers compare it as text rather than as a number.
     */
    private String code;
    private String msg;
    /**
     * Stays null until set, so readers must check it before walking into the cards.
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
     * Either card reference may be null when its setter was never called, so callers check each
     * one on its own.
     */
    public static class DataBean {

        /**
         * The field name keeps the underscore, and the getter and setter follow it as
         * getMorning_market and setMorning_market.
         */
        private MorningMarketBean morning_market;
        private CompoundBean compound;

        public MorningMarketBean getMorning_market() {
            return morning_market;
        }

        public void setMorning_market(MorningMarketBean morning_market) {
            this.morning_market = morning_market;
        }

        public CompoundBean getCompound() {
            return compound;
        }

        public void setCompound(CompoundBean compound) {
            this.compound = compound;
        }

        /**
         * trading_day: 0 no, 1 yes.
         */
        public static class MorningMarketBean {

            private int trading_day;
            /**
             * The date is held only as text, and nothing here parses or checks its format.
             */
            private CurrentDateBean current_date;
            private DetailBean detail;

            public int getTrading_day() {
                return trading_day;
            }

            public void setTrading_day(int trading_day) {
                this.trading_day = trading_day;
            }

            public CurrentDateBean getCurrent_date() {
                return current_date;
            }

            public void setCurrent_date(CurrentDateBean current_date) {
                this.current_date = current_date;
            }

            public DetailBean getDetail() {
                return detail;
            }

            public void setDetail(DetailBean detail) {
                this.detail = detail;
            }

            /**
             * Its two fields are plain strings that are stored as given.
             */
            public static class CurrentDateBean {

                private String today;
                private String week;

                public String getToday() {
                    return today;
                }

                public void setToday(String today) {
                    this.today = today;
                }

                public String getWeek() {
                    return week;
                }

                public void setWeek(String week) {
                    this.week = week;
                }
            }

            /**
             * front_url is relative to the H5 base.
             */
            public static class DetailBean {

                private String title;
                private String front_url;
                /**
                 * Stays null until set, so the view count cannot be read without a null check.
                 */
                private StatsBean stats;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getFront_url() {
                    return front_url;
                }

                public void setFront_url(String front_url) {
                    this.front_url = front_url;
                }

                public StatsBean getStats() {
                    return stats;
                }

                public void setStats(StatsBean stats) {
                    this.stats = stats;
                }

                /**
                 * view_num is a primitive int, so it reads 0 when it was never set, and 0 cannot
                 * be told apart from no views.
                 */
                public static class StatsBean {

                    private int view_num;

                    public int getView_num() {
                        return view_num;
                    }

                    public void setView_num(int view_num) {
                        this.view_num = view_num;
                    }
                }
            }
        }

        /**
         * Mirrors MorningMarketBean field for field, except that its flag is named is_trading_day,
         * and its nested classes carry an X suffix to keep them distinct.
         */
        public static class CompoundBean {

            /**
             * The 0/1 note on MorningMarketBean's trading_day is not attached here, and this class
             * gives the value no meaning of its own.
             */
            private int is_trading_day;
            private CurrentDateBeanX current_date;
            private DetailBeanX detail;

            public int getIs_trading_day() {
                return is_trading_day;
            }

            public void setIs_trading_day(int is_trading_day) {
                this.is_trading_day = is_trading_day;
            }

            public CurrentDateBeanX getCurrent_date() {
                return current_date;
            }

            public void setCurrent_date(CurrentDateBeanX current_date) {
                this.current_date = current_date;
            }

            public DetailBeanX getDetail() {
                return detail;
            }

            public void setDetail(DetailBeanX detail) {
                this.detail = detail;
            }

            /**
             * Same fields as CurrentDateBean but a separate type, so instances of one cannot be
             * passed where the other is expected.
             */
            public static class CurrentDateBeanX {

                private String today;
                private String week;

                public String getToday() {
                    return today;
                }

                public void setToday(String today) {
                    this.today = today;
                }

                public String getWeek() {
                    return week;
                }

                public void setWeek(String week) {
                    this.week = week;
                }
            }

            /**
             * front_url here has no note, unlike DetailBean's, and nothing in this class resolves
             * or checks the path.
             */
            public static class DetailBeanX {

                private String title;
                private String front_url;
                private StatsBeanX stats;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getFront_url() {
                    return front_url;
                }

                public void setFront_url(String front_url) {
                    this.front_url = front_url;
                }

                public StatsBeanX getStats() {
                    return stats;
                }

                public void setStats(StatsBeanX stats) {
                    this.stats = stats;
                }

                /**
                 * Like StatsBean, an unset view_num reads 0.
                 */
                public static class StatsBeanX {

                    private int view_num;

                    public int getView_num() {
                        return view_num;
                    }

                    public void setView_num(int view_num) {
                        this.view_num = view_num;
                    }
                }
            }
        }
    }
}
