/*
 * Serializable name and asset path pair, filled by the constructor or the setters.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

import java.io.Serializable;

/**
 * 贴纸实体
 */
public class StickerEntity implements Serializable {
    private String name;
    private String assetPath;

    public StickerEntity(String name, String assetPath) {
        this.name = name;
        this.assetPath = assetPath;
    }

    public String getName() {
        // These getters return an empty string in place of null, so callers can use the value
        // without a null check.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssetPath() {
        return assetPath == null ? "" : assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }
}
