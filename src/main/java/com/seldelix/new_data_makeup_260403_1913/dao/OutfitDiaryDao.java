/*
 * Room DAO for the outfit diary: a full listing, lookup by date or by id, and single-row insert,
 * update and delete.
 */
package com.seldelix.new_data_makeup_260403_1913.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.new_data_makeup_260403_1913.entitys.OutfitDiaryEntity;

import java.util.List;

@Dao
public interface OutfitDiaryDao {

    @Query("SELECT * FROM OutfitDiaryEntity")
    List<OutfitDiaryEntity> queryAll();

    /**
     * The date is matched as an exact string, and entries of that day come back newest createTime
     * first.
     */
    @Query("SELECT * FROM OutfitDiaryEntity WHERE diaryDate = :date ORDER BY createTime DESC")
    List<OutfitDiaryEntity> queryByDate(String date);

    /**
     * One diary by id, or null.
     */
    @Query("SELECT * FROM OutfitDiaryEntity WHERE id = :id")
    OutfitDiaryEntity queryById(long id);

    /**
     * Add.
     */
    @Insert
    void insert(OutfitDiaryEntity entity);

    /**
     * Edit.
     */
    @Update
    void update(OutfitDiaryEntity entity);

    /**
     * Room finds the row to delete by the entity's primary key; the other fields play no part.
     */
    @Delete
    void delete(OutfitDiaryEntity entity);
}
