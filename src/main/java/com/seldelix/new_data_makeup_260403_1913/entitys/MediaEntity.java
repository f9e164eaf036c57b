/*
 * Room entity for one media item: a display name, a kind label and three URL fields, with type
 * choosing whether the row is a video or an image. Serializable, so a whole row can be passed on
 * as one object.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table of photos and videos; type 1 is a video (videoUrl set), 0 an image.
 */
@Entity
public class MediaEntity implements Serializable {

    /**
     * Left at 0 before insert so Room's autoGenerate assigns the row id; setId lets Room put it
     * back when reading.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private String url;
    private String imgUrl;
    private String videoUrl;
    private String kind;
    /**
     * Defaults to 0, so a row saved without setType counts as an image.
     */
    private int type;

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
