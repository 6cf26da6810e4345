package com.cyreza.inter.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class JsonUtil {

    public static String getJsonFromObj(Map<String, Object> map) {
        return JSON.toJSONString(map);
    }

    /**
     * The value under key as text; "" when the object or the key is missing.
     */
    public static String getStrFormObj(JSONObject json, String key) {
        if (json == null || key == null) return "";
        String value = json.getString(key);
        return value == null ? "" : value;
    }
}
