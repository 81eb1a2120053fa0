/*
 * Declares the app's backend calls as a Retrofit interface. Every method is a POST to a relative
 * path and returns an RxJava 1 Observable of HttpResult wrapping a List. All methods except upload
 * and upload_video send their Map as urlencoded form fields; those two post a caller-built
 * RequestBody, so the caller controls the encoding, such as multipart. Methods typed List<Object>
 * get no model mapping for their payload. The Observables match what HttpUtil.toSubscribe takes,
 * which layers result handling, caching and the progress dialog on top.
 */
package com.dorromex.mfts.retrofit.http;

import com.dorromex.mfts.greendao.City;
import com.dorromex.mfts.model.common.CarLengthModel;
import com.dorromex.mfts.model.common.CarTypeModel;
import com.dorromex.mfts.model.common.CerCategoryModel;
import com.dorromex.mfts.model.common.CerQueryResultModel;
import com.dorromex.mfts.model.common.ConfigModel;
import com.dorromex.mfts.model.common.LocationModel;
import com.dorromex.mfts.model.common.OssInfoModel;
import com.dorromex.mfts.model.common.OssStsModel;
import com.dorromex.mfts.model.common.RequestCerQueryModel;
import com.dorromex.mfts.model.common.RuleModel;
import com.dorromex.mfts.model.common.TypeModel;
import com.dorromex.mfts.model.common.UploadModel;
import com.dorromex.mfts.model.common.VehiclePlateModel;
import com.dorromex.mfts.model.common.VersionModel;
import com.dorromex.mfts.model.order.LoadDetailModel;
import com.dorromex.mfts.model.order.OrderImageListContainerModel;
import com.dorromex.mfts.model.order.OrderItemModel;
import com.dorromex.mfts.model.user.UserInfoDetailModel;
import com.dorromex.mfts.model.user.UserModel;
import com.dorromex.mfts.retrofit.model.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<List<UserModel>>> user_login(@FieldMap Map<String, String> map);

    /**
     * 登录信息
     */
    @FormUrlEncoded
    @POST("user/user_info")
    Observable<HttpResult<List<UserModel>>> user_info(@FieldMap Map<String, String> map);

    /**
     * 用户详情
     */
    @FormUrlEncoded
    @POST("user/user_info_detail")
    Observable<HttpResult<List<UserInfoDetailModel>>> user_info_detail(@FieldMap Map<String, String> map);

    /**
     * Posts the map to common/version_info and gets VersionModel records back inside the
     * HttpResult list. As in the other form calls, the entries are written as key=value pairs
     * joined by "&", in the map's iteration order.
     */
    @FormUrlEncoded
    @POST("common/version_info")
    Observable<HttpResult<List<VersionModel>>> version_info(@FieldMap Map<String, String> map);

    //配置信息
    @FormUrlEncoded
    @POST("common/config")
    Observable<HttpResult<List<ConfigModel>>> common_config(@FieldMap Map<String, String> map);

    /**
     * 规则
     */
    @FormUrlEncoded
    @POST("server/rule")
    Observable<HttpResult<List<RuleModel>>> server_rule(@FieldMap Map<String, String> map);

     //车型列表
    @FormUrlEncoded
    @POST("common/vehicle_category")
    Observable<HttpResult<List<CarTypeModel>>> vehicle_category(@FieldMap Map<String, String> map);

     //车长列表
    @FormUrlEncoded
    @POST("common/vehicle_length")
    Observable<HttpResult<List<CarLengthModel>>> vehicle_length(@FieldMap Map<String, String> map);


    //车牌类型
    @FormUrlEncoded
    @POST("common/vehicle_plate")
    Observable<HttpResult<List<VehiclePlateModel>>> vehicle_plate(@FieldMap Map<String, String> map);


    //运输列表
    @FormUrlEncoded
    @POST("transport/index")
    Observable<HttpResult<List<OrderItemModel>>> transport_index(@FieldMap Map<String, String> map);

    //发布货源
    @FormUrlEncoded
    @POST("goods/create_goods_source")
    Observable<HttpResult<List<Object>>> goods_create_goods_source(@FieldMap Map<String, String> map);


    //货物类型
    @FormUrlEncoded
    @POST("common/goods_category")
    Observable<HttpResult<List<TypeModel>>> goods_category(@FieldMap Map<String, String> map);


    //货物单位
    @FormUrlEncoded
    @POST("common/goods_unit")
    Observable<HttpResult<List<TypeModel>>> goods_unit(@FieldMap Map<String, String> map);



        //城市列表
    @FormUrlEncoded
    @POST("common/region_new")
    Observable<HttpResult<List<City>>> cityList(@FieldMap Map<String, String> map);


    //上传图片
    @POST("common/upload")
    Observable<HttpResult<List<UploadModel>>> upload(@Body RequestBody fileBody);

    //  上传视频
    @POST("common/upload_video")
    Observable<HttpResult<List<UploadModel>>> upload_video(@Body RequestBody fileBody);
    //OSS上传图片
    @FormUrlEncoded
    @POST("common/oss_sts")
    Observable<HttpResult<List<OssStsModel>>> oss_sts(@FieldMap Map<String, String> map);

   //修改用户信息
    @FormUrlEncoded
    @POST("user/update_user_info")
    Observable<HttpResult<List<Object>>> update_user_info(@FieldMap Map<String, String> map);


    //获取OSS阿里云上传信息
    @FormUrlEncoded
    @POST("common/upload_oss_info")
    Observable<HttpResult<List<OssInfoModel>>> upload_oss_info(@FieldMap Map<String, String> map);

    //获取车辆位置
    @FormUrlEncoded
    @POST("server/get_vehicle_location")
    Observable<HttpResult<List<LocationModel>>> get_vehicle_location(@FieldMap Map<String, String> map);

      //获取位置轨迹
    @FormUrlEncoded
    @POST("server/get_vehicle_track")
    Observable<HttpResult<List<LocationModel>>> get_vehicle_track(@FieldMap Map<String, String> map);

    //查询凭证
    @FormUrlEncoded
    @POST("server/query")
    Observable<HttpResult<List<RequestCerQueryModel>>> query_credentials(@FieldMap Map<String, String> map);

    //查询凭证种类
    @FormUrlEncoded
    @POST("server/query_category")
    Observable<HttpResult<List<CerCategoryModel>>> query_category(@FieldMap Map<String, String> map);



   //查询结果
    @FormUrlEncoded
    @POST("server/query_credentials_result")
    Observable<HttpResult<List<CerQueryResultModel>>> query_credentials_result(@FieldMap Map<String, String> map);


    //运单详情
    @FormUrlEncoded
    @POST("transport/top_detail")
    Observable<HttpResult<List<OrderItemModel>>> transport_top_detail(@FieldMap Map<String, String> map);


    //用户反馈
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<HttpResult<List<Object>>> feedback(@FieldMap Map<String, String> map);


    //绑定磅单
    @FormUrlEncoded
    @POST("transport/bind_pack")
    Observable<HttpResult<List<Object>>> bind_pack(@FieldMap Map<String, String> map);


    //上传日志
    @FormUrlEncoded
    @POST("common/log")
    Observable<HttpResult<List<Object>>> common_log(@FieldMap Map<String, String> map);

    //装货信息
    @FormUrlEncoded
    @POST("transport/load_detail")
    Observable<HttpResult<List<LoadDetailModel>>> load_detail(@FieldMap Map<String, String> map);


     //上传凭证图片和凭证名称
    @FormUrlEncoded
    @POST("transport/upload_image")
    Observable<HttpResult<List<UploadModel>>> transport_upload_image(@FieldMap Map<String, String> map);

    //提交凭证
    @FormUrlEncoded
    @POST("transport/submit")
    Observable<HttpResult<List<Object>>> transport_submit(@FieldMap Map<String, String> map);


    //凭证图片列表
    @FormUrlEncoded
    @POST("transport/upload_image_list")
    Observable<HttpResult<List<OrderImageListContainerModel>>> upload_image_list(@FieldMap Map<String, String> map);
}
