/*
 * A filter popup for client searches. It has toggle buttons in four groups (client type, level,
 * expiry and birthday) plus a minimum and maximum trade-number range. Each tap on a toggle goes
 * through onClick to changeBtnzState, which flips the button's look and adds it to or removes it
 * from its group's list, so each list matches the buttons shown as selected. Submit packs those
 * lists and the two range texts into a ClientSearchTerm for the callback set with setBackCall.
 * Clear resets every toggle, both fields and all four lists.
 */
package com.cyreza.inter.ui.popwindows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.ClientSearchTerm;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.ui.base.BasePopupWindow;
import com.cyreza.inter.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PopWindowSearchTerm extends BasePopupWindow implements View.OnClickListener {

    LinearLayout lay_right;
    RelativeLayout lay_parent;

    Button btn_new_client, btn_old_client, btn_level_1, btn_level_2, btn_level_3, btn_level_4, btn_level_5, btn_expire_1, btn_expire_2, btn_expire_3, btn_birthday, btn_submit, btn_clear;
    EditText edit_mini, edit_max;

    /**
     * Selected buttons for each group; more than one button in a group can be selected at the same
     * time.
     */
    List<Button> clientList = new ArrayList<>();
    List<Button> levelList = new ArrayList<>();
    List<Button> expireList = new ArrayList<>();
    List<Button> otherList = new ArrayList<>();
    /**
     * Receives the ClientSearchTerm on submit; while it is null, submit does nothing.
     */
    CallBackInterface backCall;

    public PopWindowSearchTerm(Activity activity) {
        super(activity);
        initView();
        initListener();
    }

    public void setBackCall(CallBackInterface backCall) {
        this.backCall = backCall;
    }

    public void initView() {
        View mainView = LayoutInflater.from(mActivity).inflate(R.layout.pop_search_term, null);
        lay_parent = mainView.findViewById(R.id.lay_parent);
        lay_right = mainView.findViewById(R.id.lay_right);
        btn_new_client = mainView.findViewById(R.id.btn_new_client);
        btn_old_client = mainView.findViewById(R.id.btn_old_client);
        btn_level_1 = mainView.findViewById(R.id.btn_level_1);
        btn_level_2 = mainView.findViewById(R.id.btn_level_2);
        btn_level_3 = mainView.findViewById(R.id.btn_level_3);
        btn_level_4 = mainView.findViewById(R.id.btn_level_4);
        btn_level_5 = mainView.findViewById(R.id.btn_level_5);
        btn_expire_1 = mainView.findViewById(R.id.btn_expire_1);
        btn_expire_2 = mainView.findViewById(R.id.btn_expire_2);
        btn_expire_3 = mainView.findViewById(R.id.btn_expire_3);
        btn_birthday = mainView.findViewById(R.id.btn_birthday);
        btn_submit = mainView.findViewById(R.id.btn_submit);
        btn_clear = mainView.findViewById(R.id.btn_clear);
        edit_mini = mainView.findViewById(R.id.edit_mini);
        edit_max = mainView.findViewById(R.id.edit_max);
        setConsumeKeyEvent(true);
        createPopupWindow(mainView);
    }

    @Override
    protected boolean popupWindowWillShow() {
        return true;
    }

    @Override
    protected void popupWindowDidShow() {

    }

    @Override
    protected void popupWindowWillDissmiss() {

    }

    public void initListener() {
        // lay_parent is the backdrop, and a tap on it closes the popup. lay_right has no case in
        // onClick, so its listener only stops taps on the panel from reaching the backdrop.
        lay_parent.setOnClickListener(this);
        lay_right.setOnClickListener(this);
        for(Button mBtn : getTermBtns()){
            if(mBtn == null) return;
            mBtn.setOnClickListener(this);
        }
        btn_submit.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
    }


    /**
     * The eleven toggle buttons in group order. initListener and clearAllState both walk this
     * array, so a new toggle must be added here as well as to a group case in onClick.
     */
    public Button[] getTermBtns(){
        return new Button[]{btn_new_client, btn_old_client, btn_level_1, btn_level_2, btn_level_3, btn_level_4, btn_level_5, btn_expire_1, btn_expire_2, btn_expire_3, btn_birthday};
    }

    @Override
    public void onClick(View view) {
        // The view id picks the group, and all buttons of a group share one selection list.
        switch (view.getId()) {
            case R.id.lay_parent:
                closeWindow();
                break;
            case R.id.btn_new_client:
            case R.id.btn_old_client:
                changeBtnzState(view, clientList);
                break;
            case R.id.btn_level_1:
            case R.id.btn_level_2:
            case R.id.btn_level_3:
            case R.id.btn_level_4:
            case R.id.btn_level_5:
                changeBtnzState(view, levelList);
                break;
            case R.id.btn_expire_1:
            case R.id.btn_expire_2:
            case R.id.btn_expire_3:
                changeBtnzState(view, expireList);
                break;
            case R.id.btn_birthday:
                changeBtnzState(view, otherList);
                break;
            case R.id.btn_submit:
                // Without a callback the tap is ignored and the popup stays open.
                if (backCall == null) return;
                ClientSearchTerm clientSearchTerm = new ClientSearchTerm();
                clientSearchTerm.setClientList(clientList);
                clientSearchTerm.setExpireList(expireList);
                clientSearchTerm.setLevelList(levelList);
                clientSearchTerm.setOtherList(otherList);
                // The range texts are passed exactly as typed, possibly empty, with no number
                // check.
                clientSearchTerm.setTrans_number_start(edit_mini.getText().toString());
                clientSearchTerm.setTrans_number_end(edit_max.getText().toString());

                backCall.onFinish(clientSearchTerm);
                // The popup closes only after the callback has run.
                closeWindow();
                break;
            case R.id.btn_clear:
                clearAllState();
                break;
        }
    }


    /**
     * Toggle: a button already in the list turns grey with dark text and is removed; otherwise it
     * turns blue and is added. Example: tapping btn_level_2 twice leaves levelList as it was
     * before.
     */
    public void changeBtnzState(View view, List selectedList) {
        Button btn = (Button) view;
        if (selectedList.contains(btn)) {
            Utils.setViewBG(btn, R.drawable.btn_gray);
            btn.setTextColor(ContextCompat.getColor(getmActivity(), R.color.F222222));
            selectedList.remove(btn);
        } else {
            Utils.setViewBG(btn, R.drawable.btn_blue);
            btn.setTextColor(ContextCompat.getColor(getmActivity(), R.color.F4E46F4));
            selectedList.add(btn);
        }
    }


    /**
     * The selections are reset, but the popup stays open and no callback runs.
     */
    public void clearAllState(){
        for(Button mBtn : getTermBtns()){
            Utils.setViewBG(mBtn, R.drawable.btn_gray);
            mBtn.setTextColor(ContextCompat.getColor(getmActivity(), R.color.F222222));
        }
        edit_mini.setText("");
        edit_max.setText("");
        clientList.clear();
        levelList.clear();
        expireList.clear();
        otherList.clear();

    }
}
