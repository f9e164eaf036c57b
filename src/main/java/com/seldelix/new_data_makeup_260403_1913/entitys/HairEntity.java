/*
 * Room entity with one hair-style image reference and its kind label, and Serializable so a whole
 * row can be written out as one object.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table of hair-style images; kind is the download step's name (女生发型 / 男生发型).
 */
@Entity
public class HairEntity implements Serializable {

    /**
     * Left at 0 before insert so autoGenerate assigns the next row id; setId lets Room fill the id
     * back in when it reads a row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String img;
    private String kind;

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getKind() {
        return kind;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
