/*
 * Room DAO for MediaEntity rows keyed by a kind string: a bulk insert, plus one capped read in
 * stored order and one capped shuffled read.
 */
package com.seldelix.new_data_makeup_260403_1913.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_data_makeup_260403_1913.entitys.MediaEntity;

import java.util.List;

@Dao
public interface MediaEntityDao {

    /**
     * Default ABORT conflict strategy: a row whose primary key already exists makes the insert
     * throw.
     */
    @Insert
    void insert(List<MediaEntity> list);

    /**
     * The first rows of a kind, in stored order (the home tab's videos).
     */
    @Query("SELECT * FROM MediaEntity WHERE kind = :kind LIMIT :limit")
    List<MediaEntity> queryByKind(String kind, int limit);

    /**
     * Rows of a kind at random (the video list).
     */
    @Query("SELECT * FROM MediaEntity WHERE kind = :kind ORDER BY RANDOM() LIMIT :limit")
    List<MediaEntity> getRandomMediaByKind(String kind, int limit);
}
