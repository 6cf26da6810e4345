/*
 * Public-field holder for a paged notice list: a code, a message and a DataDTO with counts and a
 * list of InfosDTO entries.
 */
package com.cyreza.inter.dao;

import java.util.List;

public class NoticeDao {

    public int code;
    public String msg;
    public DataDTO data;

    public static class DataDTO {

        public int total;
        public int currentPage;
        public int currentCount;
        public List<InfosDTO> infos;

        public static class InfosDTO {

            public int noticeId;
            public String topic;
            public String content;
            public String publishTime;
            public int status;
        }
    }
}
