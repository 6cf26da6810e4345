/*
 * Course header view that shows the title, the introduction, the like state and count, and an
 * optional share button. Child views are bound with ButterKnife in initView and released on
 * detach. setData fills the views from a course record and stores courseId, which the like and
 * share actions use afterwards. Tapping the like area sends a like request for courseId if the
 * user is logged in, then redraws the icon and count from the server reply and syncs the like
 * through OperationUtils.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.CourseDao;
import com.cyreza.inter.dao.LikeDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.CourseApiManager;
import com.cyreza.inter.ui.activity.LoginActivity;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.utils.ClassUtils;
import com.cyreza.inter.utils.NumUtils;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

public class ClassInfoView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.text_like_count)
    TextView text_like_count;

    @BindView(R.id.txt_info)
    TextView txt_info;

    @BindView(R.id.img_like)
    ImageView img_like;

    @BindView(R.id.lay_like)
    LinearLayout lay_like;

    @BindView(R.id.lay_share)
    LinearLayout lay_share;

    /**
     * This starts at 0 and is set by setData. A like reply is ignored while it is 0 or below.
     */
    public int courseId;

    private Unbinder unbinder;
    /**
     * The context must be a BaseViewActivity, because every constructor casts to it. Any other
     * kind throws ClassCastException.
     */
    public BaseViewActivity context;
    public String TAG = ClassInfoView.class.getSimpleName();

    public ClassInfoView(Context context) {
        super(context);
        this.context = (BaseViewActivity) context;
        init();

    }

    public ClassInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = (BaseViewActivity) context;
        init();
    }

    public ClassInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = (BaseViewActivity) context;
        init();
    }

    public void init(){
        initView();
        initListener();

    }

    public void initListener(){

        lay_like.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCourseLike();
            }
        });

    }

    public void setCourseLike() {
        // If the user is not logged in, the login screen opens instead of a request being sent.
        if(!OperationUtils.isLoginAndTost()){
            LoginActivity.jump(context);
            return;
        }


        // courseId is sent as a string, so 42 becomes "42".
        CourseApiManager.setCourseLike(context, courseId + "", new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // courseId is checked again at reply time, so a reply that arrives while no course
                // is set is dropped.
                if (object == null || courseId <= 0) {
                    return;
                }
                LikeDao.DataBean data = (LikeDao.DataBean) object;
                if (data == null) {
                    return;
                }

                // A server flag of 1 means liked, and any other value is shown as not liked.
                boolean isLike = data.getIs_like() == 1;
                long likeCount = data.getLike_count();
                setLikeCount(text_like_count, likeCount);
                setLikeState(img_like, isLike );

                // The sync happens only after a usable reply has been drawn.
                OperationUtils.syncLike(courseId+"");


            }
        });
    }




    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_class_info, this, true);
        // After this call the @BindView fields are set, and all six views must exist in the
        // layout.
        unbinder = ButterKnife.bind(ClassInfoView.this, view);
    }


    public void setData(CourseDao.DataBean dataBean){
        String title = dataBean.getTitle();
        String introStr = dataBean.getIntro();
        dataBean.getLecturer();
        boolean isLike = dataBean.getIs_like() == 1;
        long likeCount = dataBean.getLike_count();
        courseId = dataBean.getCourse_id();
        Utils.setTextViewStrDefault(tv_title, title);
        Utils.setTextViewStrDefault(txt_info, introStr);
        setLikeCount(text_like_count, likeCount);
        setLikeState(img_like ,isLike);
        setShareLay(dataBean);

    }

    public void setShareLay(CourseDao.DataBean dataBean){
        // Only a can-share value of 1 shows the share button. Otherwise the button keeps the
        // visibility the layout gives it, and no listener is attached.
        if (dataBean.getCan_share() != 1) {
            return;
        }
        Utils.showView(lay_share);

        // The listener captures this dataBean, so each setData call with sharing enabled replaces
        // it with one for the latest course.
        lay_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassUtils.showClassSharePopWindos(context,dataBean ,courseId + "");
            }
        });

    }

    public void setLikeState(ImageView img_like ,boolean isLike){
        if(isLike){
            Utils.setBackImg(img_like, R.drawable.icon_like_up);
        }else{
            Utils.setBackImg(img_like, R.drawable.icon_like_normal);
        }
    }

    public void setLikeCount(TextView text_like_count, long likeCount){
        // The count is formatted through NumUtils rounding before it is displayed.
        Utils.setTextViewStrDefault(text_like_count , NumUtils.getFormatNumRounding(likeCount));

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the ButterKnife bindings; unbinding a second time would throw, hence the null
        // guard and the reset.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }






}
