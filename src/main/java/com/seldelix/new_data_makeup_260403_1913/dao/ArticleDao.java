/*
 * Room DAO over ArticleEntity rows: a bulk insert and update, and reads filtered by the kind
 * column or by a title keyword.
 */
package com.seldelix.new_data_makeup_260403_1913.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.new_data_makeup_260403_1913.entitys.ArticleEntity;

import java.util.List;

@Dao
public interface ArticleDao {

    @Insert
    void insert(List<ArticleEntity> list);

    @Update
    void updateArticles(List<ArticleEntity> list);

    @Query("SELECT * FROM ArticleEntity WHERE kind = :kind")
    List<ArticleEntity> getArticlesByKind(String kind);

    @Query("SELECT * FROM ArticleEntity WHERE kind = :kind LIMIT :limit")
    List<ArticleEntity> queryByKind(String kind, int limit);

    /**
     * Shuffles with SQLite's RANDOM(), so each call can return a different subset; with limit 5
     * and 3 matching rows, all 3 come back.
     */
    @Query("SELECT * FROM ArticleEntity WHERE kind = :kind ORDER BY RANDOM() LIMIT :limit")
    List<ArticleEntity> getRandomArticlesByKind(String kind, int limit);

    /**
     * The keyword is wrapped in % on both sides, so it matches anywhere in the title; a % or _
     * inside the keyword also acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM ArticleEntity WHERE title LIKE '%' || :keyword || '%'")
    List<ArticleEntity> query(String keyword);
}
