/*
 * Room entity for one diary entry: the day it belongs to, a local image path, free text and a
 * creation timestamp in milliseconds. Unlike the hair and media entities it is not Serializable.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table of outfit diaries. diaryDate is "yyyy-MM-dd"; createTime is in milliseconds.
 */
@Entity
public class OutfitDiaryEntity {

    /**
     * Stays 0 until insert, when autoGenerate assigns the row id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Zero-padded yyyy-MM-dd text sorts as plain strings in calendar order, so day ordering needs
     * no date parsing.
     */
    private String diaryDate;
    private String imagePath;
    private String content;
    /**
     * Millisecond precision lets two entries on the same diaryDate still be ordered by when they
     * were written.
     */
    private long createTime;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDiaryDate() {
        return diaryDate;
    }

    public long getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDiaryDate(String diaryDate) {
        this.diaryDate = diaryDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
