/*
 * Status reply of a code and an untyped data payload, with getters only; callers convert data
 * themselves.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

/**
 * Content API reply of the weather-key request; code 10000 is success.
 */
public class VtbBaseRespone {

    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
