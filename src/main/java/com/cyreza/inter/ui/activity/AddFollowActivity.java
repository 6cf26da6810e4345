/*
 * Screen for recording one follow-up with a customer. The customer id arrives in the launch
 * intent, the user fills in dates and content, picks a follow method through
 * OperationUtils.selectFollowType and a product through ProductListActivity, and then submits.
 * onCreate reads the intent, then sets up the views, then attaches listeners, since the listeners
 * need the bound views. The chosen method and product are kept in fields rather than read from the
 * form, and followRecordSave checks them along with the text fields before calling
 * ClientApiManager. On a non-null reply it shows the server's message, broadcasts a follow sync
 * and closes.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.FollowTypeDao;
import com.cyreza.inter.dao.InputDao;
import com.cyreza.inter.dao.ProductDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.ClientInputView;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

/**
 * 用户跟进-添加跟进页面
 */
public class AddFollowActivity extends BaseViewActivity implements View.OnClickListener {
    @BindView(R.id.view_follow_date)
    ClientInputView view_follow_date;//跟进时间
    @BindView(R.id.view_next_follow_date)
    ClientInputView view_next_follow_date;//下次跟进时间
    @BindView(R.id.view_type)
    ClientInputView view_type;//跟进方式
    @BindView(R.id.view_follow_person)
    ClientInputView view_follow_person;//跟进人
    @BindView(R.id.view_product)
    ClientInputView view_product;//产品
    @BindView(R.id.view_content)
    ClientInputView view_content;//跟进内容
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Extras key shared by jump and initResultData.
     */
    public static final String CUSTOMER_ID = "CUSTOMER_ID";
    /**
     * Stays "0" when the activity starts without extras, and is passed unchanged to the save
     * request.
     */
    public String customer_id = "0";//客户ID
    /**
     * Set only by selectProductResult; while it is null, submission is blocked.
     */
    ProductDao.DataBean product = null;
    /**
     * Set by the selectFollowType callback; its type code, not the name shown, is what gets
     * submitted.
     */
    FollowTypeDao followTypeDao = null;//跟进方式

    /**
     * Starts the add-follow screen for one customer; customer_id is sent with the saved record.
     */
    public static void jump(Context context, String customer_id) {
        Bundle bundle = new Bundle();
        bundle.putString(CUSTOMER_ID, customer_id);
        Intent intent = new Intent(context, AddFollowActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow);
        // Intent data is read before initView so customer_id is ready, and listener setup comes
        // after initView because it uses btn_submit and the input views.
        initResultData();
        initView();
        initListener();
    }

    /**
     * 从上一个activity获取传过来的值
     */
    public void initResultData() {
        //从上一个activity获取传过来的值
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            customer_id = bundle.getString(CUSTOMER_ID);
        }
    }

    @Override
    public void selectProductResult(ProductDao.DataBean dataBean) {
        // A null result keeps any earlier choice and the name already shown.
        if (dataBean == null) return;
        product = dataBean;
        view_product.setValueStr(product.getProduct_name());
    }

    /**
     * 布局初始化
     */
    public void initView() {
        initBindView();
        String titleStr = getString(R.string.add_follow_info);
        initDefaultHeaderView(titleStr);

        // The follower is always the logged-in user: the field shows the nick name but is made
        // non-editable, and the save reads the user id from MyApp instead of this text.
        String nick_name = MyApp.getUserInfo().getNick_name();
        view_follow_person.setValueStr(nick_name);
        view_follow_person.isValueFocusable(false);
        // Limits follow-up content to 200 characters at input; the save only checks that it is not
        // empty.
        view_content.setValueMaxLength(200);
    }

    /**
     * 点击监听器注册
     */
    public void initListener() {
        btn_submit.setOnClickListener(this);
        view_product.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product list with this activity as context; product is filled only
                // through selectProductResult.
                ProductListActivity.jump(AddFollowActivity.this);
            }
        });
        view_type.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFollowType();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is routed here; the product and type rows have their own
        // listeners.
        switch (v.getId()) {
            case R.id.btn_submit:
                //提交跟进记录
                followRecordSave();
                break;
        }
    }

    /**
     * 选择跟进方式
     */
    public void selectFollowType() {
        // The callback receives a FollowTypeDao; a null result leaves the previous method in
        // place.
        OperationUtils.selectFollowType(this, OperationUtils.TYPE_FOLLOW, new CallBackInterface() {
            @Override
            public void onFinish(Object obj) {
                if (obj == null) return;
                followTypeDao = (FollowTypeDao) obj;
                view_type.setValueStr(followTypeDao.getTypeName());
            }
        });
    }

    /**
     * 客户跟进-添加跟进记录
     */
    public void followRecordSave() {
        // Both dates are taken as the raw strings in the fields; no format check and no ordering
        // between the two dates happens here.
        String follow_time = view_follow_date.getValueStr();
        String next_follow_time = view_next_follow_date.getValueStr();

        // Checks stop at the first failure, showing one toast and sending nothing; for example,
        // with a date filled in but no method chosen, only the method prompt appears.
        if (Utils.isEmpty(follow_time)) {
            LogInputUtil.showOfficialToast("跟进日期" + MyApp.getApp().getString(R.string.no_null));
            return;
        }
        if (followTypeDao == null) {
            LogInputUtil.showOfficialToast("请选择跟进方式");
            return;
        }
        if (Utils.isEmpty(next_follow_time)) {
            LogInputUtil.showOfficialToast("下次跟进日期" + MyApp.getApp().getString(R.string.no_null));
            return;
        }
        if (product == null) {
            LogInputUtil.showOfficialToast("请选择产品");
            return;
        }

        // Concatenating with an empty string turns the type code into the string form the API call
        // takes.
        String follow_method = "" + followTypeDao.getType();
        String follow_person_id = MyApp.getUserInfo().getUser_id();
        String product_id = product == null ? "" : ("" + product.getProduct_id());

        String content = view_content.getValueStr();
        // Content is checked last, after the ids are built, so its toast appears only once every
        // earlier field has passed.
        if (Utils.isEmpty(content)) {
            LogInputUtil.showOfficialToast("跟进内容" + MyApp.getApp().getString(R.string.no_null));
            return;
        }
        // customer_id is sent exactly as it was received from the intent.
        ClientApiManager.followRecordSave(this, customer_id, follow_time, next_follow_time, follow_person_id, follow_method, product_id, content, new CallBackInterface() {
            @Override
            public void onFinish(Object obj) {
                // A null reply leaves the screen open with the form unchanged.
                if (obj == null) return;
                InputDao inputDao = (InputDao) obj;
                LogInputUtil.showOfficialToast(inputDao.getMsg());

                // The broadcast goes out before finish so receivers elsewhere can reload follow
                // records; finish then returns to the caller.
                BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_SYNC_FOLLOW);
                AddFollowActivity.this.finish();
            }
        });
    }
}
