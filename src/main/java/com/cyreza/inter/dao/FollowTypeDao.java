package com.cyreza.inter.dao;

/**
 * An item picked from a list dialog: its label and its numeric tag.
 */
public class FollowTypeDao {

    /**
     * type starts at 0, so an item whose tag was never set reads as tag 0.
     */
    private int type;
    private String typeName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
