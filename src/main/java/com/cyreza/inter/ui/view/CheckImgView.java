/*
 * Image captcha view that fetches a captcha over the oauth API as soon as it is built, and again
 * on each tap of the image. A successful response loads the image URL into the view and stores the
 * session id, which getSessionId hands to whoever submits the captcha answer. Until a response
 * arrives, and after any failed one, the id keeps its previous value, starting as the empty
 * string.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.ImgCheckDao;
import com.cyreza.inter.retrofit.ResponseCallback;
import com.cyreza.inter.retrofit.RetrofitJavaService;
import com.cyreza.inter.utils.ImgLoadUtil;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class CheckImgView extends LinearLayout implements View.OnClickListener{
    public String TAG = CheckImgView.class.getSimpleName();
    /**
     * The constructors cast the incoming context, so this view can only be created from an
     * AppCompatActivity. Any other context throws ClassCastException.
     */
    public AppCompatActivity context;
    ImageView img_check_img;
    String session_id = "";

    public CheckImgView(Context context) {
        super(context);
        this.context = (AppCompatActivity)context;
        init();
    }

    public CheckImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = (AppCompatActivity)context;
        init();
    }

    public String getSessionId(){
        return session_id;
    }

    public void init(){
        initView();
        initListener();
        reqImgPuth();
    }

    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_check_img, this, true);
        img_check_img = findViewById(R.id.img_check_img);
    }

    public void initListener(){
        img_check_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_check_img:
                reqImgPuth();
                break;
        }
    }

    public void reqImgPuth() {

        // The placeholder stays while the request is in flight. On an error it is left in place.
        Utils.setImageResource(img_check_img, R.drawable.icon_loading);


        // The request carries an empty parameter map.
        Map params = new HashMap();
        RetrofitJavaService.oauthApi.getCaptcha(params).enqueue(new ResponseCallback<String>(this) {
            @Override
            public void onResoponse(String baseResponse) {
                // An empty body, a null parse result or missing data all leave both the image and
                // the session id unchanged.
                if(Utils.isEmpty(baseResponse)){
                    return;
                }
                ImgCheckDao imgCheckDao = OperationUtils.getBaseResponseDao(baseResponse ,ImgCheckDao.class);
                if(imgCheckDao == null || imgCheckDao.getData() == null){
                    return;
                }
                ImgCheckDao.DataBean dataBean = imgCheckDao.getData();
                String imgUrl = dataBean.getUrl();
                // An image-loading failure is only logged, and the session id below is still
                // saved.
                try {
                    ImgLoadUtil.load(context ,imgUrl ,R.drawable.icon_loading ,img_check_img ,false);
                }catch (Exception e){
                    LogInputUtil.e(TAG, "图片加载异常"+e.getLocalizedMessage());
                }

                // This overwrites any earlier id, so only the latest captcha's id is kept.
                session_id = dataBean.getSession_id();
            }

            @Override
            public void onError(Throwable message) {
                LogInputUtil.e(TAG, "获取图形验证码异常 =" + message);
            }
        });
    }
}
