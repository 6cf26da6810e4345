/*
 * Popup offering two time-based sort choices, end time and creation time. The constructor inflates
 * the layout, wraps it in the base popup and wires the clicks. Picking a choice passes a
 * ValuesManager constant to the callback from setBackCall and then closes the popup. If a caller
 * supplies an arrow image and a label through setArrImg and setTimeTxt, opening turns the arrow up
 * and recolors the label, and closing turns the arrow down and restores the other color.
 */
package com.cyreza.inter.ui.popwindows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BasePopupWindow;
import com.cyreza.inter.utils.Utils;

public class PopWindowTimeSort extends BasePopupWindow implements View.OnClickListener{
    LinearLayout lay_parent;
    TextView txt_end_time;
    TextView txt_create_time;
    ImageView img_arr;
    TextView txt_time_sort;


    CallBackInterface backCall;



    public PopWindowTimeSort(Activity activity) {
        super(activity);

        // initView must run first, because initListener dereferences the views that it finds.
        initView();
        initListener();

    }

    public void setArrImg(ImageView img_arr){
        this.img_arr = img_arr;

    }

    public void setTimeTxt(TextView txt_time_sort){
        this.txt_time_sort = txt_time_sort;
    }



    public void showInCenter() {
        super.showInCenter();

        // With no arrow image set, the indicator isn't touched at all. Once one is set,
        // txt_time_sort is passed on as is, so both setters are meant to be called together.
        if(img_arr == null){
            return;
        }

        Utils.setViewBG(img_arr ,R.drawable.arr_up);
        int color = MyApp.getInstance().getResources().getColor(R.color.C4E46F4);
        Utils.setTextViewColor(txt_time_sort ,color);


    }

    public synchronized void closeWindow() {
        super.closeWindow();

        // This uses the same guard as showInCenter, so opening and closing change the indicator
        // symmetrically.
        if(img_arr == null){
            return;
        }


        Utils.setViewBG(img_arr ,R.drawable.arr_down);

        int color = MyApp.getInstance().getResources().getColor(R.color.C222222);
        Utils.setTextViewColor(txt_time_sort ,color);


    }


    @Override
    protected boolean popupWindowWillShow() {
        // This always answers true to the base class's pre-show hook.
        return true;
    }

    @Override
    protected void popupWindowDidShow() {

    }

    @Override
    protected void popupWindowWillDissmiss() {

    }



    public void setBackCall(CallBackInterface backCall){
        this.backCall = backCall;

    }

    public void initView() {
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.pop_timr_sort,null);

        lay_parent = view.findViewById(R.id.lay_parent);
        txt_end_time = view.findViewById(R.id.txt_end_time);
        txt_create_time = view.findViewById(R.id.txt_create_time);
        setConsumeKeyEvent(true);

        createPopupWindow(view);


    }

    public void initListener() {
        lay_parent.setOnClickListener(this);
        txt_end_time.setOnClickListener(this);
        txt_create_time.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // A tap on the outer layout dismisses the popup without choosing anything.
            case R.id.lay_parent:
                closeWindow();
                break;
            case R.id.txt_end_time:
                // With no callback registered, the tap is ignored and the popup stays open.
                if (backCall == null) {
                    return;
                }
                backCall.onFinish(ValuesManager.timr_sort_end);
                closeWindow();



                break;
            case R.id.txt_create_time:
                if (backCall == null) {
                    return;
                }
                // This works like the end-time branch, but it reports the creation-time constant
                // instead.
                backCall.onFinish(ValuesManager.timr_sort_create);
                closeWindow();

                break;
        }
    }
}
