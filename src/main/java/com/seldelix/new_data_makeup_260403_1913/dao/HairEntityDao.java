/*
 * Room DAO for HairEntity rows: a bulk insert and two reads capped by a limit.
 */
package com.seldelix.new_data_makeup_260403_1913.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_data_makeup_260403_1913.entitys.HairEntity;

import java.util.List;

@Dao
public interface HairEntityDao {

    @Insert
    void insert(List<HairEntity> list);

    /**
     * Hairs of every kind at random (the 流行发型 page).
     */
    @Query("SELECT * FROM HairEntity ORDER BY RANDOM() LIMIT :limit")
    List<HairEntity> queryList(int limit);

    /**
     * No ORDER BY, so SQLite decides which rows of the kind fill the limit.
     */
    @Query("SELECT * FROM HairEntity WHERE kind = :kind LIMIT :limit")
    List<HairEntity> queryByKind(String kind, int limit);
}
