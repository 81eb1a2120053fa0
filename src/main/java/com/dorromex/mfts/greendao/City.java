/*
 * A region row that serves both as the greenDAO entity and as an item for the jdselector picker.
 * The ISelectAble methods expose region_name as display text, the parsed region_id as the numeric
 * id, and the object itself as the argument.
 */
package com.dorromex.mfts.greendao;

import chihane.jdselector.ISelectAble;

/**
 * 省市区（CITY 表，CityDao）；也是 common/region_new 返回的数据
 */
public class City implements ISelectAble {

    private String region_id;
    private String region_name;
    private String region_type;
    private String pid;//上级 region_id，省的上级为 100000

    /**
     * All four values are kept exactly as given, as strings; getId is the only place region_id is
     * ever parsed.
     */
    public City(String region_id, String region_name, String region_type, String pid) {
        this.region_id = region_id;
        this.region_name = region_name;
        this.region_type = region_type;
        this.pid = pid;
    }

    public City() {
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_type() {
        return region_type;
    }

    public void setRegion_type(String region_type) {
        this.region_type = region_type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String getName() {
        return region_name;
    }

    /**
     * The numeric region_id: the selector passes it back as the parent id that children's pid is
     * matched against. A missing or non-numeric id gives 0.
     */
    @Override
    public int getId() {
        try {
            // For example, "110000" gives 110000. A value beyond int range also throws
            // NumberFormatException and so gives 0, the same as an id that is missing or not a
            // number.
            return Integer.parseInt(region_id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public Object getArg() {
        // Returns this object rather than a copy, so whatever the selector hands back as the
        // argument is this same City.
        return this;
    }
}
