/*
 * Plain holder of a status code, a link, an update time, an untyped now value, and daily and
 * hourly lists. The daily entries are the items HomeTimeAdapter renders as dated temperature
 * ranges; the class itself has no logic beyond getters and setters.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

import java.util.List;

public class HeFResult {

    private String code;
    private String fxLink;
    /**
     * Typed as Object, so whatever value is assigned is kept as is and any reader must check and
     * cast it itself.
     */
    private Object now;
    private String updateTime;
    private List<HeF7DayDTO> daily;
    private List<HeF24HDTO> hourly;

    public String getCode() {
        return code;
    }

    public List<HeF7DayDTO> getDaily() {
        return daily;
    }

    public String getFxLink() {
        return fxLink;
    }

    public List<HeF24HDTO> getHourly() {
        return hourly;
    }

    public Object getNow() {
        return now;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDaily(List<HeF7DayDTO> daily) {
        this.daily = daily;
    }

    public void setFxLink(String fxLink) {
        this.fxLink = fxLink;
    }

    public void setHourly(List<HeF24HDTO> hourly) {
        this.hourly = hourly;
    }

    public void setNow(Object now) {
        this.now = now;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
