/*
 * Edits an existing client's record through a form of ClientInputView fields and sends the edited
 * record to ClientApiManager.upadteClient. One of two jump methods opens the screen, either with a
 * full ClientInfoDao.DataBean that fills the form at once or with a customer ID whose details are
 * requested first. Picker dialogs and other screens fill single fields, and the manager,
 * recommender, structure, product and province chosen are kept in fields so that saveClient can
 * turn them into IDs and codes. saveClient checks required and paired fields and builds a new
 * DataBean from the form. When the update request returns a reply, the screen shows its message,
 * broadcasts a sync event and closes.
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

public class UpdateClientActivity extends BaseViewActivity implements View.OnClickListener {

    /**
     * Extra keys. Each jump method puts exactly one of them into the bundle, and initResultData
     * reads both.
     */
    public static final String CUSTOMER_ID = "CUSTOMER_ID";
    public static final String CLINET_INFO_DAO = "CLINET_INFO_DAO";


    /**
     * Each ClientInputView holds one form value as text through setValueStr and getValueStr.
     * initClientView writes these values and saveClient reads every one of them back.
     */
    @BindView(R.id.view_address_city)                       ClientInputView view_address_city;
    @BindView(R.id.view_address_country)                    ClientInputView view_address_country;
    @BindView(R.id.view_address_detail)                     ClientInputView view_address_detail;
    @BindView(R.id.view_address_province)                   ClientInputView view_address_province;
    @BindView(R.id.view_birthday)                           ClientInputView view_birthday;
    @BindView(R.id.view_configurable_funds)                 ClientInputView view_configurable_funds;
    @BindView(R.id.view_currency)                           ClientInputView view_currency;
    @BindView(R.id.view_customer_manager)                   ClientInputView view_customer_manager;
    @BindView(R.id.view_email)                              ClientInputView view_email;
    @BindView(R.id.view_idcard)                             ClientInputView view_idcard;
    @BindView(R.id.view_intentional_activity)               ClientInputView view_intentional_activity;
    @BindView(R.id.view_intentional_product_id)             ClientInputView view_intentional_product_id;
    @BindView(R.id.view_job)                                ClientInputView view_job;
    @BindView(R.id.view_manager_structure)                  ClientInputView view_manager_structure;
    @BindView(R.id.view_paperwork_type)                     ClientInputView view_paperwork_type;
    @BindView(R.id.view_name)                               ClientInputView view_name;
    @BindView(R.id.view_phone)                              ClientInputView view_phone;
    @BindView(R.id.view_phone2)                             ClientInputView view_phone2;
    @BindView(R.id.view_phone3)                             ClientInputView view_phone3;
    @BindView(R.id.view_recommend)                          ClientInputView view_recommend;
    @BindView(R.id.view_risk_level)                         ClientInputView view_risk_level;
    @BindView(R.id.view_sex)                                ClientInputView view_sex;
    @BindView(R.id.view_source)                             ClientInputView view_source;
    @BindView(R.id.view_visiting_way)                       ClientInputView view_visiting_way;
    @BindView(R.id.view_wechar)                             ClientInputView view_wechar;
    @BindView(R.id.lay_add_client_minor)                    LinearLayout lay_add_client_minor;
    @BindView(R.id.txt_add_more)                            TextView txt_add_more;
    @BindView(R.id.btn_submit)                              Button btn_submit;

    /**
     * Starts as "0". initResultData overwrites it whenever the intent carries extras, so it
     * becomes null when the screen is opened with a DataBean, because that bundle has no
     * CUSTOMER_ID key.
     */
    public String                customer_id = "0";
    public ClientInfoDao.DataBean clientInfodao = null;
    /**
     * Comes either from the loaded client's ManagerBean or from the manager picker. Both opening
     * the structure picker and saving stop with a please_select_manager toast while it is null.
     */
    ManagerDao.DataBean        customerManager = null;
    /**
     * Holds the recommender's number, which saveClient sends as the recommend code. When loaded,
     * only the num is set; after a pick it is the whole manager record.
     */
    ManagerDao.DataBean        recommend = null;
    /**
     * A null value means no structure was picked, and saveClient then falls back to the customer
     * manager's structure_id.
     */
    StructuresDao.DataBean     structuresDao = null;
    /**
     * A null value means the product the loaded client already had is kept. It is set by
     * selectProductResult.
     */
    ProductDao.DataBean         productDao = null;
    /**
     * Set only by the province dialog in getProvinces. getCitys needs it to list the cities of
     * that province.
     */
    CityDao.ProvincesBean       provincesBean = null;

    /**
     * 按客戶ID跳轉到編輯客戶界面
     */
    public static void jump(Context context, String customer_id) {
        // Puts only CUSTOMER_ID into the bundle, so clientInfodao stays null on arrival and
        // initView requests the details.
        Bundle bundle = new Bundle();
        bundle.putString(CUSTOMER_ID, customer_id);
        Intent intent = new Intent(context,UpdateClientActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳轉到編輯客戶界面
     */
    public static void jump(Context context, ClientInfoDao.DataBean dataBean) {
        // Passes the whole record as a Serializable, so the form is filled at once and no request
        // is made.
        Bundle bundle = new Bundle();
        bundle.putSerializable(CLINET_INFO_DAO,dataBean);
        Intent intent = new Intent(context,UpdateClientActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upadte_client);

        // Must run before initView, which reads clientInfodao and customer_id to choose between
        // filling the form directly and requesting the client.
        initResultData();
        initView();
        initListener();
    }

    /**
     * 读取传入的客戶数据
     */
    public void initResultData(){
        Intent intent = getIntent();
        if(intent == null){
            return;
        }

        // A missing extra gives null here. That is the case for the customer-ID jump.
        clientInfodao = (ClientInfoDao.DataBean)intent.getSerializableExtra(CLINET_INFO_DAO);

        Bundle bundle = intent.getExtras();
        if(bundle == null){
            return;
        }

        // When the bundle has no CUSTOMER_ID key this gives null and replaces the "0" default.
        // This happens when the screen is opened through the DataBean jump.
        customer_id = bundle.getString(CUSTOMER_ID);
    }

    /**
     *  初始化界面
     */
    public void initView(){
        initBindView();
        initDefaultHeaderView(getString(R.string.update_client));
        // Toggles the optional section once at start, so the section's starting visibility is the
        // opposite of the layout's, and the label is set to match.
        showMoreLay();
        // Returns at once when clientInfodao is null, so the form is filled immediately only in
        // the DataBean case.
        initClientView(clientInfodao);
        if(clientInfodao == null && !Utils.isEmpty(customer_id)){
            // Opened by customer ID: the form is filled once the client's details arrive.
            ClientApiManager.reqClientInfo(this, customer_id, new CallBackInterface() {
                @Override
                public void onFinish(Object object) {
                    // A null result leaves the form empty. customerManager then also stays null,
                    // so saving is blocked until a manager is picked.
                    if(object == null) return;
                    clientInfodao = ((ClientInfoDao) object).getData();
                    initClientView(clientInfodao);
                }
            });
        }
    }

    /**
     * 显示客戶數據
     */
    public void initClientView(ClientInfoDao.DataBean dataBean){

        // Also guards the asynchronous call from the request callback in initView.
        if(dataBean == null){
            return;
        }

        String name = dataBean.getName();
        String phone = dataBean.getPhone();

        view_name              .setValueStr(name);
        view_phone             .setValueStr(phone);

        String customer_manager_structure_desc = dataBean.getCustomer_manager_structure_desc();
        view_manager_structure .setValueStr(customer_manager_structure_desc);

        ClientInfoDao.DataBean.ManagerBean managerBean = dataBean.getManager();
        // Rebuilds a ManagerDao.DataBean from the loaded manager so the client can be saved
        // without picking again. is_partner is copied because ClientUtils.isPartnerTip reads it
        // when the structure field is tapped.
        if(managerBean != null){

            String manager_name = managerBean.getRealname();
            view_customer_manager.setValueStr(manager_name);
            customerManager = new ManagerDao.DataBean();
            customerManager.setId(managerBean.getId());
            customerManager.setStructure_id(managerBean.getStructure_id());
            customerManager.setRealname(managerBean.getRealname());
            customerManager.setIs_partner(managerBean.getIs_partner());
        }

        String recommend_code = dataBean.getRecommend_code();
        view_recommend         .setValueStr(recommend_code);
        // Always created, even for an empty code. saveClient only sends its num when the recommend
        // field's text is not empty.
        recommend = new ManagerDao.DataBean();
        recommend.setNum(recommend_code);

        if(!Utils.isEmpty(dataBean.getSex())){
            // Only "1" shows "男"; any other non-empty value, such as "0", shows "女". saveClient
            // maps back with "男" to "1" and anything else to "0".
            String sex = dataBean.getSex().equals("1") ? "男" : "女";
            view_sex               .setValueStr(sex);
        }else{
            view_sex               .setValueStr("");
        }

        view_birthday          .setValueStr(dataBean.getBirthday());
        view_phone2            .setValueStr(dataBean.getPhone2());
        view_phone3            .setValueStr(dataBean.getPhone3());
        view_job               .setValueStr(dataBean.getJob());
        view_paperwork_type    .setValueStr(dataBean.getPaperwork_type());
        view_idcard            .setValueStr(dataBean.getIdcard());
        // Turns the stored country type into display text, which saveClient turns back into a type
        // with OperationUtils.getCountryType. The same text then decides which address fields are
        // shown.
        String countryStr      = OperationUtils.getCountryStr(dataBean.getCountry_type());
        view_address_country   .setValueStr(countryStr);
        showOrHindAddress(countryStr);
        view_address_province  .setValueStr(dataBean.getAddress_province());
        view_address_city      .setValueStr(dataBean.getAddress_city());
        view_address_detail    .setValueStr(dataBean.getAddress_detail());
        view_email             .setValueStr(dataBean.getEmail());
        view_intentional_activity.setValueStr(dataBean.getIntentional_activity());

        ClientInfoDao.DataBean.ProductBean productBean = dataBean.getProduct();
        // Without a product bean the product field keeps whatever text it had.
        if(productBean != null){
            String product_name = productBean.getProduct_name();
            view_intentional_product_id.setValueStr(product_name);
        }
        view_configurable_funds.setValueStr(dataBean.getConfigurable_funds());
        view_currency          .setValueStr(dataBean.getCurrency());
        view_source            .setValueStr(dataBean.getSource());
        view_visiting_way      .setValueStr(dataBean.getVisiting_way());
        view_risk_level        .setValueStr(dataBean.getRisk_level());
        view_wechar            .setValueStr(dataBean.getWechat());

    }


    /**
     * 切换家庭地址模式
     * @param countryStr
     */
    public void showOrHindAddress( String countryStr){

        // Compares the displayed country text with the country_2 string. Only an exact match hides
        // the province and city fields, and hidden fields are still read and sent by saveClient.
        if(MyApp.getApp().getString(R.string.country_2).equals(countryStr)){
            Utils.hindView(view_address_province);
            Utils.hindView(view_address_city);
        }else{
            Utils.showView(view_address_province);
            Utils.showView(view_address_city);
        }
    }

    /**
     *  初始化监听
     */
    public void initListener(){
        txt_add_more.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        /** 客戶經理*/
        view_customer_manager.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManagerActivity.jump(UpdateClientActivity.this,ManagerActivity.TYPE_CUSTOMER);
            }
        });

        /**推薦人*/
        view_recommend.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManagerActivity.jump(UpdateClientActivity.this,ManagerActivity.TYPE_PARENT);
            }
        });

        /**性別*/
        view_sex.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationUtils.selectSex(UpdateClientActivity.this, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        view_sex.setValueStr((String)object);
                    }
                });
            }
        });

        /**國籍*/
        view_address_country.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationUtils.selectCountry(UpdateClientActivity.this, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        // An empty choice is ignored, so the country and the address layout stay
                        // as they were.
                        String countryStr = (String)object;
                        if(Utils.isEmpty(countryStr)){
                            return;
                        }
                        view_address_country.setValueStr(countryStr);
                        showOrHindAddress(countryStr);
                    }
                });
            }
        });

        /**家庭住址-省*/
        view_address_province.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProvinces();
            }
        });

        /**家庭住址-市*/
        view_address_city.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCitys();
            }
        });

        /**意向产品*/
        view_intentional_product_id.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductListActivity.jump(UpdateClientActivity.this);
            }
        });

        /**可配置资金-币种*/
        view_currency.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen label is stored as the field text and sent as-is in saveClient.
                String [] menu = new String[]{
                        "美元",
                        "港币",
                        "人民币"
                };
                Utils.showMenuDialog(UpdateClientActivity.this, "请选择币种", menu, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        view_currency.setValueStr((String)object);
                    }
                });
            }
        });

        /**拜访方式*/
        view_visiting_way.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationUtils.selectFollowType(UpdateClientActivity.this, OperationUtils.TYPE_CALLBACK, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        // Only the type name is kept, so saveClient sends the display name rather
                        // than an id.
                        if(object == null){
                            return;
                        }
                        FollowTypeDao followTypeDao = (FollowTypeDao)object;
                        view_visiting_way.setValueStr(followTypeDao.getTypeName());
                    }
                });
            }
        });


        /**风险测评*/
        view_risk_level.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OperationUtils.selectRiskLevel(UpdateClientActivity.this, new CallBackInterface() {
                    @Override
                    public void onFinish(Object object) {
                        view_risk_level.setValueStr((String)object);
                    }
                });
            }
        });


        // Structures depend on the customer manager, so a manager must be chosen first. If
        // ClientUtils.isPartnerTip returns true the structure screen is not opened; otherwise the
        // manager's id is passed as a string.
        view_manager_structure.setLayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(customerManager == null){
                    LogInputUtil.showOfficialToast(getString(R.string.please_select_manager));
                    return;
                }

                /**判断是否是合伙人经理*/
                if(ClientUtils.isPartnerTip(UpdateClientActivity.this,customerManager)){
                    return;
                }
                StructuresActivity.jump(UpdateClientActivity.this,customerManager.getId()+"");
            }
        });


    }

    /**获取请求的产品信息*/
    @Override
    public void selectProductResult(ProductDao.DataBean dataBean){
        // dataBean is dereferenced without a check. Once set, productDao takes priority over the
        // loaded client's product in saveClient.
        productDao = dataBean;
        view_intentional_product_id.setValueStr(productDao.getProduct_name());
    }

    /**
     * Override of a BaseViewActivity hook. The type matches the TYPE_PARENT or TYPE_CUSTOMER value
     * that initListener passed to ManagerActivity.jump; any other type is ignored.
     */
    @Override
    public void selectManagerResult(ManagerDao.DataBean managerDao, int type) {
        if(managerDao == null){
            return;
        }

        if(type == ManagerActivity.TYPE_PARENT){
            recommend = managerDao;
            view_recommend.setValueStr(managerDao.getRealname());
        } else if(type == ManagerActivity.TYPE_CUSTOMER){
            // Clears the structure picked for the previous manager, so that unless a new structure
            // is picked, saveClient uses the new manager's structure_id. The structure field is
            // refilled from the manager's structure_name.
            structuresDao = null;
            customerManager = managerDao;
            // Shows the name and number joined with no separator, for example realname "A" and num
            // "12" display as "A12".
            view_customer_manager.setValueStr(managerDao.getRealname() + managerDao.getNum());
            view_manager_structure.setValueStr(managerDao.getStructure_name());
        }
    }


    /**获取选中的架构*/
    @Override
    public void selectStructuresResult(StructuresDao.DataBean dataBean) {
       // A null pick leaves both the chosen structure and the displayed text unchanged.
       if(dataBean == null){
           return;
       }
      this.structuresDao = dataBean;
      view_manager_structure.setValueStr(structuresDao.getName());
    };


    @Override
    public void onClick(View view) {
        // Only the add-more label and the submit button are registered on this listener; other ids
        // fall through with no action.
        switch (view.getId()){
            case R.id.txt_add_more:
                showMoreLay();
                break;

            case R.id.btn_submit:
                saveClient();
                break;
        }
    }

    /**
     * 显示更多
     */
    public void showMoreLay(){
        // A field that is merely INVISIBLE counts as shown and gets hidden. Only GONE leads to
        // showing.
        if(View.GONE == lay_add_client_minor.getVisibility()){
            Utils.showView(lay_add_client_minor);
            Utils.setTextViewStrDefault(txt_add_more,getString(R.string.put));
        }else{
            Utils.hindView(lay_add_client_minor);
            Utils.setTextViewStrDefault(txt_add_more,getString(R.string.add_more));
        }
    }

    /**
     *  请求更新客戶
     */
    public void saveClient(){

        String nameStr            = view_name.getValueStr();
        String phoneStr           = view_phone.getValueStr();
        // Name and phone are the only fields that are always required; every other field may be
        // empty.
        if(Utils.isEmpty(nameStr) || Utils.isEmpty(phoneStr)){
            LogInputUtil.showOfficialToast(getString(R.string.client_phone_and_name_not_null));
            return;
        }


        if(customerManager == null){
            LogInputUtil.showOfficialToast(getString(R.string.please_select_manager));
            return;
        }
        // customerManager is non-null past the check above; its id is turned into a string by
        // concatenation.
        String customer_manager_id = customerManager.getId() + "";

        String num = "";
        if(!Utils.isEmpty(view_recommend.getValueStr()) && recommend != null){
            num = recommend.getNum();
        }


        ClientInfoDao.DataBean dataBean = new ClientInfoDao.DataBean();
        String structuresStr = "";
        // For example, a manager with structure_id 5 and no structure picked sends "5". A picked
        // structure sends its own id instead.
        if(structuresDao == null){
            structuresStr = customerManager.getStructure_id() + "";
        }else{
            structuresStr = structuresDao.getId();
        }
        LogInputUtil.e(TAG,"structuresStr = " + structuresStr);
        dataBean.setCustomer_manager_structure(structuresStr);


        String productStr = "";
        // The product id is sent only while the product field shows text; otherwise an empty
        // string is sent. If the loaded client has no product bean and nothing was picked, the id
        // is also empty.
        if(!Utils.isEmpty(view_intentional_product_id.getValueStr())){
            /**如果等于空，则使用之前的意向产品id，否则使用上一页面选中的意向产品id*/
            if(productDao == null){
                ClientInfoDao.DataBean.ProductBean productBean = clientInfodao.getProduct();
                if(productBean != null){
                    productStr = productBean.getProduct_id() + "";
                }
            }else{
                productStr = productDao.getProduct_id() + "";
            }
        }
        dataBean.setIntentional_product_id(productStr);

        String customerId = "";
        // When the screen was opened by customer ID only and the details have not arrived,
        // clientInfodao is null and customer_id from the extras is sent; with no extras at all it
        // keeps its default of "0".
        if(clientInfodao == null){
            customerId = customer_id + "";
        }else{
            customerId = clientInfodao.getCustomer_id();
        }
        dataBean.setCustomer_id(customerId);

        dataBean.setName(nameStr);
        dataBean.setPhone(phoneStr);
        dataBean.setCustomer_manager_id(customer_manager_id);

        dataBean.setRecommend_code(num);

        /**添加可选项*/
        if(!Utils.isEmpty(view_sex.getValueStr())){
            // Maps the display text back to the stored code, the reverse of initClientView.
            dataBean.setSex(view_sex.getValueStr().equals("男") ? "1" : "0");
        }else{
            dataBean.setSex("");
        }
        dataBean.setBirthday(view_birthday.getValueStr());
        dataBean.setPhone2(view_phone2.getValueStr());
        dataBean.setPhone3(view_phone3.getValueStr());
        dataBean.setJob(view_job.getValueStr());

        String paperwork_typeStr = view_paperwork_type   .getValueStr();
        dataBean.setPaperwork_type(paperwork_typeStr);
        String  idcardStr        = view_idcard           .getValueStr();
        dataBean.setIdcard(idcardStr);
        // The ID type and the ID number must be filled together or left empty together. For
        // example, a type with no number shows input_id_number and returns before any request,
        // dropping the half-built bean.
        boolean isNullPaperworkType= Utils.isEmpty(paperwork_typeStr);
        boolean isNullIdcard       = Utils.isEmpty(idcardStr);

        if(!isNullPaperworkType && isNullIdcard){
            LogInputUtil.showOfficialToast(getString(R.string.input_id_number));
            return;
        }

        if(isNullPaperworkType && !isNullIdcard){
            LogInputUtil.showOfficialToast(getString(R.string.input_id_type));
            return;
        }


        /**国家*/
        dataBean.setCountry_type(OperationUtils.getCountryType(view_address_country.getValueStr()));
        dataBean.setAddress_province(view_address_province  .getValueStr());
        dataBean.setAddress_city(view_address_city      .getValueStr());
        dataBean.setAddress_detail(view_address_detail    .getValueStr());
        dataBean.setEmail(view_email             .getValueStr());
        dataBean.setIntentional_activity(view_intentional_activity.getValueStr());
        String configurable_funds= view_configurable_funds.getValueStr();
        dataBean.setConfigurable_funds(configurable_funds);
        String currency          = view_currency          .getValueStr();
        dataBean.setCurrency(currency);

        boolean isNullFunds      = Utils.isEmpty(configurable_funds);
        boolean isNullCurrency   = Utils.isEmpty(currency);

        // Funds need a currency, but a currency without funds passes. For example, funds "1000"
        // with an empty currency stops with input_currency.
        if(!isNullFunds && isNullCurrency){
            LogInputUtil.showOfficialToast(getString(R.string.input_currency));
            return;
        }

        dataBean.setSource(view_source            .getValueStr());
        dataBean.setVisiting_way(view_visiting_way      .getValueStr());
        dataBean.setRisk_level(view_risk_level        .getValueStr());
        dataBean.setWechat(view_wechar            .getValueStr());



        // Reached only after every check above passes, so each early return sends nothing.
        reqUpadteClient(dataBean);
    }


    /**
     * 请求省份信息
     */
    public void  getProvinces(){

        // Choosing a province replaces the province text and clears the city. Cancelling, which
        // gives a null result, leaves both unchanged.
        OperationUtils.showProvincesDialog(this,new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if(object == null){
                    return;
                }

                // Kept so getCitys can open the city list for this province; the city field is
                // cleared, as the city chosen before belongs to the province chosen before.
                provincesBean = (CityDao.ProvincesBean)object;

                if(provincesBean == null){
                    return;
                }

                /**城市切换*/
                view_address_province.setValueStr(provincesBean.getProvinceName());
                view_address_city.setValueStr("");
                List<CityDao.ProvincesBean.CitysBean> citysBeans = provincesBean.getCitys();
                // Nothing runs after this check, so the city list is only read again when getCitys
                // opens the city dialog.
                if(citysBeans == null || citysBeans.size() < 0){
                     return;
                }
            }
        });
    }


    public void getCitys(){

        // provincesBean is set only in getProvinces, so even when the loaded client already has a
        // province, the city picker stays closed until a province is chosen on this screen.
        if(provincesBean == null){
            LogInputUtil.showOfficialToast("请先选择省份");
            return;
        }

        OperationUtils.showCityDialog(this,provincesBean,new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
               // A null result leaves the city text as it was.
               if(object == null){
                   return;
               }

               String cityName = (String)object;
               view_address_city.setValueStr(cityName);
            }
        });
    }

    /**
     *  請求更新客戶資料
     */
    public void reqUpadteClient(ClientInfoDao.DataBean dataBean){

        // A null reply leaves the screen open with the form intact, so the user can submit again.
        ClientApiManager.upadteClient(this, dataBean, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if(object == null){
                    return;
                }

                InputDao inputDao = (InputDao)object;
                LogInputUtil.showOfficialToast(inputDao.getMsg());
                // The broadcast is sent before finish, so screens listening for
                // BROADCAST_SYNC_UPDATE_CLIENTELE are told of the change before this screen
                // closes.
                BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_SYNC_UPDATE_CLIENTELE);
                finish();
            }
        });

    }


}
