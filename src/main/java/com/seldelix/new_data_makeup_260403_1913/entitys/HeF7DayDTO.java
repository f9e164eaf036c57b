/*
 * Has getters only, so its four strings can be filled only reflectively by a deserializer.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

/**
 * One day of the weather forecast's daily list, as the weather API names its fields.
 */
public class HeF7DayDTO {

    /**
     * The temperatures stay text, so parse them before any numeric comparison.
     */
    private String fxDate;
    private String tempMin;
    private String tempMax;
    private String iconDay;

    public String getFxDate() {
        return fxDate;
    }

    public String getTempMin() {
        return tempMin;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getIconDay() {
        return iconDay;
    }
}
