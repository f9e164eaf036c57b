/*
 * Room converter pair that turns a ContentBean list into a JSON string for storage and back again,
 * used by ArticleEntity.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

import androidx.room.TypeConverter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ListContentConvert {

    @TypeConverter
    public String converter(List<ArticleEntity.ContentBean> contentBeans){
        return GsonUtils.toJson(contentBeans);
    }


    @TypeConverter
    public List<ArticleEntity.ContentBean> revert(String data){

        // The TypeToken keeps the generic element type so Gson builds ContentBean objects; any
        // parse failure is printed and yields null instead of throwing.
        try {
            return GsonUtils.fromJson(data, new TypeToken<ArrayList<ArticleEntity.ContentBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }


}
