/*
 * Shows one client's details on three swipeable tabs: info, follow records and callback records.
 * The customer id arrives in the launching intent and is passed to every tab fragment and every
 * action. Four buttons open follow and callback entry, editing and transactions, and editing first
 * loads the client's current data so the form can open filled in.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ClassViewPageAdapter;
import com.cyreza.inter.dao.ClientInfoDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.fragment.ClientCallbackFragment;
import com.cyreza.inter.ui.fragment.ClientFollowFragment;
import com.cyreza.inter.ui.fragment.ClientInfoFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情: the client's info, follow records and callback records, with the entries to add a
 * follow or callback record, edit the client and see its transactions.
 */
public class ClientInfoActivity extends BaseViewActivity implements View.OnClickListener {

    /**
     * Extra key shared by jump() and onCreate(), so the two must keep using this same constant.
     */
    public static final String CUSTOMER_ID = "CUSTOMER_ID";

    /**
     * The "" default is overwritten in onCreate, where getStringExtra returns null if the extra is
     * absent.
     */
    String customer_id = "";

    public static void jump(Context context, String customer_id) {
        Intent intent = new Intent(context, ClientInfoActivity.class);
        intent.putExtra(CUSTOMER_ID, customer_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_info);
        // Must run before initView(), because the fragments and click actions read customer_id
        // when they are built.
        customer_id = getIntent().getStringExtra(CUSTOMER_ID);
        initView();
    }

    public void initView() {
        initDefaultHeaderView(getString(R.string.client_info));

        // Titles are matched to fragments by position, so the order of this array must match the
        // order of the adds below.
        String[] tab = {getString(R.string.client_info), getString(R.string.follow_record), getString(R.string.callback_record)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ClientInfoFragment(customer_id));
        fragments.add(new ClientFollowFragment(customer_id));
        fragments.add(new ClientCallbackFragment(customer_id));

        ViewPager vp_class = findViewById(R.id.vp_class);
        vp_class.setAdapter(new ClassViewPageAdapter(getSupportFragmentManager(), fragments, tab));
        // With three tabs the limit is 2, so all three fragments stay alive, and swiping never
        // rebuilds a page or refetches its data.
        vp_class.setOffscreenPageLimit(tab.length - 1);
        SlidingTabLayout tl_class = findViewById(R.id.tl_class);
        // Passing the same titles keeps the tab strip's labels in step with the adapter's pages.
        tl_class.setViewPager(vp_class, tab);

        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        int[] ids = {R.id.txt_add_follow, R.id.txt_add_callback, R.id.txt_update_client, R.id.txt_transaction};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_add_follow:
                AddFollowActivity.jump(this, customer_id);
                break;
            case R.id.txt_add_callback:
                AddCallbackActivity.jump(this, customer_id);
                break;
            case R.id.txt_update_client:
                // The form opens filled with the client's current details.
                ClientApiManager.reqClientInfo(this, customer_id, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        // With no client data the edit form is not opened.
                        if (object == null) return;
                        UpdateClientActivity.jump(ClientInfoActivity.this, ((ClientInfoDao) object).getData());
                    }
                });
                break;
            case R.id.txt_transaction:
                TransactionDetailedActivity.jump(this, customer_id);
                break;
        }
    }
}
