/*
 * Client for three course endpoints: a category's course list, liking a course and a course's
 * details. Each method builds a parameter map and enqueues the request asynchronously on
 * RetrofitJavaService.courseApi. On a reply it checks success with OperationUtils, parses the body
 * into a DAO and hands only its data part to CallBackInterface.onFinish. A failed network call
 * shows the connect-error toast and reports null, so callers must treat null as no result.
 */
package com.cyreza.inter.manager;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.CourseDao;
import com.cyreza.inter.dao.CourseListDao;
import com.cyreza.inter.dao.LikeDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.retrofit.ResponseCallback;
import com.cyreza.inter.retrofit.RetrofitJavaService;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.MapUtils;
import com.cyreza.inter.utils.OperationUtils;

import java.util.HashMap;
import java.util.Map;

public class CourseApiManager {
    static String TAG="CourseApiManager";
    //栏目类型：1 产品线 栏目 2 技巧培训 栏目 3 金融资讯 栏目 4 其他栏目
    public static int TYPE_PRODUCT=1;
    public static int TYPE_SKILL=2;
    public static int TYPE_FINANCIAL=3;
    public static int TYPE_OTHER=4;
    public static int TYPE_CHOICENESS=0;
    public static int TYPE_HOME_HOT=1024;



    /**
     * All four filters are passed as strings under the keys type, position, page and page_size via
     * MapUtils; a parsed reply yields a CourseListDao.DataBeanX for onFinish.
     */
    public static void getCatList(Object tag, String type, String position, String page, String page_size, CallBackInterface callBackInterface){
        HashMap<String,Object> map = new HashMap<>();
        MapUtils mapUtils  = new MapUtils(map);
        mapUtils.put("type",type);
        mapUtils.put("position",position);
        mapUtils.put("page",page);
        mapUtils.put("page_size",page_size);
        RetrofitJavaService.courseApi.getCourseList(mapUtils.getMap()).enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String r) {
                // A reply that OperationUtils rejects returns here without calling onFinish, so
                // only a parsed reply, a parse that yields null, or a network error reaches the
                // caller.
                if(!OperationUtils.isResponseSucceed(r)){
                    return;
                }

                // A null DAO is reported as onFinish(null), the same value sent for a network
                // error, so the caller cannot tell the two apart.
                CourseListDao baseResponseDao=OperationUtils.getBaseResponseDao(r,CourseListDao.class);
                if(baseResponseDao!=null){
                    CourseListDao.DataBeanX data=baseResponseDao.getData();
                    callBackInterface.onFinish(data);
                }else{
                  callBackInterface.onFinish(null);
                }

            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * Sends only course_id; the value passed to onFinish is LikeDao.DataBean, or null on a null
     * parse or network error.
     */
    public static void setCourseLike(Object tag,String courseId,CallBackInterface callBackInterface){
        Map<String,Object> map = new HashMap<>();
        map.put("course_id",courseId);
        RetrofitJavaService.courseApi.setCourseLike(map).enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String r) {
                if(!OperationUtils.isResponseSucceed(r)){
                    return;
                }
                LikeDao baseResponseDao=OperationUtils.getBaseResponseDao(r,LikeDao.class);
                if(baseResponseDao!=null){
                    LikeDao.DataBean data=baseResponseDao.getData();
                    callBackInterface.onFinish(data);
                }else{
                    callBackInterface.onFinish(null);
                }

            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                callBackInterface.onFinish(null);
            }
        });
    }

    public static void getCourseDetail(Object tag,String courseId,CallBackInterface callBackInterface){
        Map<String,Object> map = new HashMap<>();
        map.put("course_id",courseId);
        RetrofitJavaService.courseApi.getCourseDetail(map).enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String r) {
                // Logged before the success check, so rejected replies also appear in the log
                // under TAG.
                LogInputUtil.e(TAG,"课程详情："+r);
                if(!OperationUtils.isResponseSucceed(r)){
                    return;
                }

                CourseDao baseResponseDao=OperationUtils.getBaseResponseDao(r,CourseDao.class);
                if(baseResponseDao!=null){
                    CourseDao.DataBean data=baseResponseDao.getData();
                    callBackInterface.onFinish(data);
                }else{
                    callBackInterface.onFinish(null);
                }

            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                callBackInterface.onFinish(null);
            }
        });
    }

}
