/*
 * Room DAO that finds city rows by their Chinese city name, either exactly or by trying a short
 * and a full form.
 */
package com.seldelix.new_data_makeup_260403_1913.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.seldelix.new_data_makeup_260403_1913.entitys.WeatherCityEntity;

import java.util.List;

@Dao
public interface WeatherCityDao {

    /**
     * Several rows can share a name, so the result is a list, which is empty when nothing matches.
     */
    @Query("SELECT * FROM WeatherCityEntity WHERE city = :cityName")
    List<WeatherCityEntity> query(String cityName);

    /**
     * The looser match: the name without its suffix (杭州 for 杭州市) or the full name.
     */
    @Query("SELECT * FROM WeatherCityEntity WHERE city = :shortName OR city = :fullName")
    List<WeatherCityEntity> query(String shortName, String fullName);
}
