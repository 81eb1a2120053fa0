/*
 * Holds one car-length option for a chihane.jdselector list, with length_name as the displayed
 * name and the string id parsed into the int id.
 */
package com.dorromex.mfts.model.common;

import chihane.jdselector.ISelectAble;

/**
 * 车长数据
 */
public class CarLengthModel implements ISelectAble {

    private String id;//ID
    private String length_name;//车长名称
    private String status;//状态

    /**
     * Accessor names differ from the fields: car_length_id reads and writes id, and
     * car_length_value reads and writes length_name.
     */
    public String getCar_length_id() {
        return id;
    }

    public void setCar_length_id(String car_length_id) {
        this.id = car_length_id;
    }

    public String getCar_length_value() {
        return length_name;
    }

    public void setCar_length_value(String car_length_value) {
        this.length_name = car_length_value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getName() {
        return length_name;
    }

    @Override
    public int getId() {
        // A null or non-numeric id prints a stack trace and gives 0. For example, "12" gives 12
        // but "A1" gives 0, so every bad id collides at 0.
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
