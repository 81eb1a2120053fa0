/*
 * Groups the steps of one transport step type. The outer object carries the type's id, title and
 * st_id, and list holds one ListBean per step. Each ListBean stores a step's id, title, type,
 * several status strings, location, identifiers, watermark text and receipt image. All values are
 * Strings, and the list is held by reference, so it is null until setList is called.
 */
package com.dorromex.mfts.model.order;

import java.util.List;

public class OrderImageListContainerModel {

    /**
     * st_id is kept apart from transport_step_type_id, and nothing here ties the two together.
     */
    private String st_id;
    private String step_type_title;
    private String transport_step_type_id;
    /**
     * setList stores the caller's own list object, so later changes made through either reference
     * show in both.
     */
    private List<ListBean> list;

    public String getStep_type_title() {
        return step_type_title;
    }

    public void setStep_type_title(String step_type_title) {
        this.step_type_title = step_type_title;
    }

    public String getTransport_step_type_id() {
        return transport_step_type_id;
    }

    public void setTransport_step_type_id(String transport_step_type_id) {
        this.transport_step_type_id = transport_step_type_id;
    }

    public String getSt_id() {
        return st_id;
    }

    public void setSt_id(String st_id) {
        this.st_id = st_id;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers must check before
     * iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so a ListBean can be built without an outer container instance; each
     * one describes a single step.
     */
    public static class ListBean {

        private String step_id;
        private String step_title;
        private String step_type;
        /**
         * third_status, alct_upload_status and button_status are three independent status strings
         * with no values fixed by this class.
         */
        private String third_status;
        private String step_source_type;
        /**
         * Free-text address; it is not geocoded or checked here.
         */
        private String location_address;
        private String alct_upload_status;
        /**
         * Separate from the outer transport_step_type_id, and the two are not compared or kept in
         * sync here.
         */
        private String company_point_step_type_id;
        /**
         * object_number and transport_conveyance_id are identifiers stored as text, so leading
         * zeros survive.
         */
        private String object_number;
        private String button_status;
        private String transport_conveyance_id;
        /**
         * 水印内容
         */
        private String watermark_title;
        /**
         * 回单照片
         */
        private String receipt_img;

        /**
         * Each accessor below reads or writes exactly one field, with no validation or conversion.
         */
        public String getWatermark_title() {
            return watermark_title;
        }

        public void setWatermark_title(String watermark_title) {
            this.watermark_title = watermark_title;
        }

        public String getObject_number() {
            return object_number;
        }

        public void setObject_number(String object_number) {
            this.object_number = object_number;
        }

        public String getTransport_conveyance_id() {
            return transport_conveyance_id;
        }

        public void setTransport_conveyance_id(String transport_conveyance_id) {
            this.transport_conveyance_id = transport_conveyance_id;
        }

        public String getStep_title() {
            return step_title;
        }

        public void setStep_title(String step_title) {
            this.step_title = step_title;
        }

        public String getStep_id() {
            return step_id;
        }

        public void setStep_id(String step_id) {
            this.step_id = step_id;
        }

        public String getStep_type() {
            return step_type;
        }

        public void setStep_type(String step_type) {
            this.step_type = step_type;
        }

        public String getThird_status() {
            return third_status;
        }

        public void setThird_status(String third_status) {
            this.third_status = third_status;
        }

        public String getStep_source_type() {
            return step_source_type;
        }

        public void setStep_source_type(String step_source_type) {
            this.step_source_type = step_source_type;
        }

        /**
         * Returns whatever receipt image string was set, or null if none was.
         */
        public String getReceipt_img() {
            return receipt_img;
        }

        public void setReceipt_img(String receipt_img) {
            this.receipt_img = receipt_img;
        }

        public String getLocation_address() {
            return location_address;
        }

        public void setLocation_address(String location_address) {
            this.location_address = location_address;
        }

        public String getAlct_upload_status() {
            return alct_upload_status;
        }

        public void setAlct_upload_status(String alct_upload_status) {
            this.alct_upload_status = alct_upload_status;
        }

        public String getButton_status() {
            return button_status;
        }

        public void setButton_status(String button_status) {
            this.button_status = button_status;
        }

        public String getCompany_point_step_type_id() {
            return company_point_step_type_id;
        }

        public void setCompany_point_step_type_id(String company_point_step_type_id) {
            this.company_point_step_type_id = company_point_step_type_id;
        }
    }
}
