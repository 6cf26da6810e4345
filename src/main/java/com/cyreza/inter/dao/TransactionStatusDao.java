/*
 * Public-field holder with a list of type codes and names and a list of status codes and names;
 * either list stays null unless filled.
 */
package com.cyreza.inter.dao;

import java.util.List;

public class TransactionStatusDao {

    public int code;
    public String msg;
    public DataDTO data;

    public static class DataDTO {
        public List<TypeDTO> type;
        public List<StatusDTO> status;

        public static class TypeDTO {

            public int detail_type;
            public String detail_type_name;
        }

        public static class StatusDTO {

            public int detail_status;
            public String detail_status_name;
        }
    }
}
