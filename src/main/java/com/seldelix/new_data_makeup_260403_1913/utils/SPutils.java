/*
 * Reads a string from utilcode's default SPUtils store, returning defaultValue when the key is
 * absent.
 */
package com.seldelix.new_data_makeup_260403_1913.utils;

import com.blankj.utilcode.util.SPUtils;

public class SPutils {

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }
}
