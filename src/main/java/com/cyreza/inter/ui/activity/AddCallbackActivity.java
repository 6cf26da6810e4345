/*
 * Collects a follow-up record for one customer and submits it. jump puts the customer id into the
 * launching intent. onCreate reads that id back, prefills the views, then wires the listeners. The
 * follow-up type and the product are picked through a dialog and another screen, and each is kept
 * in a field. On submit, recallRecordSave checks each input in turn and sends everything through
 * ClientApiManager.recallRecordSave; on a non-null reply it broadcasts BROADCAST_SYNC_CALLBACK and
 * closes the screen.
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
 * 新增回访记录
 */
public class AddCallbackActivity extends BaseViewActivity implements View.OnClickListener {
    public static final String CUSTOMER_ID = "CUSTOMER_ID";
    /**
     * Stays "0" when the intent carries no extras. If extras exist but have no CUSTOMER_ID key, it
     * becomes null, because Bundle.getString returns null for a missing key.
     */
    public String customer_id = "0"; // 客户ID
    @BindView(R.id.view_callback_date)
    ClientInputView view_callback_date;
    @BindView(R.id.view_next_callback_date)
    ClientInputView view_next_callback_date;
    @BindView(R.id.view_type)
    ClientInputView view_type;
    @BindView(R.id.view_callback_person)
    ClientInputView view_callback_person;
    @BindView(R.id.view_product)
    ClientInputView view_product;
    @BindView(R.id.view_satisfaction)
    ClientInputView view_satisfaction;
    @BindView(R.id.view_content)
    ClientInputView view_content;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Set by selectProductResult and selectFollowType. Submitting stops with a toast while either
     * is still null.
     */
    ProductDao.DataBean product=null;
    FollowTypeDao followTypeDao=null;
    /**
     * Starts this screen for the given customer; the id travels as the CUSTOMER_ID extra that
     * initResultData reads.
     */
    public static void jump(Context context, String customer_id) {
        Bundle bundle = new Bundle();
        bundle.putString(CUSTOMER_ID, customer_id);
        Intent intent = new Intent(context, AddCallbackActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_callback);
        // initResultData runs first so customer_id is known early. initListener runs last because
        // it attaches listeners to the views that initView has set up.
        initResultData();
        initView();
        initListener();

    }

    public void initResultData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            customer_id = bundle.getString(CUSTOMER_ID);
        }
    }
    public void initView() {
        // Has to run before the lines below, which call methods on the annotated view fields.
        initBindView();
        initDefaultHeaderView(getString(R.string.add_callback_info));
        // Shows the logged-in user's nick name and makes it non-editable. The person value
        // actually submitted is MyApp's user id, not this text.
        view_callback_person.setValueStr(MyApp.getUserInfo().getNick_name());
        view_callback_person.isValueFocusable(false);
        // Caps the follow-up content at 200 characters.
        view_content.setValueMaxLength(200);
    }

    public void initListener() {
        btn_submit.setOnClickListener(this);

        view_product.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductListActivity.jump(AddCallbackActivity.this);
            }
        });

        view_type.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFollowType();
            }
        });
    }

    /**
     * 选择回访方式
     */
    public void selectFollowType(){
        // A null result changes nothing, so any earlier followTypeDao and its shown name stay in
        // place.
        OperationUtils.selectFollowType(this, OperationUtils.TYPE_CALLBACK, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (object == null) {
                    return;
                }
                followTypeDao = (FollowTypeDao) object;
                view_type.setValueStr(followTypeDao.getTypeName());

            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                recallRecordSave();
                break;
        }
    }

    @Override
    public void selectProductResult(ProductDao.DataBean dataBean) {
        // A null product is ignored, so the earlier choice and its shown name remain.
        if (dataBean==null)return;
        product=dataBean;
        view_product.setValueStr(product.getProduct_name());
    }


    /**
     * 保存回访记录
     */
    public void recallRecordSave(){
        // Checks run in this order: recall date, type, next date, product, satisfaction, content.
        // Only the first missing item is toasted, and nothing is sent.
        String recallTime=view_callback_date.getValueStr();
        String nextTime=view_next_callback_date.getValueStr();
        if (Utils.isEmpty(recallTime)){
            LogInputUtil.showOfficialToast("回访日期"+MyApp.getApp().getString(R.string.no_null));
            return;
        }
        if (followTypeDao==null){
            LogInputUtil.showOfficialToast("请选择回访方式");
            return;
        }
        if (Utils.isEmpty(nextTime)){
            LogInputUtil.showOfficialToast("下次回访日期"+MyApp.getApp().getString(R.string.no_null));
            return;
        }
        if (product==null){
            LogInputUtil.showOfficialToast("请选择产品");
            return;
        }
        // The type and the product id become strings by concatenation; for example, type 2 becomes
        // "2".
        String  followType=followTypeDao.getType()+"";
        String  userId=MyApp.getUserInfo().getUser_id();
        String productId=product.getProduct_id()+"";
        String satisfaction=view_satisfaction.getValueStr();
        String content=view_content.getValueStr();
        if (Utils.isEmpty(satisfaction)){
            LogInputUtil.showOfficialToast("满意度"+MyApp.getApp().getString(R.string.no_null));
            return;
        }

        if (Utils.isEmpty(content)){
            LogInputUtil.showOfficialToast("回访内容"+MyApp.getApp().getString(R.string.no_null));
            return;
        }

        ClientApiManager.recallRecordSave(this, customer_id, recallTime, nextTime, userId,
                followType, productId, content, satisfaction, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        // A null reply leaves the screen open with its inputs intact, and the
                        // submit button still works.
                        if (object == null) {
                            return;
                        }
                        InputDao inputDao = (InputDao) object;
                        LogInputUtil.showOfficialToast(inputDao.getMsg());
                        // The sync broadcast goes out on every non-null reply, whatever message
                        // InputDao carries.
                        BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_SYNC_CALLBACK);
                        finish();
                    }

                });
    }
}
