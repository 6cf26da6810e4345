package com.cyreza.inter.utils;

import java.util.Map;

/**
 * 请求参数 map 的封装：Retrofit 的 @QueryMap 遇到 null 值会抛异常，所以 null 不直接放进去
 */
public class MapUtils {

    private Map<String, Object> map;

    public MapUtils(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    /**
     * A null value is sent as "".
     */
    public void put(String key, String value) {
        map.put(key, value == null ? "" : value);
    }

    /**
     * A null value is left out of the request; "" is still sent.
     */
    public void putNotNull(String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
