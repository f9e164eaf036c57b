/*
 * Carries two strings, read through getters; MainActivity saves both to SharedPreferences under
 * hefeng_host and hefeng_key.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

/**
 * Weather API host and key handed out by the content API.
 */
public class WeatherKeyRespone {

    private String host;
    private String key;

    public String getHost() {
        return host;
    }

    public String getKey() {
        return key;
    }
}
