/*
 * Holds one transport record's detail, entirely as Strings. Three stages (pickup, process and
 * unload) each get a video, a video button value, a step title, a pound list, and a number and
 * time. Alongside these sit the start and end region codes, several identifiers, driver identity
 * data, and switch and status strings. No field is parsed, checked or derived: each setter stores
 * its argument, and each getter returns it, or null if it was never set.
 */
package com.dorromex.mfts.model.order;

public class LoadDetailModel {

    /**
     * One button value per stage, kept apart from the matching video field below; this class gives
     * the text no fixed meaning.
     */
    private String pickup_video_button;
    private String process_video_button;
    private String unload_video_button;
    /**
     * 提货网址
     */
    private String pickup_video;
    /**
     * 卸货网址
     */
    private String unload_video;
    /**
     * 运输网址
     */
    private String process_video;
    /**
     * 提货标题
     */
    private String pickup_step_title;
    /**
     * 运输标题
     */
    private String process_step_title;
    /**
     * 卸货标题
     */
    private String unload_step_title;
    /**
     * 期始地行政区划代码
     */
    private String pickup_country_subdivision_code;
    /**
     * chu_ goes with the pickup stage and ru_ and dao_ with unload; all are raw Strings.
     */
    private String chu_number;
    /**
     * Time for the pickup stage, kept as an unparsed String, so any ordering or formatting is left
     * to the caller.
     */
    private String chu_time;
    /**
     * 结束地行政区划代码
     */
    private String unload_country_subdivision_code;
    private String ru_number;
    /**
     * Time for the unload stage, raw text like chu_time and process_time.
     */
    private String dao_time;
    /**
     * 企业内部编号（运单编号）
     */
    private String serial_number;
    /**
     * One pound list per stage, each a single String rather than a List, so any splitting into
     * items is up to the caller.
     */
    private String pickup_pound_list;
    private String process_pound_list;
    private String unload_pound_list;
    /**
     * 控制使用网络物流
     */
    private String switch_wlhy;
    private String transport_no;
    /**
     * 身份证信息
     */
    private String driver_id_number;
    /**
     * A raw status string; no value set is defined in this class.
     */
    private String alct_status_check;
    /**
     * alct Switch
     */
    private String switch_alct;
    private String transport_id;

    /**
     * Completes the number and time pairs for the process stage, matching chu_ for pickup and
     * ru_/dao_ for unload.
     */
    private String process_time;
    private String process_number;

    /**
     * The accessors below are not in field order, but each of the 27 fields has exactly one getter
     * and setter named after it.
     */
    public String getPickup_video_button() {
        return pickup_video_button;
    }

    public void setPickup_video_button(String pickup_video_button) {
        this.pickup_video_button = pickup_video_button;
    }

    public String getProcess_video_button() {
        return process_video_button;
    }

    public void setProcess_video_button(String process_video_button) {
        this.process_video_button = process_video_button;
    }

    public String getUnload_video_button() {
        return unload_video_button;
    }

    public void setUnload_video_button(String unload_video_button) {
        this.unload_video_button = unload_video_button;
    }

    public String getPickup_video() {
        return pickup_video;
    }

    public void setPickup_video(String pickup_video) {
        this.pickup_video = pickup_video;
    }

    public String getUnload_video() {
        return unload_video;
    }

    public void setUnload_video(String unload_video) {
        this.unload_video = unload_video;
    }

    public String getProcess_video() {
        return process_video;
    }

    public void setProcess_video(String process_video) {
        this.process_video = process_video;
    }

    public String getPickup_step_title() {
        return pickup_step_title;
    }

    public void setPickup_step_title(String pickup_step_title) {
        this.pickup_step_title = pickup_step_title;
    }

    public String getProcess_step_title() {
        return process_step_title;
    }

    public void setProcess_step_title(String process_step_title) {
        this.process_step_title = process_step_title;
    }

    public String getUnload_step_title() {
        return unload_step_title;
    }

    public void setUnload_step_title(String unload_step_title) {
        this.unload_step_title = unload_step_title;
    }

    /**
     * process_time and process_number get plain accessors with no link to the other stages'
     * values.
     */
    public String getProcess_time() {
        return process_time;
    }

    public void setProcess_time(String process_time) {
        this.process_time = process_time;
    }

    public String getProcess_number() {
        return process_number;
    }

    public void setProcess_number(String process_number) {
        this.process_number = process_number;
    }

    public String getProcess_pound_list() {
        return process_pound_list;
    }

    public void setProcess_pound_list(String process_pound_list) {
        this.process_pound_list = process_pound_list;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public void setTransport_no(String transport_no) {
        this.transport_no = transport_no;
    }

    public String getDriver_id_number() {
        return driver_id_number;
    }

    public void setDriver_id_number(String driver_id_number) {
        this.driver_id_number = driver_id_number;
    }

    public String getAlct_status_check() {
        return alct_status_check;
    }

    public void setAlct_status_check(String alct_status_check) {
        this.alct_status_check = alct_status_check;
    }

    /**
     * Returns the switch text unchanged, so an unset switch reads as null, not as off.
     */
    public String getSwitch_alct() {
        return switch_alct;
    }

    public void setSwitch_alct(String switch_alct) {
        this.switch_alct = switch_alct;
    }

    public String getSwitch_wlhy() {
        return switch_wlhy;
    }

    public void setSwitch_wlhy(String switch_wlhy) {
        this.switch_wlhy = switch_wlhy;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getPickup_country_subdivision_code() {
        return pickup_country_subdivision_code;
    }

    public void setPickup_country_subdivision_code(String pickup_country_subdivision_code) {
        this.pickup_country_subdivision_code = pickup_country_subdivision_code;
    }

    public String getUnload_country_subdivision_code() {
        return unload_country_subdivision_code;
    }

    public void setUnload_country_subdivision_code(String unload_country_subdivision_code) {
        this.unload_country_subdivision_code = unload_country_subdivision_code;
    }

    public String getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }

    /**
     * chu_number and chu_time are read and written separately; setting one does not touch the
     * other.
     */
    public String getChu_number() {
        return chu_number;
    }

    public void setChu_number(String chu_number) {
        this.chu_number = chu_number;
    }

    public String getChu_time() {
        return chu_time;
    }

    public void setChu_time(String chu_time) {
        this.chu_time = chu_time;
    }

    public String getPickup_pound_list() {
        return pickup_pound_list;
    }

    public void setPickup_pound_list(String pickup_pound_list) {
        this.pickup_pound_list = pickup_pound_list;
    }

    /**
     * ru_number and dao_time are independent fields, even though both belong to the unload stage.
     */
    public String getRu_number() {
        return ru_number;
    }

    public void setRu_number(String ru_number) {
        this.ru_number = ru_number;
    }

    public String getDao_time() {
        return dao_time;
    }

    public void setDao_time(String dao_time) {
        this.dao_time = dao_time;
    }

    public String getUnload_pound_list() {
        return unload_pound_list;
    }

    public void setUnload_pound_list(String unload_pound_list) {
        this.unload_pound_list = unload_pound_list;
    }
}
