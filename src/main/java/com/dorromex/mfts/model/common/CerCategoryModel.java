/*
 * A read-only holder for one certificate-query category. It has no setters or constructor, so its
 * fields stay null unless filled reflectively, as Gson does.
 */
package com.dorromex.mfts.model.common;

/**
 * 凭证查询种类
 */
public class CerCategoryModel {

    private String id;//种类ID
    private String name;//种类名称
    private String desc;//种类说明

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
