/*
 * Static wrappers around the client REST service: each method packs its arguments into a parameter
 * map, or a JSON body for transaction detail, calls the matching method on
 * RetrofitJavaService.clientApi, and enqueues the call with the caller's tag. When a reply
 * arrives, OperationUtils checks that it reports success and then parses it into a response class,
 * which is passed to CallBackInterface.onFinish. onError logs the throwable and passes null. The
 * methods share no state except TAG, so they can be called in any order. Results arrive later
 * through the callback, never as return values.
 */
package com.cyreza.inter.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyreza.inter.dao.AuthlistDao;
import com.cyreza.inter.dao.CallbackDao;
import com.cyreza.inter.dao.ClientDao;
import com.cyreza.inter.dao.ClientInfoDao;
import com.cyreza.inter.dao.FollowDao;
import com.cyreza.inter.dao.InputDao;
import com.cyreza.inter.dao.ManagerDao;
import com.cyreza.inter.dao.ProductDao;
import com.cyreza.inter.dao.ProductListDao;
import com.cyreza.inter.dao.ProductTabDao;
import com.cyreza.inter.dao.StructuresDao;
import com.cyreza.inter.dao.TransactionDetailDao;
import com.cyreza.inter.dao.TransactionStatusDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.retrofit.ResponseCallback;
import com.cyreza.inter.retrofit.RetrofitJavaService;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.MapUtils;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * ClientApi的数据大全
 */
public class ClientApiManager {
    /**
     * Log tag used by every error handler and by the raw-reply logs below. It is public, static
     * and not final, so any code can reassign it.
     */
    public static String TAG = "ClientApiManager";

    //获取客户列表
    public static void reqClientList(Object tag, String customerName, int limit, int page, final CallBackInterface callBackInterface) {
        // Overload for a plain name search. All seven optional filter and sort arguments are
        // passed as null, so reqClientList(tag, "Li", 20, 1, cb) asks only for page 1 of 20 rows
        // matching the name.
        reqClientList(tag, customerName, limit, page, null, null, null, null, null, null, null, callBackInterface);
    }

    /**
     * @param tag
     * @param customerName      客户名称
     * @param limit             数量限制
     * @param page              页码
     * @param isBirthdayMonth   是否本月生日
     * @param riskLevel         风险等级
     * @param transNumberStart  交易涵数开始频率
     * @param transNumberEnd    交易涵数结束频率
     * @param contractDeadline  合同到期天数
     * @param transactionStatus 交易状态
     * @param orderBy           排序
     * @param callBackInterface
     */
    public static void reqClientList(Object tag, String customerName, int limit, int page, String isBirthdayMonth,
                                     String riskLevel, String transNumberStart, String transNumberEnd, String contractDeadline,
                                     String transactionStatus, String orderBy, final CallBackInterface callBackInterface) {

        HashMap<String, Object> map = new HashMap<>();
        MapUtils mapUtils = new MapUtils(map);
        // limit and page are turned into strings by concatenation, so page 2 is stored as "2".
        // followRecordIndex and recallRecordIndex put the raw int values instead.
        mapUtils.put("limit", limit + "");
        mapUtils.put("page", page + "");
        mapUtils.put("name", customerName);
        mapUtils.put("is_birthday_month", isBirthdayMonth);
        mapUtils.put("risk_level", riskLevel);
        mapUtils.put("trans_number_start", transNumberStart);
        mapUtils.put("trans_number_end", transNumberEnd);
        mapUtils.put("contract_deadline", contractDeadline);
        mapUtils.put("transaction_status", transactionStatus);
        mapUtils.put("order_by", orderBy);

        // getMap() hands over the map filled above. Nothing is sent until enqueue below starts the
        // call.
        Call<String> call = RetrofitJavaService.clientApi.reqClientList(mapUtils.getMap());

        // The callback body runs after this method has already returned, so callers must wait for
        // onFinish rather than read anything right after this call.
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                // Only this request passes false as a second argument to isResponseSucceed; the
                // others use the one-argument form. An unsuccessful reply still ends in
                // onFinish(null), so the caller hears back in every case.
                if (!OperationUtils.isResponseSucceed(data, false)) {
                    callBackInterface.onFinish(null);
                    return;
                }
                // The successful reply is parsed into a ClientDao and handed to the caller
                // unchanged.
                ClientDao clientDao = OperationUtils.getBaseResponseDao(data, ClientDao.class);
                callBackInterface.onFinish(clientDao);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "获取客户列表异常 =" + throwable);
                // A failed call also ends in onFinish(null), so in this method null is the single
                // failure value the caller has to test for.
                callBackInterface.onFinish(null);
            }
        });
    }

    //获取客户详情

    public static void reqClientInfo(Object tag, String customerId, final CallBackInterface callBackInterface) {
        Map<String, Object> map = new HashMap();
        // The customer id is the only parameter.
        map.put("customer_id", customerId);
        Call<String> call = RetrofitJavaService.clientApi.reqClientInfo(map);
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                // Here an unsuccessful reply returns without calling onFinish, so the caller hears
                // back only on success or from onError.
                if (!OperationUtils.isResponseSucceed(data)) {
                    return;
                }
                ClientInfoDao clientInfo = OperationUtils.getBaseResponseDao(data, ClientInfoDao.class);
                callBackInterface.onFinish(clientInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "获取客户详情异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * 客户跟进记录列表
     *
     * @param tag
     * @param customerId
     */
    public static void followRecordIndex(Object tag, String customerId, int page, int limit, final CallBackInterface callBackInterface) {
        Map<String, Object> map = new HashMap();
        // limit and page go in as Integer objects rather than strings, and the map is passed to
        // the endpoint as is, without MapUtils.
        map.put("limit", limit);
        map.put("page", page);
        map.put("customer_id", customerId);
        Call<String> call = RetrofitJavaService.clientApi.followRecordIndex(map);
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    callBackInterface.onFinish(null);
                    return;
                }
                // A successful reply becomes a FollowDao; an unsuccessful one or a failed call
                // gives onFinish(null).
                FollowDao follow = OperationUtils.getBaseResponseDao(data, FollowDao.class);
                callBackInterface.onFinish(follow);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "获取客户跟进列表异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * 客户回访记录列表
     *
     * @param tag
     * @param customerId
     * @param page
     * @param limit
     * @param callBackInterface
     */
    public static void recallRecordIndex(Object tag, String customerId, int page, int limit, final CallBackInterface callBackInterface) {
        // Parameters and callback flow match followRecordIndex; only the endpoint and the
        // CallbackDao result type differ.
        Map<String, Object> map = new HashMap();
        map.put("limit", limit);
        map.put("page", page);
        map.put("customer_id", customerId);
        Call<String> call = RetrofitJavaService.clientApi.recallRecordIndex(map);
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    callBackInterface.onFinish(null);
                    return;
                }
                CallbackDao callbackDao = OperationUtils.getBaseResponseDao(data, CallbackDao.class);
                callBackInterface.onFinish(callbackDao);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "获取客户跟进列表异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * 客户跟进记录添加
     *
     * @param tag
     * @param customerId
     * @param followDate     跟进时间
     * @param nextFollowDate 下次跟进时间
     * @param optUserId      负责人ID
     * @param type           客户跟进状态
     * @param recommendProdId
     * @param content
     * @param callBackInterface
     */
    public static void followRecordSave(Object tag, String customerId, String followDate, String nextFollowDate, String optUserId,
                                        String type, String recommendProdId, String content, final CallBackInterface callBackInterface) {
        // Every field is put into the map before validation, so the map is built even when the
        // check below stops the request.
        Map<String, Object> map = new HashMap();
        map.put("customer_id", customerId);
        map.put("follow_date", followDate);
        map.put("next_follow_date", nextFollowDate);
        map.put("opt_user_id", optUserId);
        map.put("type", type);
        map.put("recommend_prod_id", recommendProdId);
        map.put("content", content);

        //判断推荐产品是否选择
        if (Utils.isEmpty(recommendProdId)) {
            LogInputUtil.showOfficialToast("请选择产品");
            return;
        }

        // Reached only when recommendProdId is non-empty according to Utils.isEmpty.
        Call<String> call = RetrofitJavaService.clientApi.followRecordSave(map);
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    callBackInterface.onFinish(null);
                    return;
                }
                // Save endpoints here answer with an InputDao, which the caller gets on success;
                // otherwise the caller gets null.
                InputDao input = OperationUtils.getBaseResponseDao(data, InputDao.class);
                callBackInterface.onFinish(input);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "添加客户跟进异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * 客户回访记录添加
     *
     * @param tag
     * @param customerId
     * @param followDate            回访时间
     * @param nextFollowDate        下次回访时间
     * @param optUserId             负责人ID
     * @param type                  回访类型
     * @param recommendProdId
     * @param content
     * @param consumerSatisfaction
     * @param callBackInterface
     */
    public static void recallRecordSave(Object tag, String customerId, String followDate, String nextFollowDate,
                                        String optUserId, String type, String recommendProdId, String content, String consumerSatisfaction, final CallBackInterface callBackInterface) {
        // Same fields as followRecordSave plus consumer_satisfaction. This method does not check
        // recommendProdId, so the request is sent even with no product chosen.
        Map<String, Object> map = new HashMap();
        map.put("customer_id", customerId);
        map.put("follow_date", followDate);
        map.put("next_follow_date", nextFollowDate);
        map.put("opt_user_id", optUserId);
        map.put("type", type);
        map.put("recommend_prod_id", recommendProdId);
        map.put("content", content);
        map.put("consumer_satisfaction", consumerSatisfaction);
        Call<String> call = RetrofitJavaService.clientApi.recallRecordSave(map);
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    callBackInterface.onFinish(null);
                    return;
                }
                InputDao input = OperationUtils.getBaseResponseDao(data, InputDao.class);
                callBackInterface.onFinish(input);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "添加客户回访异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }



    /**
     * 获取客户经理列表
     *
     * @param tag
     * @param callBackInterface
     */
    public static void indexWithCustomer(Object tag, final CallBackInterface callBackInterface) {
        // An empty map is sent, so the endpoint is called with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        Call<String> call = RetrofitJavaService.clientApi.indexWithCustomer(map);
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    callBackInterface.onFinish(null);
                    return;
                }
                // The reply is parsed into ManagerDao, the same type indexWithParent returns.
                ManagerDao manager = OperationUtils.getBaseResponseDao(data, ManagerDao.class);
                callBackInterface.onFinish(manager);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "获取客户经理列表异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * 获取员工列表
     *
     * @param tag
     * @param callBackInterface
     */
    public static void indexWithParent(Object tag,  final CallBackInterface callBackInterface) {

        // Also sends an empty map and parses a ManagerDao; only the endpoint and the log text
        // differ from indexWithCustomer.
        HashMap<String, Object> map = new HashMap<>();
        Call<String> call = RetrofitJavaService.clientApi.indexWithParent(map);
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    callBackInterface.onFinish(null);
                    return;
                }
                ManagerDao manager = OperationUtils.getBaseResponseDao(data, ManagerDao.class);
                callBackInterface.onFinish(manager);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "获取员工列表异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * 产品列表
     *
     * @param tag
     * @param callBackInterface
     */
    public static void listWithCustomer(Object tag, final CallBackInterface callBackInterface) {
        // Sends an empty map; a successful reply is parsed into a ProductDao.
        HashMap<String, Object> map = new HashMap<>();
        Call<String> call = RetrofitJavaService.clientApi.listWithCustomer(map);
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    callBackInterface.onFinish(null);
                    return;
                }
                ProductDao product = OperationUtils.getBaseResponseDao(data, ProductDao.class);
                callBackInterface.onFinish(product);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "获取产品列表异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }


    /**
     * 添加客户
     *
     * @param tag
     * @param info
     * @param callBackInterface
     */
    public static void saveClient(Object tag, ClientInfoDao.DataBean info, final CallBackInterface callBackInterface) {
        // Each key mirrors a getter on ClientInfoDao.DataBean and is filled through MapUtils, as
        // in reqClientList.
        HashMap<String, Object> map = new HashMap<>();
        MapUtils mapUtils = new MapUtils(map);
        mapUtils.put("name", info.getName());
        mapUtils.put("phone", info.getPhone());
        mapUtils.put("customer_manager_id", info.getCustomer_manager_id());
        mapUtils.put("recommend_code", info.getRecommend_code());
        mapUtils.put("sex", info.getSex());
        mapUtils.put("birthday", info.getBirthday());
        mapUtils.put("phone2", info.getPhone2());
        mapUtils.put("phone3", info.getPhone3());
        mapUtils.put("job", info.getJob());
        mapUtils.put("paperwork_type", info.getPaperwork_type());
        mapUtils.put("idcard", info.getIdcard());

        String country_type = info.getCountry_type(); //国籍类型1国内2国外
        mapUtils.put("country_type", country_type);
        // When country_type is "2", province and city on the caller's own info object are
        // overwritten with empty strings before they are read. The request then carries "" for
        // both, and the caller's object keeps the cleared values after the call.
        if (country_type.equals("2")) {
            info.setAddress_province("");
            info.setAddress_city("");
        }

        // These reads must stay after the clearing step above. Moved before it, a record with
        // country_type "2" would send its old province and city.
        mapUtils.put("address_province", info.getAddress_province());
        mapUtils.put("address_city", info.getAddress_city());

        mapUtils.put("address_detail", info.getAddress_detail());
        mapUtils.put("email", info.getEmail());
        mapUtils.put("intentional_activity", info.getIntentional_activity());
        mapUtils.put("intentional_product_id", info.getIntentional_product_id());
        mapUtils.put("configurable_funds", info.getConfigurable_funds());
        mapUtils.put("currency", info.getCurrency());
        mapUtils.put("source", info.getSource());
        mapUtils.put("visiting_way", info.getVisiting_way());
        mapUtils.put("risk_level", info.getRisk_level());
        mapUtils.put("customer_manager_structure", info.getCustomer_manager_structure());

        // Sent to the save endpoint. On success the caller gets an InputDao, otherwise null.
        Call<String> call = RetrofitJavaService.clientApi.save(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    callBackInterface.onFinish(null);
                    return;
                }
                InputDao input = OperationUtils.getBaseResponseDao(data, InputDao.class);
                callBackInterface.onFinish(input);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "添加客户异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * Edits an existing customer. It sends the saveClient field set plus customer_id and wechat,
     * written straight into the map without MapUtils, to the update endpoint. A null info returns
     * at once and onFinish is never called.
     */
    public static void upadteClient(Object tag, ClientInfoDao.DataBean info, final CallBackInterface callBackInterface) {

        if (info == null) {
            return;
        }

        Map<String, Object> map = new HashMap();
        map.put("customer_id", info.getCustomer_id());
        map.put("name", info.getName());
        map.put("phone", info.getPhone());
        map.put("customer_manager_id", info.getCustomer_manager_id());
        map.put("recommend_code", info.getRecommend_code());
        map.put("sex", info.getSex());
        map.put("birthday", info.getBirthday());
        map.put("phone2", info.getPhone2());
        map.put("phone3", info.getPhone3());
        map.put("job", info.getJob());
        map.put("paperwork_type", info.getPaperwork_type());
        map.put("idcard", info.getIdcard());

        String country_type = info.getCountry_type();//国籍类型（1国内 2国外）
        map.put("country_type", country_type);
        // Same clearing as in saveClient, and it likewise changes the caller's info object.
        if (country_type.equals("2")) {
            info.setAddress_province("");
            info.setAddress_city("");
        }

        map.put("address_province", info.getAddress_province());
        map.put("address_city", info.getAddress_city());

        map.put("address_detail", info.getAddress_detail());
        map.put("email", info.getEmail());
        map.put("intentional_activity", info.getIntentional_activity());
        map.put("intentional_product_id", info.getIntentional_product_id());
        map.put("configurable_funds", info.getConfigurable_funds());
        map.put("currency", info.getCurrency());
        map.put("source", info.getSource());
        map.put("visiting_way", info.getVisiting_way());
        map.put("risk_level", info.getRisk_level());
        map.put("customer_manager_structure", info.getCustomer_manager_structure());
        // wechat is sent only on update; saveClient does not include it.
        map.put("wechat", info.getWechat());

        Call<String> call = RetrofitJavaService.clientApi.update(map);
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    callBackInterface.onFinish(null);
                    return;
                }
                InputDao input = OperationUtils.getBaseResponseDao(data, InputDao.class);
                callBackInterface.onFinish(input);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "添加客户异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }


    /**
     * 编辑弹窗列表
     *
     * @param tag
     * @param callBackInterface
     */
    public static void listDialog(Object tag, String type, String value, final CallBackInterface callBackInterface) {
        HashMap<String, Object> map = new HashMap<>();
        MapUtils mapUtils = new MapUtils(map);
        // The value argument is sent under the key "id", next to type.
        mapUtils.put("type", type);
        mapUtils.put("id", value);
        Call<String> call = RetrofitJavaService.clientApi.listDialog(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                // An unsuccessful reply returns without calling onFinish, as in reqClientInfo. A
                // failed call still gives null.
                if (!OperationUtils.isResponseSucceed(data)) {
                    return;
                }
                // A successful reply is parsed into StructuresDao.
                StructuresDao structures = OperationUtils.getBaseResponseDao(data, StructuresDao.class);
                callBackInterface.onFinish(structures);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "获取部门列表异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * 修改密码
     *
     * @param tag
     * @param oldPwd
     * @param newPwd
     * @param callBackInterface
     */
    public static void updatePassword(Object tag, String oldPwd, String newPwd, final CallBackInterface callBackInterface) {
        HashMap<String, Object> map = new HashMap<>();
        MapUtils mapUtils = new MapUtils(map);
        // Both passwords are passed through as given; this method checks neither emptiness nor
        // equality.
        mapUtils.put("old_pwd", oldPwd);
        mapUtils.put("new_pwd", newPwd);
        Call<String> call = RetrofitJavaService.clientApi.updatePassword(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    return;
                }
                // On success the caller gets an InputDao. An unsuccessful reply produces no
                // callback, and a failed call gives null.
                InputDao input = OperationUtils.getBaseResponseDao(data, InputDao.class);
                callBackInterface.onFinish(input);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "修改密码异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * Requests the permission list with an empty parameter map. Success yields an AuthlistDao, an
     * unsuccessful reply gives no callback, and a failed call gives onFinish(null).
     */
    public static void authlist(Object tag, final CallBackInterface callBackInterface) {
        HashMap<String, Object> map = new HashMap<>();
        MapUtils mapUtils = new MapUtils(map);
        Call<String> call = RetrofitJavaService.clientApi.authlist(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    return;
                }
                AuthlistDao authlistDao = OperationUtils.getBaseResponseDao(data, AuthlistDao.class);
                callBackInterface.onFinish(authlistDao);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "获取用户权限列表异常 ：" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * Fetches the product library tabs with an empty parameter map. The callback rules match
     * authlist, and the result type is ProductTabDao.
     */
    public static void indexCategoryGyt(Object tag, final CallBackInterface callBackInterface) {
        HashMap<String, Object> map = new HashMap<>();
        MapUtils mapUtils = new MapUtils(map);
        Call<String> call = RetrofitJavaService.clientApi.indexCategoryGyt(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                if (!OperationUtils.isResponseSucceed(data)) {
                    return;
                }
                ProductTabDao productTabDao = OperationUtils.getBaseResponseDao(data, ProductTabDao.class);
                callBackInterface.onFinish(productTabDao);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "获得产品库 TAB 异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    /**
     * Pages through products of one category, filtered by name, and returns a ProductListDao.
     * Callback rules match authlist.
     */
    public static void indexGyt(Object tag, String categoryId, String productName, int page, int limit, final CallBackInterface callBackInterface) {
        HashMap<String, Object> map = new HashMap<>();
        MapUtils mapUtils = new MapUtils(map);
        // Concatenation leaves a non-null id unchanged but turns a null id into the text "null",
        // which is then sent.
        mapUtils.put("product_category_id", "" + categoryId);
        mapUtils.put("product_name", productName);
        // page and limit become strings, so page 3 with limit 15 goes out as "3" and "15".
        mapUtils.put("page", page + "");
        mapUtils.put("limit", limit + "");

        Call<String> call = RetrofitJavaService.clientApi.indexGyt(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                // The raw reply is logged at error level on every response, before the success
                // check.
                LogInputUtil.e(TAG, "产品列表data =" + data);
                if (!OperationUtils.isResponseSucceed(data)) {
                    return;
                }
                ProductListDao productListDao = OperationUtils.getBaseResponseDao(data, ProductListDao.class);
                callBackInterface.onFinish(productListDao);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "产品列表异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    //客户交易明细-状态
    public static void transactionStatus(Object tag, int type, final CallBackInterface callBackInterface) {
        HashMap<String, Object> map = new HashMap<>();
        MapUtils mapUtils = new MapUtils(map);
        // The int type is sent as text, so 1 becomes "1".
        mapUtils.put("type", "" + type);

        Call<String> call = RetrofitJavaService.clientApi.transactionStatus(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                // The raw reply is logged on every response; a successful one is then parsed into
                // TransactionStatusDao.
                LogInputUtil.e(TAG, "客户交易明细-状态data =" + data);
                if (!OperationUtils.isResponseSucceed(data)) {
                    return;
                }
                TransactionStatusDao transactionStatusDao = OperationUtils.getBaseResponseDao(data, TransactionStatusDao.class);
                callBackInterface.onFinish(transactionStatusDao);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "产品列表异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }

    //客户交易明细
    public static void transactionDetail(Object tag, int detailStatus, int detailType, String customerId, int limit, int page, final CallBackInterface callBackInterface) {

        // This is the only request in this class that sends a JSON body instead of a parameter
        // map. detailStatus and detailType go out as strings under detail_status and detail_type. limit and
        // page stay as JSON numbers: page 1 with limit 10 becomes "page":1,"limit":10.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("detail_status", "" + detailStatus);
        jsonObject.put("detail_type", "" + detailType);
        // customer_id is added only when it is non-empty, so a null or "" id leaves the field out
        // of the JSON body.
        if (!TextUtils.isEmpty(customerId)) {
            jsonObject.put("customer_id", customerId + "");
        }
        jsonObject.put("limit", limit);
        jsonObject.put("page", page);
        // The JSON text is wrapped in an OkHttp RequestBody with a JSON media type and UTF-8
        // charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        // The body goes to the endpoint whole; no parameter map is involved.
        Call<String> call = RetrofitJavaService.clientApi.transactionDetail(requestBody);
        call.enqueue(new ResponseCallback<String>(tag) {
            @Override
            public void onResoponse(String data) {
                LogInputUtil.e(TAG, "客户交易明细-状态data =" + data);
                // Like the other later requests, an unsuccessful reply returns without calling
                // onFinish.
                if (!OperationUtils.isResponseSucceed(data)) {
                    return;
                }
                // A successful reply is parsed into TransactionDetailDao and passed to the caller.
                TransactionDetailDao transactionDetailDao = OperationUtils.getBaseResponseDao(data, TransactionDetailDao.class);
                callBackInterface.onFinish(transactionDetailDao);
            }

            @Override
            public void onError(Throwable throwable) {
                LogInputUtil.e(TAG, "产品列表异常 =" + throwable);
                callBackInterface.onFinish(null);
            }
        });
    }


}
