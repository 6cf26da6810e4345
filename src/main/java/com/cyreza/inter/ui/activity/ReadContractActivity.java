/*
 * Lists the files of one contract passed in as the serialized "dataBean" extra, under a title made
 * from the "text" extra plus the contract number. Tapping a PDF entry asks for storage
 * permissions, then downloads it through Utils.downloadContract with a loading window. Tapping any
 * other entry opens its URL in WebActivity.
 */
package com.cyreza.inter.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyreza.inter.R;
import com.cyreza.inter.adapter.ReadContractAdapter;
import com.cyreza.inter.dao.TransactionDetailDao;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.EmptyView;
import com.cyreza.inter.ui.view.HeaderView;
import com.cyreza.inter.utils.FileDownloadCallBack;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.Utils;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class ReadContractActivity extends BaseViewActivity {

    TransactionDetailDao.DataDTO.DataBean dataBean;
    private ReadContractAdapter readContractAdapter;
    @BindView(R.id.rcyContract)
    RecyclerView recyclerView;
    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;

    RxPermissions rxPermissions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_contract);
        // Binds the views here, before initViews reads them.
        unbinder = ButterKnife.bind(this);
        // Must be set before initViews, which reads contract_no and list from it directly.
        dataBean = (TransactionDetailDao.DataDTO.DataBean) getIntent().getSerializableExtra("dataBean");
        initViews();
        initDefaultHeaderView("预览合同");
    }


    private void initViews() {
        rxPermissions = new RxPermissions(this);
        String contractTopName = getIntent().getStringExtra("text");
        // Title text is the "text" extra followed by the contract number.
        tv_contract_no.setText(contractTopName+dataBean.contract_no);
        readContractAdapter = new ReadContractAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(readContractAdapter);
        readContractAdapter.setNewData(dataBean.list);

        // A null or empty file list shows an empty view with the message "无合同文件".
        if (dataBean.list == null || (dataBean.list!=null && dataBean.list.size() <= 0)) {
            EmptyView emptyView = new EmptyView(recyclerView, 1);
            emptyView.setEmptyMessage("无合同文件");
            readContractAdapter.setEmptyView(emptyView.getEmptyView());
            readContractAdapter.notifyDataSetChanged();
        }
        readContractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only URLs containing ".pdf" or ".PDF" are downloaded; any other casing or
                // extension opens in the web page.
                if (dataBean.list.get(position).url.contains(".pdf") || dataBean.list.get(position).url.contains(".PDF")) {
                    // Both storage permissions are requested together; the download starts only
                    // when the single combined result is true.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                        if (granted) {
                            showLodingPopWindow();
                            // The loading window closes on finish or error; progress updates are
                            // ignored.
                            Utils.downloadContract(dataBean.list.get(position).url, dataBean.list.get(position).name, dataBean.contract_no, ReadContractActivity.this, new FileDownloadCallBack() {
                                @Override
                                public void onFinish(Object mark) {
                                    closLodingPopWindow();
                                }

                                @Override
                                public void progress(int progress, Object mark) {
                                }

                                @Override
                                public void onError(Object mark) {
                                    closLodingPopWindow();
                                }
                            });
                        } else {
                            LogInputUtil.showOfficialToast("未授权权限，部分功能不能使用");
                        }
                    });
                } else {
                    WebActivity.jump(ReadContractActivity.this, dataBean.list.get(position).url);
                }
            }
        });
    }

    @Override
    public void initDefaultHeaderView(String pageName) {
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleText(pageName);
        headerView.setHeaderActions(new HeaderView.HeaderActions() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        initHeader(this, headerView);
    }
}
