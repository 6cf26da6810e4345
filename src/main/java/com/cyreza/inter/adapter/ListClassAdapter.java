/*
 * Shows a list of courses, each with title, formatted study count, round cover image and a like
 * toggle. Tapping a row opens the course according to its vtype; tapping the like area asks the
 * server to toggle the like, writes the returned state and count back into the item and rebinds.
 * setLikeState and setLikeCount draw the like views both on bind and after the server reply.
 */
package com.cyreza.inter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.CourseDao;
import com.cyreza.inter.dao.CourseListDao;
import com.cyreza.inter.dao.LikeDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.CourseApiManager;
import com.cyreza.inter.ui.activity.ClassInfoActivity;
import com.cyreza.inter.ui.activity.LoginActivity;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.utils.ImgLoadUtil;
import com.cyreza.inter.utils.NumUtils;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

/**
 * 课程列表适配器
 */
public class ListClassAdapter extends BaseQuickAdapter<CourseListDao.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Used to start activities and read strings; images are loaded with mContext from the base
     * class.
     */
    Context context;

    public ListClassAdapter(Context context) {
        super(R.layout.item_class);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListDao.DataBeanX.DataBean item) {

        if (item == null)
            return;

        String tittle       = item.getTitle();
        // View counts go through NumUtils.getFormatNumRounding, as do like counts in setLikeCount.
        String viewCount    = NumUtils.getFormatNumRounding(item.getView_count());
        long   likeCount    = item.getLike_count();
        // Only is_like 1 counts as liked; any other value shows as not liked.
        boolean isLike = item.getIs_like() == 1;
        String  headImg     = item.getHeadimg_url();

        // Captured here for the row click listener below.
        int     courseId   = item.getCourse_id();

        Utils.setTextViewStrDefault(helper.getView(R.id.tv_title), tittle);
        Utils.setTextViewStrDefault(helper.getView(R.id.txt_study_count), viewCount + context.getString(R.string.study_count));
        ImgLoadUtil.loadImageCircular(mContext, headImg, R.drawable.defalt_picture, helper.getView(R.id.img_class));
        setLikeCount(helper.getView(R.id.txt_like_count), likeCount );
        setLikeState(helper.getView(R.id.img_like), isLike);

        helper.getView(R.id.lay_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vtype 1 opens ClassInfoActivity and 2 a WebActivity with an empty URL; other
                // values do nothing.
                if ( item.getVtype() == 1 ) {
                    ClassInfoActivity.jump(context, courseId);
                }else if ( item.getVtype() == 2 ){
                    WebActivity.jump(context, context.getString(R.string.class_info), "", WebActivity.TYPE_CLASS, ""+courseId);
                }
            }
        });

        helper.getView(R.id.lay_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, LoginActivity opens and no request is sent.
                if ( !OperationUtils.isLoginAndTost() ) {
                    LoginActivity.jump(context);
                    return;
                }
                CourseApiManager.setCourseLike(context, ""+item.getCourse_id(), new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        // No result from the server leaves the like views as they were.
                        if ( object == null )
                            return;

                        LikeDao.DataBean courseLike = (LikeDao.DataBean)object;

                        if ( null == courseLike )
                            return;

                        // State and count both come from the server reply rather than from
                        // flipping the local value.
                        boolean  isLike  = courseLike.getIs_like() ==1;
                        long     likeCountNew = courseLike.getLike_count();
                        // The item keeps the server's like values, so a later rebind shows them.
                        item.setIs_like(courseLike.getIs_like());
                        item.setLike_count(likeCountNew);
                        setLikeCount(helper.getView(R.id.txt_like_count), likeCountNew);
                        setLikeState(helper.getView(R.id.img_like), isLike);
                        // The helper's views may be bound to another row by now: every row is
                        // bound again from its own item.
                        notifyDataSetChanged();
                    }
                });
            }
        });

    }

    /**
     * Fetches the course detail and, once the reply arrives, opens its attach_url in a WebActivity
     * under the class info title; a null reply opens nothing.
     */
    public void getClassInfo(int courseId){
        CourseApiManager.getCourseDetail(this, ""+courseId, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if ( object == null )
                    return;
                CourseDao.DataBean courseDao = (CourseDao.DataBean)object;
                WebActivity.jump(context, context.getString(R.string.class_info), courseDao.getAttach_url(), WebActivity.TYPE_CLASS, ""+courseId);
            }
        });
    }

    /**
     * Liked shows icon_like_up, otherwise icon_like_normal, both set through Utils.setBackImg.
     */
    public void setLikeState(ImageView imageView, boolean status){
        if ( status ){
            Utils.setBackImg(imageView, R.drawable.icon_like_up);
        }else {
            Utils.setBackImg(imageView, R.drawable.icon_like_normal);
        }

    }
    public void setLikeCount(TextView textView, long count){
        Utils.setTextViewStrDefault(textView, NumUtils.getFormatNumRounding(count) );
    }

}
