/*
 * Pairs a detail type number and name with free text and a selection flag.
 */
package com.cyreza.inter.dao;

public class ScreenDao {
    public int detail_type;
    public String detail_type_name;//描述

    private String content;
    /**
     * Boxed Boolean starting as null; unboxing getSelected() in a condition throws
     * NullPointerException until setSelected gives it a value.
     */
    private Boolean isSelected;


    public int getDetail_type() {
        return detail_type;
    }

    public void setDetail_type(int detail_type) {
        this.detail_type = detail_type;
    }

    public String getDetail_type_name() {
        return detail_type_name;
    }

    public void setDetail_type_name(String detail_type_name) {
        this.detail_type_name = detail_type_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }


}
