// Stand-in for the app's backend, which cannot be had here: part of the replacement server.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static server.StubServer.abs;
import static server.StubServer.add;
import static server.StubServer.api;
import static server.StubServer.fail;
import static server.StubServer.find;
import static server.StubServer.nextId;
import static server.StubServer.now;
import static server.StubServer.page;
import static server.StubServer.rows;
import static server.StubServer.str;
import static server.StubServer.toInt;
import static server.StubServer.uid;

/**
 * Client host (erp): clients, follow and callback records, structures, managers, products,
 * policies, transactions and user authorities.
 */
class ClientService {

    /** Client fields taken from save/update as sent. */
    static final String[] EDITABLE = {"name", "phone", "phone2", "phone3", "wechat", "sex", "birthday", "job",
            "paperwork_type", "idcard", "country_type", "address_province", "address_city", "address_detail", "email",
            "intentional_activity", "intentional_product_id", "configurable_funds", "currency", "source",
            "visiting_way", "risk_level", "recommend_code", "customer_manager_id", "customer_manager_structure"};
    static final String[] RISK = {"保守型", "稳健型", "平衡型", "成长型", "积极型"};
    static final String[] FOLLOW_TYPES = {"致电", "微信", "上门", "来访", "参加活动", "接线"};

    static void register() {
        api("admin/customers/read", ClientService::read);
        api("admin/customers/followRecordIndex", r -> records(r, "follows"));
        api("admin/customers/followRecordSave", r -> saveRecord(r, "follows", 5));
        api("admin/customers/recallRecordIndex", r -> records(r, "callbacks"));
        api("admin/customers/recallRecordSave", r -> saveRecord(r, "callbacks", 6));
        api("admin/structures/listDialog", ClientService::structures);
        api("admin/users/indexWithParent", r -> managers(r, false));
        api("admin/users/indexWithCustomer", r -> managers(r, true));
        api("admin/customers/index_gyt", ClientService::list);
        api("admin/gyt/index_category_gyt", r -> {
            r.user();
            return rows("product_categories");
        });
        api("admin/gyt/index_gyt", ClientService::products);
        api("admin/customers/save", r -> save(r, null));
        api("admin/customers/update", r -> save(r, r.get("customer_id")));
        api("admin/users/authlist", ClientService::authlist);
        api("admin/customers/transaction_detail", ClientService::transactions);
        api("admin/customers/transaction_status", r -> {
            r.user();
            JSONObject data = new JSONObject(true);
            JSONArray status = new JSONArray();
            for (JSONObject s : rows("transaction_statuses")) {
                JSONObject o = new JSONObject(true);
                o.put("detail_status", s.getIntValue("detail_status"));
                o.put("detail_status_name", str(s, "detail_status_name"));
                status.add(o);
            }
            data.put("type", rows("transaction_types"));
            data.put("status", status);
            return data;
        });
        api("admin/insures/listWithCustomer", r -> {
            r.user();
            return rows("insures");
        });
        // contract files named in the transactions
        for (JSONObject t : rows("transactions")) {
            for (Object f : t.getJSONArray("list")) {
                String url = str((JSONObject) f, "url");
                if (url.startsWith("files/")) {
                    StubServer.files.put(url.substring(6), StubServer.pdf("Contract " + str(t, "contract_no"),
                            str(t, "contract_top_name").replaceAll("[^\\x20-\\x7e]", ""), "Created " + str(t, "create_time")));
                }
            }
        }
    }

    // ---- clients ----

    static List<JSONObject> transactionsOf(String customerId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : rows("transactions")) if (str(t, "customer_id").equals(customerId)) out.add(t);
        return out;
    }

    /** The client as the daos read it: stored fields plus the derived ones. */
    static JSONObject clientOut(JSONObject c) {
        String id = str(c, "customer_id");
        JSONObject o = new JSONObject(true);
        o.put("customer_id", id);
        for (String f : EDITABLE) o.put(f, str(c, f));
        o.put("entry_time", str(c, "entry_time"));
        String lastFollow = "";
        for (JSONObject f : rows("follows")) {
            if (str(f, "customer_id").equals(id) && str(f, "follow_date").compareTo(lastFollow) > 0) lastFollow = str(f, "follow_date");
        }
        String firstInvest = "";
        String lastInvest = "";
        List<JSONObject> deals = transactionsOf(id);
        for (JSONObject t : deals) {
            if (firstInvest.isEmpty() || str(t, "create_time").compareTo(firstInvest) < 0) firstInvest = str(t, "create_time");
            if (str(t, "create_time").compareTo(lastInvest) > 0) lastInvest = str(t, "create_time");
        }
        o.put("last_follow_time", lastFollow);
        o.put("first_invest_time", firstInvest);
        o.put("last_invest_time", lastInvest);
        o.put("transaction_status", deals.isEmpty() ? "新客户" : "老客户");
        JSONObject m = find("users", "id", str(c, "customer_manager_id"));
        o.put("assign_status", m == null ? "未分配" : "已分配");
        o.put("customer_manager_structure_desc", str(find("structures", "id", str(c, "customer_manager_structure")), "name"));
        if (m != null) {
            JSONObject mo = new JSONObject(true);
            mo.put("id", m.getIntValue("id"));
            mo.put("structure_id", m.getIntValue("structure_id"));
            mo.put("realname", str(m, "realname"));
            mo.put("is_partner", m.getIntValue("is_partner"));
            o.put("manager", mo);
        }
        JSONObject p = find("insures", "product_id", str(c, "intentional_product_id"));
        if (p != null) o.put("product", p);
        return o;
    }

    static Object read(StubServer.Req r) {
        r.user();
        JSONObject c = find("clients", "customer_id", r.get("customer_id"));
        if (c == null) throw fail("客户不存在");
        return clientOut(c);
    }

    // name search, filters, order and paging
    static Object list(StubServer.Req r) {
        r.user();
        String name = r.get("name").trim();
        List<String> risks = values(r.get("risk_level"));
        List<String> status = values(r.get("transaction_status"));
        List<String> deadlines = values(r.get("contract_deadline"));
        int minDeals = toInt(r.get("trans_number_start"), -1);
        int maxDeals = toInt(r.get("trans_number_end"), -1);
        String month = new SimpleDateFormat("MM").format(Calendar.getInstance().getTime());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows("clients")) {
            JSONObject o = clientOut(c);
            int deals = transactionsOf(str(c, "customer_id")).size();
            if (!name.isEmpty() && !str(o, "name").contains(name) && !str(o, "phone").contains(name)) continue;
            if ("1".equals(r.get("is_birthday_month")) && !(str(o, "birthday").length() >= 7 && str(o, "birthday").substring(5, 7).equals(month))) continue;
            if (!risks.isEmpty() && !risks.contains(str(o, "risk_level")) && !risks.contains(String.valueOf(Arrays.asList(RISK).indexOf(str(o, "risk_level")) + 1))) continue;
            if (!status.isEmpty() && !status.contains(deals == 0 ? "1" : "2") && !status.contains(str(o, "transaction_status"))) continue;
            if (minDeals >= 0 && deals < minDeals || maxDeals >= 0 && deals > maxDeals) continue;
            if (!deadlines.isEmpty() && !endsWithin(str(c, "customer_id"), deadlines)) continue;
            out.add(o);
        }
        String order = r.get("order_by").equals("entry_time") ? "entry_time" : "last_follow_time";
        out.sort(Comparator.comparing((JSONObject o) -> str(o, order)).thenComparing(o -> toInt(str(o, "customer_id"), 0)).reversed());
        return page(out, r.num("page", 1), r.num("limit", 15));
    }

    static List<String> values(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** A contract of the client ends between today and today + the largest number of days given. */
    static boolean endsWithin(String customerId, List<String> days) {
        int max = 0;
        for (String d : days) max = Math.max(max, toInt(d, 0));
        Calendar cal = Calendar.getInstance();
        String from = StubServer.today();
        cal.add(Calendar.DAY_OF_MONTH, max);
        String to = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        for (JSONObject t : transactionsOf(customerId)) {
            for (String f : new String[]{"zs_contract_end_time", "trusteeship_end"}) {
                String end = str(t, f);
                if (end.length() >= 10 && end.substring(0, 10).compareTo(from) >= 0 && end.substring(0, 10).compareTo(to) <= 0) return true;
            }
        }
        return false;
    }

    static Object save(StubServer.Req r, String customerId) {
        r.user();
        JSONObject c = customerId == null ? new JSONObject(true) : find("clients", "customer_id", customerId);
        if (c == null) throw fail("客户不存在");
        if (r.get("name").trim().isEmpty() || r.get("phone").trim().isEmpty()) throw fail("客户姓名和手机号不能为空");
        if (find("users", "id", r.get("customer_manager_id")) == null) throw fail("请选择客户经理");
        JSONObject same = find("clients", "phone", r.get("phone").trim());
        if (same != null && same != c) throw fail("该手机号的客户已存在");
        for (String f : EDITABLE) c.put(f, r.get(f).trim());
        if (customerId == null) {
            c.put("customer_id", String.valueOf(nextId("clients", "customer_id")));
            c.put("entry_time", now());
            add("clients", c);
        }
        r.msg = customerId == null ? "添加成功" : "修改成功";
        JSONObject data = new JSONObject();
        data.put("customer_id", str(c, "customer_id"));
        return data;
    }

    // ---- follow (follows) and callback (callbacks) records ----

    static Object records(StubServer.Req r, String table) {
        r.user();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : rows(table)) {
            if (!str(f, "customer_id").equals(r.get("customer_id"))) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", f.getIntValue("id"));
            o.put("follow_date", str(f, "follow_date"));
            o.put("next_follow_date", str(f, "next_follow_date"));
            int type = toInt(str(f, "type"), 0);
            o.put("type", type >= 1 && type <= FOLLOW_TYPES.length ? FOLLOW_TYPES[type - 1] : "");
            o.put("content", str(f, "content"));
            if (table.equals("callbacks")) o.put("consumer_satisfaction", str(f, "consumer_satisfaction"));
            JSONObject operator = new JSONObject();
            operator.put("realname", str(find("users", "id", str(f, "opt_user_id")), "realname"));
            o.put("operator", operator);
            JSONObject recommend = new JSONObject();
            recommend.put("product_name", str(find("insures", "product_id", str(f, "recommend_prod_id")), "product_name"));
            o.put("recommend", recommend);
            out.add(o);
        }
        out.sort(Comparator.comparing((JSONObject o) -> str(o, "follow_date")).thenComparing(o -> o.getIntValue("id")).reversed());
        return page(out, r.num("page", 1), r.num("limit", 10));
    }

    static Object saveRecord(StubServer.Req r, String table, int types) {
        JSONObject u = r.user();
        boolean callback = table.equals("callbacks");
        if (find("clients", "customer_id", r.get("customer_id")) == null) throw fail("客户不存在");
        if (r.get("follow_date").isEmpty()) throw fail(callback ? "回访日期不能为空" : "跟进日期不能为空");
        int type = toInt(r.get("type"), 0);
        if (type < 1 || type > types) throw fail(callback ? "请选择回访方式" : "请选择跟进方式");
        if (r.get("content").trim().isEmpty()) throw fail(callback ? "回访内容不能为空" : "跟进内容不能为空");
        JSONObject f = new JSONObject(true);
        f.put("id", nextId(table, "id"));
        f.put("customer_id", r.get("customer_id"));
        f.put("follow_date", r.get("follow_date"));
        f.put("next_follow_date", r.get("next_follow_date"));
        f.put("type", String.valueOf(type));
        f.put("opt_user_id", r.get("opt_user_id").isEmpty() ? uid(u) : r.get("opt_user_id"));
        f.put("recommend_prod_id", r.get("recommend_prod_id"));
        f.put("content", r.get("content"));
        if (callback) f.put("consumer_satisfaction", r.get("consumer_satisfaction"));
        f.put("create_time", now());
        add(table, f);
        r.msg = "添加成功";
        return new JSONObject();
    }

    // ---- structures, managers, products ----

    // the manager's structure and those under it, "-" per level
    static Object structures(StubServer.Req r) {
        r.user();
        JSONObject m = find("users", "id", r.get("id"));
        if (m == null) throw fail("客户经理不存在");
        JSONArray out = new JSONArray();
        addStructure(out, find("structures", "id", str(m, "structure_id")), 0);
        return out;
    }

    static void addStructure(JSONArray out, JSONObject s, int depth) {
        if (s == null) return;
        JSONObject o = new JSONObject(true);
        o.put("id", str(s, "id"));
        o.put("name", new String(new char[depth]).replace("\0", "-") + str(s, "name"));
        out.add(o);
        for (JSONObject c : rows("structures")) {
            if (str(c, "parent_id").equals(str(s, "id"))) addStructure(out, c, depth + 1);
        }
    }

    // every employee, or only the customer managers
    static Object managers(StubServer.Req r, boolean customerManagers) {
        r.user();
        JSONArray out = new JSONArray();
        for (JSONObject u : rows("users")) {
            if (customerManagers && u.getIntValue("is_manager") != 1) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", u.getIntValue("id"));
            o.put("realname", str(u, "realname"));
            o.put("num", str(u, "num"));
            o.put("post_name", str(u, "post_name"));
            o.put("structure_id", u.getIntValue("structure_id"));
            o.put("structure_name", str(find("structures", "id", str(u, "structure_id")), "name"));
            o.put("is_partner", u.getIntValue("is_partner"));
            out.add(o);
        }
        return out;
    }

    static Object products(StubServer.Req r) {
        r.user();
        String category = r.get("product_category_id").equals("null") ? "" : r.get("product_category_id");
        String name = r.get("product_name").trim();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : rows("products")) {
            if (!category.isEmpty() && !str(p, "product_category_id").equals(category)) continue;
            if (!name.isEmpty() && !str(p, "product_name").contains(name)) continue;
            out.add(p);
        }
        return page(out, r.num("page", 1), r.num("limit", 10));
    }

    static Object authlist(StubServer.Req r) {
        JSONObject u = r.user();
        JSONObject course = u.getJSONObject("cms_course");
        if (course == null) {
            course = new JSONObject(true);
            course.put("course_list", true);
            for (int i = 1; i <= 4; i++) course.put("course_list_" + i, true);
        }
        JSONObject admin = new JSONObject();
        admin.put("cms_course", course);
        JSONObject data = new JSONObject();
        data.put("admin", admin);
        return data;
    }

    // JSON body {detail_status, detail_type, customer_id?, limit, page}; 0 means any
    static Object transactions(StubServer.Req r) {
        r.user();
        int status = r.num("detail_status", 0);
        int type = r.num("detail_type", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : rows("transactions")) {
            if (status != 0 && t.getIntValue("detail_status") != status) continue;
            if (type != 0 && t.getIntValue("detail_type") != type) continue;
            if (!r.get("customer_id").isEmpty() && !str(t, "customer_id").equals(r.get("customer_id"))) continue;
            JSONObject o = new JSONObject(true);
            o.putAll(t);
            o.put("customer_id", t.getIntValue("customer_id"));
            JSONObject c = find("clients", "customer_id", str(t, "customer_id"));
            o.put("customer_name", str(c, "name"));
            o.put("customer_phone", str(c, "phone"));
            JSONObject s = find("transaction_statuses", "detail_status", str(t, "detail_status"));
            o.put("detail_status_name", str(s, "detail_status_name"));
            o.put("detail_status_name_color", str(s, "color"));
            JSONArray list = new JSONArray();
            for (Object f : t.getJSONArray("list")) {
                JSONObject fo = new JSONObject(true);
                fo.put("name", str((JSONObject) f, "name"));
                fo.put("url", abs(r, str((JSONObject) f, "url")));
                list.add(fo);
            }
            o.put("list", list);
            if (o.get("money_list") == null) o.put("money_list", new JSONArray());
            out.add(o);
        }
        out.sort(Comparator.comparing((JSONObject o) -> str(o, "create_time")).reversed());
        return page(out, r.num("page", 1), r.num("limit", 10));
    }
}
