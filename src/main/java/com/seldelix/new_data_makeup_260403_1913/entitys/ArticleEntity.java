package com.seldelix.new_data_makeup_260403_1913.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.List;

@Entity
@TypeConverters(ListContentConvert.class)
public class ArticleEntity implements Serializable {

    private String title;
    private int type;
    private String banner;
    private String kind;
    private String desc;
    private String titleUrl;
    private String imgUrl;

    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns the next key on insert, so
     * new articles should be inserted with the default 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Read back as null when the stored text cannot be parsed by ListContentConvert.revert, so
     * readers of a loaded entity must allow for a null list.
     */
    private List<ContentBean> content;

    public String getBanner() {
        return banner;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public int getType() {
        return type;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One block of an article's content. ArticleAdapter treats a block with type "1" as an image
     * whose URL is in ct, and a block with type "0" as preview text taken from ct.
     */
    public static class ContentBean implements Serializable{

        private String cont;
        private String ct;
        private int kind;
        private String type;

        public String getCont() {
            return cont;
        }

        public String getCt() {
            return ct;
        }

        public int getKind() {
            return kind;
        }

        public String getType() {
            return type;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
