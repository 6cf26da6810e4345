/*
 * Shows the launch page, then after 3000 ms opens MainActivity and finishes itself. On the huawei
 * channel, until HUAWEI_STATUS has been saved as true, an agreement dialog comes first and the
 * timed jump waits on it. Otherwise the delay starts at once. All delayed work goes through the
 * one handler that onDestroy clears.
 */
package com.cyreza.inter.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.utils.ConfigUtil;
import com.cyreza.inter.utils.SharedPreUtil;
import com.kotlin.dialog.library.ChannelUtils;
import com.kotlin.dialog.library.DiaLogAgreement;

public class LaunchPageActivity extends BaseViewActivity {

    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_page);
        initViews();
    }

    private void initViews(){
        unbinder = ButterKnife.bind(this);

        if (ChannelUtils.getChannel(this).equals("huawei")){
            // The flag defaults to false, so the agreement dialog appears on every launch until
            // dismissing the first dialog saves it as true.
            if (!SharedPreUtil.getInstance().getBooleanValue(ValuesManager.HUAWEI_STATUS,false)){
                // After the user agrees, a second dialog opens, and either of its buttons
                // continues to MainActivity through its dismiss(), which every close reports.
                // Dismissing this first dialog only saves HUAWEI_STATUS and never calls toNextPage.
                new DiaLogAgreement(this, new DiaLogAgreement.DiaLogCallBack() {
                    @Override
                    public void agree() {
                        new DiaLogAgreement(LaunchPageActivity.this, new DiaLogAgreement.DiaLogCallBack() {
                            @Override
                            public void agree() {
                            }

                            @Override
                            public void dismiss() {
                                toNextPage(3000);
                            }
                        },0,"","",null).show();

                    }

                    @Override
                    public void dismiss() {
                        SharedPreUtil.getInstance().saveBooleanValue(ValuesManager.HUAWEI_STATUS,true);
                    }
                },1, ConfigUtil.getH5BaseUrl()+"service-agreement",ConfigUtil.getH5BaseUrl()+"privacy-policy",WebActivity.class).show();
            }else {
                toNextPage(3000);
            }

        }else {
            toNextPage(3000);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in initViews, and drops a jump still waiting.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }

    public void toNextPage(int time){
        // Always passes false, so each scheduled jump opens MainActivity before finishing.
        handler.postDelayed(() -> isFirstInstal(false),time);
    }

    /**
     * With true, only finish runs and no page opens. With false, MainActivity starts first.
     */
    public void isFirstInstal(boolean isFirstInstal) {
        if(!isFirstInstal){
            MainActivity.jump(this);
        }
        finish();
    }
}
