/*
 * Holds one transport order's data for display: identifiers, vehicle numbers, status codes, button
 * visibility states, piece counts, times, freight amounts, network points and a list of
 * merged-status entries. Every value goes in and comes out through plain accessors, with no
 * validation, conversion or derived logic. Values come back exactly as they were set. Most values
 * are kept as Strings, including counts, timestamps and money. Only the three bind and multi flags
 * are ints, and they read 0 until set. The class and its nested entry type are Serializable, so a
 * whole instance, list included, can go through Java serialization.
 */
package com.dorromex.mfts.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized before the change then fail to deserialize
 * with InvalidClassException.
 */
public class OrderItemModel implements Serializable{
    private String transport_id;         //运单ID
    private String transport_no;         //运单号
    private String plate_number;         //车牌号
    private String train_pack_number;    //车厢号
    private String ship_number;         //船号
    private String freight_status;       //付款状态
    /**
     * This status is kept as raw text and is never interpreted here. transport_status_text and
     * transport_status_color are separate fields, so the three stay in step only if callers set
     * all of them.
     */
    private String transport_status;     //运输状态
    private String use_status;           //是否已评论
    private String create_time;          //订单时间
    /**
     * The button states are opaque strings. This class holds no rule about which values show or
     * hide a button; that decision belongs to whoever reads them.
     */
    private String pickup_button_status; //揽货按钮显示状态
    private String process_button_status;//中转按钮显示状态
    private String unload_button_status; //卸货按钮显示状态
    private String edit_button_status;   //修改按钮显示状态
    private String upload_button_status; //上传票据按钮显示状态
    private String alct_status_check;    //超配状态是否显示业务员核对按钮
    /**
     * The counts are Strings, so callers must parse them before doing arithmetic. A null or
     * non-numeric value is stored as is and only fails at the parsing site.
     */
    private String pickup_number;        //总已揽货件数
    private String unload_number;        //总已到货件数
    /**
     * The _text fields are independent of pickup_number and unload_number. Setting a count does
     * not refresh its text, so both must be set together.
     */
    private String pickup_number_text;        //总货物件数
    private String unload_number_text;        //总货物件数
    private String company_point_id;       //始发网点
    private String company_id;       //到达网点
    private String head_company_id;       //总公司

    private String source_company_name;       //始发网点公司
    private String destination_company_name;       //到达网点公司

    private String operate_time;       //运输时间
    private String goods_unit_type_title;       //货物名称

    //合车列表中用到的
    private String pickup_time_text;        //发货时间
    private String unload_time_text;        //到达时间

    /**
     * The timestamps are text and sit beside their *_time_text display forms. Neither is derived
     * from the other, so changing one leaves the other as it was.
     */
    private String pickup_time;        //发货时间时间戳
    private String unload_time;        //到达时间戳

    private String create_time_value;        //创建时间时间戳

    /**
     * Each display value (unit_freight_value, total_freight_value) is a separate field from its
     * raw amount. Nothing here copies or computes between them, so the caller decides which one to
     * show and must fill both.
     */
    private String unit_freight;        //发货单价
    private String unit_freight_value;        //发货单价展示值（超配时采用）
    /**
     * original_total_freight and total_freight are stored side by side with no relation enforced.
     * Either can be null while the other is set.
     */
    private String original_total_freight;        //合计发货金额
    private String total_freight_value;        //合计发货金额展示值（超配时采用）
    private String total_freight;        //合计发货金额

    /**
     * The loss amount is text and loss_text is its separately supplied display form. Neither is
     * formatted from the other here.
     */
    private String loss;        //合计损耗
    private String loss_text;        //合计损耗展示值

    /**
     * This value is only stored. No accessor in this class changes its behaviour based on it.
     */
    private String switch_alct;        //超配切换类型

    private String driver_phone;        //司机电话

    /**
     * The upload count is a String, so "0", "" and null are three different states to any caller
     * that checks it.
     */
    private String image_count;        //运单上传的数量

    private String upload_button_status_text;        //上传运单文字
    private String top_title;        //公司合车信息

    private String source_address;        //始发网点地址
    private String destination_address;        //到达网点地址

    /**
     * It is an int, so an instance whose value was never set reads 0, not an absent value.
     */
    private int bind_pack;        //合车列表是否是绑板列表
    private int bind_pack_number;        //绑板数量

    /**
     * It defaults to 0 when unset, which the field's own comment lists as the hidden state.
     */
    private int multi_status;        //运输中（5）的运单是显示合车信息条(0隐藏,1显示)

    private String transport_status_text;   //运单状态描述


    private String transport_status_color;  //运单描述状态的字体颜色

    /**
     * This stays null until setMulti_title is called, so readers must handle null as well as an
     * empty list.
     */
    private List<MultiTitleBean> multi_title;        //合车列表之合并的运单状态列表(显示在合车标题下方)

    public String getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public void setTransport_no(String transport_no) {
        this.transport_no = transport_no;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getTrain_pack_number() {
        return train_pack_number;
    }

    public void setTrain_pack_number(String train_pack_number) {
        this.train_pack_number = train_pack_number;
    }

    public String getShip_number() {
        return ship_number;
    }

    public void setShip_number(String ship_number) {
        this.ship_number = ship_number;
    }

    public String getFreight_status() {
        return freight_status;
    }

    public void setFreight_status(String freight_status) {
        this.freight_status = freight_status;
    }

    public String getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(String transport_status) {
        this.transport_status = transport_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUse_status() {
        return use_status;
    }

    public void setUse_status(String use_status) {
        this.use_status = use_status;
    }

    public String getPickup_number() {
        return pickup_number;
    }

    public void setPickup_number(String pickup_number) {
        this.pickup_number = pickup_number;
    }

    public String getUnload_number() {
        return unload_number;
    }

    public void setUnload_number(String unload_number) {
        this.unload_number = unload_number;
    }

    public String getCompany_point_id() {
        return company_point_id;
    }

    public void setCompany_point_id(String company_point_id) {
        this.company_point_id = company_point_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getHead_company_id() {
        return head_company_id;
    }

    public void setHead_company_id(String head_company_id) {
        this.head_company_id = head_company_id;
    }

    public String getSource_company_name() {
        return source_company_name;
    }

    public void setSource_company_name(String source_company_name) {
        this.source_company_name = source_company_name;
    }

    public String getDestination_company_name() {
        return destination_company_name;
    }

    public void setDestination_company_name(String destination_company_name) {
        this.destination_company_name = destination_company_name;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public String getGoods_unit_type_title() {
        return goods_unit_type_title;
    }

    public void setGoods_unit_type_title(String goods_unit_type_title) {
        this.goods_unit_type_title = goods_unit_type_title;
    }

    public String getPickup_time_text() {
        return pickup_time_text;
    }

    public void setPickup_time_text(String pickup_time_text) {
        this.pickup_time_text = pickup_time_text;
    }

    public String getUnload_time_text() {
        return unload_time_text;
    }

    public void setUnload_time_text(String unload_time_text) {
        this.unload_time_text = unload_time_text;
    }

    public String getPickup_time() {
        return pickup_time;
    }

    public void setPickup_time(String pickup_time) {
        this.pickup_time = pickup_time;
    }

    public String getUnload_time() {
        return unload_time;
    }

    public void setUnload_time(String unload_time) {
        this.unload_time = unload_time;
    }

    public String getCreate_time_value() {
        return create_time_value;
    }

    public void setCreate_time_value(String create_time_value) {
        this.create_time_value = create_time_value;
    }

    public String getUnit_freight_value() {
        return unit_freight_value;
    }

    public void setUnit_freight_value(String unit_freight_value) {
        this.unit_freight_value = unit_freight_value;
    }

    public String getUnit_freight() {
        return unit_freight;
    }

    public void setUnit_freight(String unit_freight) {
        this.unit_freight = unit_freight;
    }

    public String getOriginal_total_freight() {
        return original_total_freight;
    }

    public void setOriginal_total_freight(String original_total_freight) {
        this.original_total_freight = original_total_freight;
    }

    public String getTotal_freight_value() {
        return total_freight_value;
    }

    public void setTotal_freight_value(String total_freight_value) {
        this.total_freight_value = total_freight_value;
    }

    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getLoss_text() {
        return loss_text;
    }

    public void setLoss_text(String loss_text) {
        this.loss_text = loss_text;
    }

    public String getPickup_number_text() {
        return pickup_number_text;
    }

    public void setPickup_number_text(String pickup_number_text) {
        this.pickup_number_text = pickup_number_text;
    }

    public String getUnload_number_text() {
        return unload_number_text;
    }

    public void setUnload_number_text(String unload_number_text) {
        this.unload_number_text = unload_number_text;
    }

    public String getAlct_status_check() {
        return alct_status_check;
    }

    public void setAlct_status_check(String alct_status_check) {
        this.alct_status_check = alct_status_check;
    }

    public String getPickup_button_status() {
        return pickup_button_status;
    }

    public void setPickup_button_status(String pickup_button_status) {
        this.pickup_button_status = pickup_button_status;
    }

    public String getProcess_button_status() {
        return process_button_status;
    }

    public void setProcess_button_status(String process_button_status) {
        this.process_button_status = process_button_status;
    }

    public String getUnload_button_status() {
        return unload_button_status;
    }

    public void setUnload_button_status(String unload_button_status) {
        this.unload_button_status = unload_button_status;
    }

    public String getEdit_button_status() {
        return edit_button_status;
    }

    public void setEdit_button_status(String edit_button_status) {
        this.edit_button_status = edit_button_status;
    }

    public String getUpload_button_status() {
        return upload_button_status;
    }

    public void setUpload_button_status(String upload_button_status) {
        this.upload_button_status = upload_button_status;
    }

    public String getSwitch_alct() {
        return switch_alct;
    }

    public void setSwitch_alct(String switch_alct) {
        this.switch_alct = switch_alct;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getImage_count() {
        return image_count;
    }

    public void setImage_count(String image_count) {
        this.image_count = image_count;
    }

    public String getUpload_button_status_text() {
        return upload_button_status_text;
    }

    public void setUpload_button_status_text(String upload_button_status_text) {
        this.upload_button_status_text = upload_button_status_text;
    }

    public String getTop_title() {
        return top_title;
    }

    public void setTop_title(String top_title) {
        this.top_title = top_title;
    }

    public String getSource_address() {
        return source_address;
    }

    public void setSource_address(String source_address) {
        this.source_address = source_address;
    }

    public String getDestination_address() {
        return destination_address;
    }

    public void setDestination_address(String destination_address) {
        this.destination_address = destination_address;
    }

    public int getBind_pack() {
        return bind_pack;
    }

    public void setBind_pack(int bind_pack) {
        this.bind_pack = bind_pack;
    }

    public int getBind_pack_number() {
        return bind_pack_number;
    }

    public void setBind_pack_number(int bind_pack_number) {
        this.bind_pack_number = bind_pack_number;
    }

    public int getMulti_status() {
        return multi_status;
    }

    public void setMulti_status(int multi_status) {
        this.multi_status = multi_status;
    }

    public String getTransport_status_text() {
        return transport_status_text;
    }

    public void setTransport_status_text(String transport_status_text) {
        this.transport_status_text = transport_status_text;
    }

    public String getTransport_status_color() {
        return transport_status_color;
    }

    public void setTransport_status_color(String transport_status_color) {
        this.transport_status_color = transport_status_color;
    }

    /**
     * This returns the stored list itself, so adding to or removing from the result changes this
     * model's contents.
     */
    public List<MultiTitleBean> getMulti_title() {
        return multi_title;
    }

    /**
     * The caller's list reference is kept without copying. Later edits the caller makes to that
     * list show up in this model.
     */
    public void setMulti_title(List<MultiTitleBean> multi_title) {
        this.multi_title = multi_title;
    }

    /**
     * Being static, an entry holds no hidden reference to an enclosing OrderItemModel. Being
     * Serializable, it lets the outer object serialize its list. If an element were not
     * Serializable, serialization would throw NotSerializableException.
     */
    public static class MultiTitleBean implements  Serializable{
        /**
         * The four strings are stored verbatim. Neither type nor color is checked or interpreted
         * by this class.
         */
        private String title;
        private String type;
        private String color;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
