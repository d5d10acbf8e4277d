/*
 * Collects request parameters and serialises them into one JSON object string that callers pass to
 * postJson.
 */
package com.velnelia.lib.http;

import com.alibaba.fastjson.JSONObject;

/**
 * Request body parameters in the order they were set; {@link #build()} gives the JSON text sent
 * with {@code postJson}. String values stay strings, int values become JSON numbers.
 */
public class HttpParams {

    /**
     * fastjson's ordered flag keeps keys in insertion order, so build emits them as they were set.
     */
    private final JSONObject params = new JSONObject(true);

    public HttpParams setParams(String key, String value) {
        // Setting a key again replaces its value but keeps its first position.
        params.put(key, value);
        return this;
    }

    public HttpParams setParams(String key, int value) {
        params.put(key, value);
        return this;
    }

    /** The parameters as a JSON object, e.g. {"mobile":"0812","type":1}. */
    public String build() {
        return params.toJSONString();
    }
}
