/*
 * Floating like button for a course that shows the like icon and count from a course record and
 * lets a logged-in user toggle the like. setData stores the course id as a string and, given a
 * non-null record, makes the container visible and draws its state. A tap sends the like request
 * for the stored id, redraws from the reply, then syncs the like through OperationUtils. Both
 * constructors inflate the layout before init looks up the views.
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

import com.cyreza.inter.R;
import com.cyreza.inter.dao.CourseDao;
import com.cyreza.inter.dao.LikeDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.CourseApiManager;
import com.cyreza.inter.ui.activity.LoginActivity;
import com.cyreza.inter.utils.NumUtils;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

public class ClassLikeFloatView extends LinearLayout implements View.OnClickListener {

    LinearLayout lay_parent;
    ImageView img_like;
    TextView text_like_count;
    /**
     * This stays empty until setData is called, and clickLike does nothing while it is empty.
     */
    public String courseId = "";
    Context context;

    public void setData(String courseId, CourseDao.DataBean dataBean) {
        this.courseId = courseId;
        getCourseDetail(dataBean);
    }

    public void getCourseDetail(CourseDao.DataBean dataBean ) {
        // A null record leaves the container's visibility and the drawn state unchanged.
        if(dataBean == null){
            return;
        }
        Utils.showView(lay_parent);
        initLikeView(dataBean);

    }

    public void initLikeView(CourseDao.DataBean dataBean) {
        if(dataBean == null){
            return;
        }
        // A value of 1 means liked, and any other value draws the normal icon.
        boolean isLike = dataBean.getIs_like() == 1;
        long likeCount = dataBean.getLike_count();
        setLikeCount(text_like_count, likeCount);
        setLikeState(img_like, isLike);
    }


    public void setLikeCount(TextView text_like_count, long likeCount) {
        Utils.setTextViewStrDefault(text_like_count, NumUtils.getFormatNumRounding(likeCount));

    }

        public void setLikeState(ImageView img_like, boolean isLike) {
        if (isLike) {
            Utils.setBackImg(img_like, R.drawable.icon_like_up);
        } else {
            Utils.setBackImg(img_like, R.drawable.icon_like_normal);
        }
    }

    public ClassLikeFloatView(Context context) {
        super(context);
        // Inflation must come before init, because initView looks up children of this layout.
        LayoutInflater.from(context)
                .inflate(R.layout.view_class_like_float, this);
        this.context = context;
        init();
    }


    public ClassLikeFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.view_class_like_float, this);
        this.context = context;
        init();
    }

    public void init() {
        initView();
        initListener();
        initReq();
    }

    /**
     * Empty hook that runs last in init.
     */
    public void initReq(){

    }

    public void initView() {
        lay_parent = findViewById(R.id.lay_parent);
        img_like = findViewById(R.id.img_like);
        text_like_count = findViewById(R.id.text_like_count);

    }

    public void initListener() {
        lay_parent.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_parent:
                clickLike();
        }
    }

    public void clickLike() {
        // The login check comes before the id check, so a logged-out tap opens login even when no
        // course is set.
        if (!OperationUtils.isLoginAndTost()) {
            LoginActivity.jump(context);
            return;
        }

        if(Utils.isEmpty(courseId)){
            return;
        }
        CourseApiManager.setCourseLike(context, courseId, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // A null reply leaves the current state on screen.
                if (object == null) {
                    return;
                }
                LikeDao.DataBean data = (LikeDao.DataBean) object;
                if (data == null) {
                    return;
                }

                boolean isLike = data.getIs_like() == 1;
                long likeCount = data.getLike_count();
                setLikeCount(text_like_count, likeCount);
                setLikeState(img_like, isLike);

                // The sync runs only after the view shows the new state.
                OperationUtils.syncLike(courseId);




            }
        });
    }


}
