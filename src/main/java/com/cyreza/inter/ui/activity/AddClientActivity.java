/*
 * Gathers a new client's details in a form and submits them as one ClientInfoDao.DataBean. Most
 * fields are typed in. The rest are filled through dialogs from OperationUtils and Utils, or by
 * the manager, structure and product screens, whose results arrive through the select…Result
 * overrides and are kept in fields. Picking a customer manager resets any picked structure, a
 * structure can only be picked after a manager, and the chosen province feeds the city dialog.
 * saveClient checks required and paired inputs and builds the bean; reqSaveClient then sends it,
 * broadcasting BROADCAST_SYNC_ADD_CLIENTELE and closing the screen on a non-null reply.
 */
package com.cyreza.inter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.CityDao;
import com.cyreza.inter.dao.ClientInfoDao;
import com.cyreza.inter.dao.FollowTypeDao;
import com.cyreza.inter.dao.InputDao;
import com.cyreza.inter.dao.ManagerDao;
import com.cyreza.inter.dao.ProductDao;
import com.cyreza.inter.dao.StructuresDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ClientApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.ClientInputView;
import com.cyreza.inter.utils.ClientUtils;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

import java.util.List;

/**
 * 新增客户
 */
public class AddClientActivity extends BaseViewActivity implements View.OnClickListener{

    @BindView(R.id.view_name)
    ClientInputView view_name;
    @BindView(R.id.view_phone)
    ClientInputView view_phone;
    @BindView(R.id.view_wechar)
    ClientInputView view_wechar;
    @BindView(R.id.view_sex)
    ClientInputView view_sex;
    @BindView(R.id.view_recommend)
    ClientInputView view_recommend;
    @BindView(R.id.view_address_country)
    ClientInputView view_address_country;
    @BindView(R.id.view_address_province)
    ClientInputView view_address_province;
    @BindView(R.id.view_address_city)
    ClientInputView view_address_city;
    @BindView(R.id.view_manager_structure)
    ClientInputView view_manager_structure;
    @BindView(R.id.view_customer_manager)
    ClientInputView view_customer_manager;
    @BindView(R.id.view_birthday)
    ClientInputView view_birthday;
    @BindView(R.id.view_source)
    ClientInputView view_source;
    @BindView(R.id.view_visiting_way)
    ClientInputView view_visiting_way;
    @BindView(R.id.view_configurable_funds)
    ClientInputView view_configurable_funds;
    @BindView(R.id.view_risk_level)
    ClientInputView view_risk_level;
    @BindView(R.id.view_paperwork_type)
    ClientInputView view_paperwork_type;
    @BindView(R.id.view_idcard)
    ClientInputView view_idcard;
    @BindView(R.id.view_intentional_activity)
    ClientInputView view_intentional_activity;
    @BindView(R.id.view_intentional_product_id)
    ClientInputView view_intentional_product_id;

    @BindView(R.id.view_phone2)
    ClientInputView view_phone2; // 电话2
    @BindView(R.id.view_phone3)
    ClientInputView view_phone3; // 电话3
    @BindView(R.id.view_job)
    ClientInputView view_job; // 工作
    @BindView(R.id.view_address_detail)
    ClientInputView view_address_detail; // 详细地址
    @BindView(R.id.view_email)
    ClientInputView view_email; // 邮箱
    @BindView(R.id.view_currency)
    ClientInputView view_currency; // 币种


    @BindView(R.id.txt_add_more)
    TextView txt_add_more;

    @BindView(R.id.lay_add_client_minor)
    LinearLayout lay_add_client_minor; // 可选项布局

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * State kept between the pickers and submit. customerManager is required both for submit and
     * for picking a structure. structuresDao is optional and falls back to the manager's
     * structure. recommend and productDao are optional. provincesBean must be set before any city
     * can be picked.
     */
    ManagerDao.DataBean customerManager=null;// 客户经理
    ManagerDao.DataBean recommend=null;// 推荐人
    StructuresDao.DataBean structuresDao=null; // 机构
    ProductDao.DataBean productDao=null;
    CityDao.ProvincesBean provincesBean=null; // 省份

    /**
     * Opens an empty form; no extras are passed.
     */
    public static void jump(Context context) {
        context.startActivity(new Intent(context, AddClientActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_client);
        initView();
        initListener();
    }

    public void initView() {
        initBindView();
        initDefaultHeaderView(getString(R.string.add_client));
        // view_wechar is hidden from the start, and saveClient never reads it.
        Utils.hindView(view_wechar);

    }

    public void initListener() {
        txt_add_more.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        view_customer_manager.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both manager pickers open ManagerActivity. The type constant tells
                // selectManagerResult whether the result is the customer manager or the
                // recommender.
                ManagerActivity.jump(AddClientActivity.this, ManagerActivity.TYPE_CUSTOMER);
            }
        });

        view_recommend.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerActivity.jump(AddClientActivity.this, ManagerActivity.TYPE_PARENT);
            }
        });

        view_sex.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationUtils.selectSex(AddClientActivity.this, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        view_sex.setValueStr((String) object);
                    }
                });
            }
        });

        view_address_country.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationUtils.selectCountry(AddClientActivity.this, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        // An empty country leaves the field and the address rows as they were. Any
                        // other choice is shown and decides whether the province and city rows are
                        // visible.
                        String country=(String)object;
                        if (Utils.isEmpty(country))return;
                        view_address_country.setValueStr(country);
                        showOrHindAddress(country);
                    }
                });
            }
        });

        view_address_province.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProvinces();
            }
        });
        view_address_city.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCitys();
            }
        });

        view_intentional_product_id.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductListActivity.jump(AddClientActivity.this);
            }
        });

        view_currency.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fixed list of three currencies. The chosen label text itself is stored and
                // later sent, not an index.
                String[] currencys = {"美元", "港币", "人民币"};
                Utils.showMenuDialog(AddClientActivity.this, "请选择币种", currencys, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        view_currency.setValueStr((String)object);
                    }
                });
            }
        });

        view_visiting_way.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the callback follow-type list. Only the type name is shown and later sent
                // as visiting_way; the type code is not kept.
                OperationUtils.selectFollowType(AddClientActivity.this, OperationUtils.TYPE_CALLBACK, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        if (object == null) {
                            return;
                        }
                        FollowTypeDao followTypeDao = (FollowTypeDao) object;
                        view_visiting_way.setValueStr(followTypeDao.getTypeName());
                    }
                });
            }
        });

        view_risk_level.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationUtils.selectRiskLevel(AddClientActivity.this, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        view_risk_level.setValueStr((String) object);
                    }
                });
            }
        });
        view_manager_structure.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The structure depends on the manager, so it cannot be picked first.
                // ClientUtils.isPartnerTip can also stop the pick for this manager. Otherwise the
                // manager id is passed on as a string, for example 5 becomes "5".
                if (customerManager==null){
                    LogInputUtil.showOfficialToast(getString(R.string.please_select_manager));
                    return;
                }
                if (ClientUtils.isPartnerTip(AddClientActivity.this,customerManager))return;
                StructuresActivity.jump(AddClientActivity.this,customerManager.getId()+"");
            }
        });
    }

    @Override
    public void selectProductResult(ProductDao.DataBean dataBean) {
        // Replaces any earlier product; its id is later sent as intentional_product_id.
        productDao=dataBean;
        view_intentional_product_id.setValueStr(productDao.getProduct_name());
    }

    @Override
    public void selectManagerResult(ManagerDao.DataBean dataBean, int type) {
        // Null is ignored. TYPE_PARENT stores the recommender and TYPE_CUSTOMER stores the
        // customer manager; any other type does nothing.
        if (dataBean == null) return;
        //1=推荐人
        if (ManagerActivity.TYPE_PARENT == type) {
            recommend = dataBean;
            view_recommend.setValueStr(recommend.getRealname());
        } else if (ManagerActivity.TYPE_CUSTOMER == type) { //客户经理
            // A new manager invalidates a structure picked for the previous one, so that structure
            // is cleared and the manager's own structure name is shown; saveClient then falls back
            // to getStructure_id. The manager label joins name and number with no separator, so
            // "A" and "12" give "A12".
            structuresDao = null;
            customerManager = dataBean;
            view_customer_manager.setValueStr(dataBean.getRealname() + dataBean.getNum());
            view_manager_structure.setValueStr(dataBean.getStructure_name());
        }

    }

    /**
     * 根据所选国家显示或隐藏省市
     */
    public void showOrHindAddress(String country){
        // Only a country equal to the country_2 string hides the province and city rows; any other
        // value shows them.
        if (MyApp.getApp().getString(R.string.country_2).equals(country)){
            Utils.hindView(view_address_province);
            Utils.hindView(view_address_city);
        }else {
            Utils.showView(view_address_province);
            Utils.showView(view_address_city);
        }
    }

    @Override
    public void selectStructuresResult(StructuresDao.DataBean dataBean) {
        // A null result keeps the previously picked structure.
        if (dataBean == null) {
            return;
        }
        structuresDao = dataBean;
        view_manager_structure.setValueStr(structuresDao.getName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_add_more:
                // Only GONE counts as collapsed here. Any other visibility is treated as expanded,
                // so the layout is hidden, and the label switches to match either way.
                if (View.GONE == lay_add_client_minor.getVisibility()) {
                    Utils.showView(lay_add_client_minor);
                    Utils.setTextViewStrDefault(txt_add_more, getString(R.string.put));
                } else {
                    Utils.hindView(lay_add_client_minor);
                    Utils.setTextViewStrDefault(txt_add_more, getString(R.string.add_more));
                }

                break;

            case R.id.btn_submit:
                saveClient();
                break;
        }
    }

    public void saveClient() {
        String name = view_name.getValueStr();
        String phone = view_phone.getValueStr();
        // Name and phone are checked together and share one message.
        if (Utils.isEmpty(name) || Utils.isEmpty(phone)) {
            LogInputUtil.showOfficialToast(getString(R.string.client_phone_and_name_not_null));
            return;
        }
        if (customerManager==null) {
            LogInputUtil.showOfficialToast(getString(R.string.please_select_manager));
            return;
        }
        // The structure id is the picked structure's when there is one, otherwise the manager's
        // own. For example, a manager in structure 3 with no structure picked sends "3".
        String customerManagerId=customerManager.getId()+"";
        String customerManagerStructureId="";
        if (structuresDao==null){
            customerManagerStructureId=customerManager.getStructure_id()+"";
        }else {
            customerManagerStructureId=structuresDao.getId();
        }
        String recommendId="";
        // With no recommender the code is an empty string; with one, it is the recommender's
        // number, not its id.
        if (recommend!=null){
            recommendId=recommend.getNum();
        }

        ClientInfoDao.DataBean dataBean = new ClientInfoDao.DataBean();
        dataBean.setName(name);
        dataBean.setPhone(phone);
        dataBean.setCustomer_manager_id(customerManagerId);
        dataBean.setCustomer_manager_structure(customerManagerStructureId);
        dataBean.setRecommend_code(recommendId);
        // "男" maps to "1", any other non-empty text to "0", and a blank field to "".
        if (!Utils.isEmpty(this.view_sex.getValueStr())) {
            dataBean.setSex(this.view_sex.getValueStr().equals("男") ? "1" : "0");
        }else {
            dataBean.setSex("");
        }

        // ------------------------------可选项----------------------
        dataBean.setBirthday(this.view_birthday.getValueStr());
        dataBean.setPhone2(this.view_phone2.getValueStr());
        dataBean.setPhone3(this.view_phone3.getValueStr());
        dataBean.setJob(this.view_job.getValueStr());

        String paperwork_type=view_paperwork_type.getValueStr();
        dataBean.setPaperwork_type(paperwork_type);

        String idcard=view_idcard.getValueStr();
        dataBean.setIdcard(idcard);
        boolean isNullPaperworkType=Utils.isEmpty(paperwork_type);
        boolean isNullIdcard=Utils.isEmpty(idcard);

        // Document type and number must be both filled or both empty; either one alone stops the
        // save with a matching toast. Fields already copied into dataBean are simply dropped with
        // it.
        if (isNullPaperworkType==true&&isNullIdcard==false){
            LogInputUtil.showOfficialToast(getString(R.string.input_id_type));
            return;
        }
        if (isNullPaperworkType==false&&isNullIdcard==true){
            LogInputUtil.showOfficialToast(getString(R.string.input_id_number));
            return;
        }
        // OperationUtils.getCountryType turns the country label into a type value. Province and
        // city are read whether or not their rows are visible.
        dataBean.setCountry_type(OperationUtils.getCountryType(view_address_country.getValueStr()));
        dataBean.setAddress_province(this.view_address_province.getValueStr());
        dataBean.setAddress_city(this.view_address_city.getValueStr());
        dataBean.setAddress_detail(this.view_address_detail.getValueStr());

        dataBean.setEmail(this.view_email.getValueStr());
        dataBean.setIntentional_activity(this.view_intentional_activity.getValueStr());
        // With no product picked, an empty id is sent.
        dataBean.setIntentional_product_id(productDao==null?"":productDao.getProduct_id()+"");
        String funds=this.view_configurable_funds.getValueStr();
        dataBean.setConfigurable_funds(funds);

        String currency= this.view_currency.getValueStr();
        dataBean.setCurrency(currency);


        // Funds need a currency, but a currency without funds is accepted.
        boolean isNullFunds=Utils.isEmpty(funds);
        boolean isNullCurrency=Utils.isEmpty(currency);
        if (isNullFunds==false&&isNullCurrency==true){
            LogInputUtil.showOfficialToast(getString(R.string.input_currency));
            return;
        }

        dataBean.setSource(this.view_source.getValueStr());
        dataBean.setVisiting_way(this.view_visiting_way.getValueStr());
        dataBean.setRisk_level(this.view_risk_level.getValueStr());


        // Every check has passed by this point, so the bean goes to the server.
        reqSaveClient(dataBean);
    }

    public void getProvinces() {
        OperationUtils.showProvincesDialog(AddClientActivity.this, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // A null pick changes nothing, so the old province and its city list stay.
                if (object == null) return;
                provincesBean = (CityDao.ProvincesBean) object;
                if (provincesBean == null) {
                    return;
                }
                view_address_province.setValueStr(provincesBean.getProvinceName());
                // A city chosen before belongs to the province chosen before.
                view_address_city.setValueStr("");
                List<CityDao.ProvincesBean.CitysBean> citysBeans = provincesBean.getCitys();
                if (citysBeans == null) return;
                if (citysBeans.size() < 0) return;
            }
        });
    }
    public void getCitys() {
        // Cities cannot be listed until a province has been picked.
        if (provincesBean == null) {
            LogInputUtil.showOfficialToast("请先选择省份");
            return;
        }

        // The city list comes from the province chosen last; choosing a new province clears a
        // city that was already shown.
        OperationUtils.showCityDialog(AddClientActivity.this, provincesBean, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                // Only the city name is stored; no city object is kept.
                if (object == null) return;
                String  cityName = (String) object;
                view_address_city.setValueStr(cityName);
            }
        });
    }


    /**
     * 保存接口
     */
    public void reqSaveClient(ClientInfoDao.DataBean dataBean) {
        // A null result leaves the form open as filled. Otherwise the server message is toasted,
        // BROADCAST_SYNC_ADD_CLIENTELE is sent, and the screen closes.
        ClientApiManager.saveClient(this, dataBean, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (object == null) return;

                InputDao inputDao = (InputDao) object;
                LogInputUtil.showOfficialToast(inputDao.getMsg());
                BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_SYNC_ADD_CLIENTELE);

                finish();
            }

        });
    }
}
