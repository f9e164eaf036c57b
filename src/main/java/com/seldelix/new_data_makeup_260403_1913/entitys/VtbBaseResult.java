/*
 * Status reply with a code, a message text and an untyped data payload that callers must convert
 * themselves; it has getters only.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

/**
 * Content API reply of the dataId lookup; code 10000 is success and data holds the URL.
 */
public class VtbBaseResult {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
