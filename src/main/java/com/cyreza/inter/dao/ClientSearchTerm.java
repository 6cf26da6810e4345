/*
 * Collects the buttons chosen in four filter groups plus start and end text values. Each button
 * list is turned into a comma-separated string of the buttons' tags through getListStr. The
 * setters store the caller's list itself, so later changes to that list show up in the strings.
 */
package com.cyreza.inter.dao;

import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class ClientSearchTerm {
    /**
     * Lists start empty and the two text fields start as "", so every getter returns "" before any
     * setter runs.
     */
    List<Button> clientList = new ArrayList<>();
    List<Button> levelList = new ArrayList<>();
    List<Button> expireList = new ArrayList<>();
    List<Button> otherList = new ArrayList<>();

    String trans_number_start = "";
    String trans_number_end = "";

    public String getClientsStr() {
        return getListStr(clientList);
    }

    public void setClientList(List<Button> clientList) {
        this.clientList = clientList;
    }

    public String getLevelsStr() {
        return getListStr(levelList);
    }

    public void setLevelList(List<Button> levelList) {
        this.levelList = levelList;
    }

    public String getExpiresStr() {
        return getListStr(expireList);
    }

    public void setExpireList(List<Button> expireList) {
        this.expireList = expireList;
    }

    public String getOthersStr() {
        return getListStr(otherList);
    }

    public void setOtherList(List<Button> otherList) {
        this.otherList = otherList;
    }

    public String getTrans_number_start() {
        return trans_number_start;
    }

    public void setTrans_number_start(String trans_number_start) {
        this.trans_number_start = trans_number_start;
    }

    public String getTrans_number_end() {
        return trans_number_end;
    }

    public void setTrans_number_end(String trans_number_end) {
        this.trans_number_end = trans_number_end;
    }

    // Joins the buttons' tags with commas
    public String getListStr(List<Button> list) {
        // A null list gives "" just like an empty one.
        if (list == null) return "";
        int size = list.size();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            Button button = list.get(i);
            // The last element is appended without a separator, so tags "2", "5" and "7" give
            // "2,5,7" with no trailing comma.
            if (i == size - 1) {
                // Each button's tag must be non-null, or toString throws NullPointerException.
                buffer.append(button.getTag().toString());
            } else {
                buffer.append(button.getTag().toString() + ",");
            }
        }
        return buffer.toString();
    }

}
