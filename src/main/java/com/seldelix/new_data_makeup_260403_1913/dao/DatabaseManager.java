/*
 * Holds the app's single Room database over five entity tables and hands out one DAO per table.
 * getInstance builds it lazily with double-checked locking. Room's onCreate callback fires only
 * when the database file is first created, and it streams a bundled CSV asset into the city table
 * through raw ContentValues inserts. Those inserts bypass the entity class, so the column names
 * written there must match WeatherCityEntity's columns.
 */
package com.seldelix.new_data_makeup_260403_1913.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seldelix.new_data_makeup_260403_1913.entitys.ArticleEntity;
import com.seldelix.new_data_makeup_260403_1913.entitys.HairEntity;
import com.seldelix.new_data_makeup_260403_1913.entitys.MediaEntity;
import com.seldelix.new_data_makeup_260403_1913.entitys.OutfitDiaryEntity;
import com.seldelix.new_data_makeup_260403_1913.entitys.WeatherCityEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app's Room database. Queries run on the calling thread (main thread included). On creation
 * the WeatherCityEntity table is filled from assets/China-City-List-latest.csv.
 */
@Database(entities = {ArticleEntity.class, MediaEntity.class, HairEntity.class,
        OutfitDiaryEntity.class, WeatherCityEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    // volatile makes the instance written inside the lock visible to threads that read it without
    // locking in the first null check.
    private static volatile DatabaseManager instance;

    public abstract ArticleDao getArticleEntityDao();

    public abstract MediaEntityDao getMediaEntityDao();

    public abstract HairEntityDao getHairEntityDao();

    public abstract OutfitDiaryDao getOutfitDiaryDao();

    public abstract WeatherCityDao getWeatherCityDao();

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // Uses the application context so the long-lived database keeps no reference
                    // to a short-lived caller such as an activity.
                    Context app = context.getApplicationContext();
                    instance = Room.databaseBuilder(app, DatabaseManager.class, "makeup.db")
                            .allowMainThreadQueries()
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // Runs once per new database file; later opens of an existing
                                    // file do not reload the cities.
                                    insertCities(app, db);
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * CSV columns: Location_ID, Location_Name_EN, Location_Name_ZH, ISO_3166_1, Country_Region_EN,
     * Country_Region_ZH, Adm1_Name_EN, Adm1_Name_ZH, Adm2_Name_EN, Adm2_Name_ZH, Timezone,
     * Latitude, Longitude, AD_code. The header line is skipped, and so is any line with fewer
     * columns.
     */
    private static void insertCities(Context context, SupportSQLiteDatabase db) {
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                context.getAssets().open("China-City-List-latest.csv"), StandardCharsets.UTF_8))) {
            // Discards the header line; on an empty file this returns null and the loop below
            // never runs.
            br.readLine();
            String line;
            while ((line = br.readLine()) != null) {
                // Limit -1 keeps trailing empty fields, so a row ending in an empty AD_code still
                // yields 14 parts; the default split would drop them and the row would then be
                // skipped.
                String[] c = line.split(",", -1);
                if (c.length < 14) {
                    continue;
                }
                ContentValues v = new ContentValues();
                v.put("code", c[0]);
                v.put("city_pinyin", c[1]);
                v.put("city", c[2]);
                v.put("country_abbreviation", c[3]);
                v.put("country_en", c[4]);
                v.put("country", c[5]);
                v.put("region_pinyin", c[6]);
                v.put("region", c[7]);
                v.put("city_pinyin_2", c[8]);
                v.put("city_2", c[9]);
                // Index 10, the timezone column, is not stored.
                v.put("latitude", c[11]);
                v.put("longitude", c[12]);
                v.put("postalCode", c[13]);
                db.insert("WeatherCityEntity", SQLiteDatabase.CONFLICT_ABORT, v);
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged; database creation still completes,
            // keeping whatever city rows were inserted before the failure.
            e.printStackTrace();
        }
    }
}
