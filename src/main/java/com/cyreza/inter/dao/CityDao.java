/*
 * Models a two-level region list: a top object holds provinces, and each province holds its name
 * and a list of cities that carry only a name. Unlike the response classes, it has no code or msg
 * envelope.
 */
package com.cyreza.inter.dao;

import java.util.List;

/**
 * Provinces and their cities, read from the assets file city.txt.
 */
public class CityDao {

    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }

    public static class ProvincesBean {

        private String provinceName;
        /**
         * Null until set, so code that lists the cities of one province must check it before
         * iterating.
         */
        private List<CitysBean> citys;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public static class CitysBean {

            private String citysName;

            public String getCitysName() {
                return citysName;
            }

            public void setCitysName(String citysName) {
                this.citysName = citysName;
            }
        }
    }
}
