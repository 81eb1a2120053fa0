/*
 * Holds one car-type option for a chihane.jdselector list, with category_name as the displayed
 * name and the string id parsed into the int id.
 */
package com.dorromex.mfts.model.common;

import chihane.jdselector.ISelectAble;

/**
 * 车型
 */
public class CarTypeModel implements ISelectAble {

    private String id;//ID
    private String category_name;//车型名称
    private String status;//状态

    /**
     * Accessor names differ from the fields: car_type_id maps to id and car_type_name maps to
     * category_name.
     */
    public String getCar_type_id() {
        return id;
    }

    public void setCar_type_id(String car_type_id) {
        this.id = car_type_id;
    }

    public String getCar_type_name() {
        return category_name;
    }

    public void setCar_type_name(String car_type_name) {
        this.category_name = car_type_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getName() {
        return category_name;
    }

    @Override
    public int getId() {
        // A null or non-numeric id prints a stack trace and returns 0. For example, "7" gives 7
        // and "" gives 0, so the value 0 can mean either id 0 or a failed parse.
        int result = 0;
        try {
            result = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object getArg() {
        return null;
    }
}
