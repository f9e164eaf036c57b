/*
 * Pairs a kind name with a dataId, both set once in the constructor and only read through getters
 * afterwards, since the class has no setters.
 */
package com.seldelix.new_data_makeup_260403_1913.entitys;

/**
 * One download step: the kind name given to the fetched rows and the dataId that is asked for.
 */
public class DataBean {

    private String name;
    private String dataId;

    public DataBean(String name, String dataId) {
        this.name = name;
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public String getDataId() {
        return dataId;
    }
}
