package com.dorromex.mfts.model.common;

import java.io.Serializable;

/**
 * 货物类型 / 货物单位；作为 Intent 的 "model" 传递，所以可序列化
 */
public class TypeModel implements Serializable {

    /**
     * Fields must stay Serializable types, or passing the model in an Intent fails.
     */
    private String id;//ID
    private String title;//名称

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
