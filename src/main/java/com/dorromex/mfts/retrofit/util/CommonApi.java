/*
 * Lets an activity pick or shoot a photo or video, upload it, and fetch a few lookup lists. For a
 * photo, checkPermission leads to the action sheet, and a gallery pick goes through setPath, which
 * compresses the file. requestOssPath then asks the server for upload target info, and
 * submitImgToOss puts the file to OSS on a worker thread. Any failure on that path falls back to a
 * multipart upload through submitImg. Videos follow the same route through requestOssVideo,
 * submitImgToOss and submitVideo. All state lives in the one shared instance, and every network
 * call casts its context to BaseActivity for lifecycleSubject.
 */
package com.dorromex.mfts.retrofit.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.dorromex.mfts.R;
import com.dorromex.mfts.base.BaseActivity;
import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.model.common.CarLengthModel;
import com.dorromex.mfts.model.common.CarTypeModel;
import com.dorromex.mfts.model.common.CerCategoryModel;
import com.dorromex.mfts.model.common.OssInfoModel;
import com.dorromex.mfts.model.common.UploadModel;
import com.dorromex.mfts.model.common.VehiclePlateModel;
import com.dorromex.mfts.retrofit.http.Api;
import com.dorromex.mfts.retrofit.http.HttpUtil;
import com.dorromex.mfts.retrofit.http.ProgressSubscriber;
import com.dorromex.mfts.retrofit.model.HttpResult;
import com.dorromex.mfts.utils.CommonUtils;
import com.dorromex.mfts.utils.Constant;
import com.dorromex.mfts.utils.DialogUtils;
import com.dorromex.mfts.utils.OssUploadInstance;
import com.dorromex.mfts.utils.PickUpGoodsUtils;
import com.dorromex.mfts.utils.ToastUtils;
import com.dorromex.mfts.utils.permissions.JumpPermissionManagement;
import com.dorromex.mfts.view.order.WaterCameraActivity;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CommonApi {
    /**
     * Volatile so that a thread reading this without the lock sees a fully built instance once the
     * double-checked assignment below has run.
     */
    private static volatile CommonApi instance;
    private CommonApi(){}

    /**
     * Uses double-checked locking. The outer null test skips the lock after the first creation.
     * The inner test stops two threads that both saw null from each building an instance.
     */
    public static CommonApi getInstance() {
        if (instance == null) {
            synchronized (CommonApi.class) {
                if (instance == null) {
                    instance = new CommonApi();
                }
            }
        }
        return instance;
    }


    
    /**
     * Sent as the "header" field of every submitServiceLog request, so lines logged between two
     * setRandomHead calls share one value.
     */
    public int randomHead;
    /**
     * Builds a new Random on each call. nextInt(10000) gives a value from 0 to 9999, for example
     * 4821, and later log lines carry that value until this method is called again.
     */
    public void setRandomHead(){
        Random random=new Random();//该类的方法可以生成一个随机数
        randomHead = random.nextInt(10000);
    }


    /**
     * One sheet field shared by the image and video flows. Each item listener dismisses whatever
     * this field holds, which is the sheet that was built last.
     */
    private ActionSheetDialog dialog;
    /**
     * Set by checkPermission and checkVideoPermission, because mRationaleListener and
     * permissionListener take no activity argument and read this field instead. It must be
     * assigned before a permission request starts.
     */
    private Activity activity;

    /**
     * The sheet opens only when both storage and camera are already granted. Otherwise the CAMERA
     * and STORAGE groups are requested with code 100, the rationale goes through
     * mRationaleListener and the outcome goes to permissionListener, so the sheet does not open
     * after a grant.
     */
    public void checkPermission(final Activity activity, final String pathName, final String serviceUrl, final String upType, final String title, final String plate, final UpLoadImageParam imageResult){
        this.activity = activity;
        boolean hasPermission = AndPermission.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        if (!hasPermission) {
            AndPermission.with(activity)
                    .requestCode(100)
                    .permission(Permission.CAMERA,Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            showHeadDialog(activity,pathName,serviceUrl,upType,title,plate,imageResult);
        }
    }

    /**
     * Builds the sheet from Constant.picItems. Position 0 takes a photo and position 1 picks one
     * from the gallery, and only the gallery branch continues into setPath and the upload here.
     */
    private void showHeadDialog(final Activity context, final String pathName, final String serviceUrl, final String upType, final String title, final String plate, final UpLoadImageParam imageResult){
        dialog = new ActionSheetDialog(context, Constant.picItems, null);
        dialog.layoutAnimation(null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(context.getResources().getColor(R.color.blue_1577fd));
        dialog.cancelText(context.getResources().getColor(R.color.blue_1577fd));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // upType must be non-null, or equals throws. When it matches
                        // UPLOAD_TYPE_IMAGE the library camera opens; any other value opens the
                        // watermark camera.
                        if(upType.equals(Constant.UPLOAD_TYPE_IMAGE)){
                            RxGalleryFinalApi.openZKCamera(context);
                        }else{
                            // The watermark photo comes back to the activity's onActivityResult
                            // with UPLOAD_TYPE_WATER_IMAGE_CODE, not through imageResult. The
                            // title and plate extras are passed to that screen as is.
                            Intent intent = new Intent(context, WaterCameraActivity.class);
                            intent.putExtra("title",title);
                            intent.putExtra("plate",plate);
                            context.startActivityForResult(intent, UPLOAD_TYPE_WATER_IMAGE_CODE);
                        }

                        break;
                    case 1:
                        // The gallery is opened without cropping and with Glide as the loader. The
                        // result arrives asynchronously in onEvent after the sheet has already
                        // been dismissed.
                        RxGalleryFinal.with(context)
                                .image()
                                .crop(false)
                                .imageLoader(ImageLoaderType.GLIDE)
                                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                    @Override
                                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                        // Only the first picked image is used, and an empty result
                                        // list makes get(0) throw. The path is also kept in the
                                        // localImagePath field before the compress-and-upload
                                        // chain starts.
                                        localImagePath = imageMultipleResultEvent.getResult().get(0).getOriginalPath();
                                        setPath(context, pathName, serviceUrl, localImagePath,imageResult);
                                    }
                                }).openGallery();
                        break;
                        default:
                            break;
                }
                // Runs for every position, including the default one, right after the camera or
                // gallery has been launched.
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Uses the same permission gate as checkPermission. The video sheet opens only when both
     * permissions are already held.
     */
    public void checkVideoPermission(final Activity activity, final ISelectVideoPath selectVideoPath ){
        this.activity = activity;
        boolean hasPermission = AndPermission.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        if (!hasPermission) {
            AndPermission.with(activity)
                    .requestCode(100)
                    .permission(Permission.CAMERA,Permission.STORAGE)
                    .rationale(mRationaleListener)
                    .callback(permissionListener)
                    .start();
        } else {
            showVideoHeadDialog(activity,selectVideoPath);

        }
    }

    /**
     * Builds the sheet from Constant.videoItems. Position 0 records through PickUpGoodsUtils, and
     * position 1 picks a single video from the gallery and checks its length.
     */
    private void showVideoHeadDialog(final Activity context, final ISelectVideoPath selectVideoPath){
        dialog = new ActionSheetDialog(context, Constant.videoItems, null);
        dialog.layoutAnimation(null);
        dialog.isTitleShow(false);
        dialog.itemTextColor(context.getResources().getColor(R.color.blue_1577fd));
        dialog.cancelText(context.getResources().getColor(R.color.blue_1577fd));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        PickUpGoodsUtils.getInstance().openZKCamera(context);

                        break;
                    case 1:
                        RxGalleryFinalApi.getInstance(context)
                                .setType(702, 1)
                                .setVDRadioResultEvent(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                    @Override
                                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                        String path = imageRadioResultEvent.getResult().getOriginalPath();

                                        try{
                                            // The duration comes back in milliseconds as a string.
                                            // Release is called before parsing, and only the
                                            // parsed number is used afterwards.
                                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                            mmr.setDataSource(path);
                                            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//视频时长
                                            mmr.release();
                                            // Converts milliseconds to seconds. For example,
                                            // "15400" becomes 15.4, which is over the limit and
                                            // shows the rejection toast, while "15000" becomes
                                            // 15.0 and passes because the test is strictly
                                            // greater.
                                            double time = Double.parseDouble(duration) / 1000.0;
                                            if(time > 15.0){
                                                ToastUtils.getInstance().toastShow("该视频超过15秒，请重新选择");
                                            }else{
                                                // Only a video of 15 seconds or less reaches the
                                                // caller. The caller then decides whether to pass
                                                // the path to requestOssVideo.
                                                selectVideoPath.resultVideoPath(path);
                                            }


                                        }catch(Exception e){
                                            e.printStackTrace();
                                            ToastUtils.getInstance().toastShow("该视频不可上传，请重新选择");
                                        }


                                    }
                                })
                                .open();
                        break;

                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Holds the path from the last gallery pick in showHeadDialog.
     */
    private String localImagePath;
    /**
     * The last compressed file, overwritten by each setPath overload. The upload methods take the
     * file as a parameter, so a started upload keeps its own reference even if this field changes.
     */
    private File file;

    /**
     * This shows the shared progress dialog, so the activity must be a BaseActivity or the cast
     * throws. It then compresses to at most 1200x1200 before asking for storage info. If
     * compression throws IOException, the caller gets resultImageFail.
     */
    public void setPath(final Activity activity, final String pathName, final String serviceUrl, final String imagePath, final UpLoadImageParam imageResult){

        // Step 0-2 is logged before the dialog is shown. The numbered steps let a failed upload be
        // traced through the log lines sharing one randomHead.
        getInstance().submitServiceLog(activity,"0-2 执行压缩图片  显示dialog");
        ((BaseActivity)activity).showCommonDialog();
        try {
            file = new Compressor(activity)
                    .setMaxWidth(1200)
                    .setMaxHeight(1200)
                    .compressToFile(new File(imagePath));

            Log.d(TAG, "setPath: "+ CommonUtils.getInstance().getMimeType(file.getName()));
            Log.d(TAG, "setPath: "+ file.getAbsolutePath());

            getInstance().submitServiceLog(activity,"0-3 压缩图片完成");
            // Passes false as showDialog, since showCommonDialog was already called above. Both
            // the OSS path and its fallbacks report only through imageResult.
            requestOssPath(activity, file,  pathName, serviceUrl, imagePath,imageResult,false);
        } catch (IOException e) {
            e.printStackTrace();
            imageResult.resultImageFail();
        }
    }

    /**
     * Sends url, file_extension taken from getMimeType of the compressed file's name, and
     * file_type "1" for an image. The video flow sends "2". The first returned OssInfoModel then
     * drives either the OSS put or, on an error response, the server fallback.
     */
    private void requestOssPath(final Activity context, final File file, final String pathName, String url, final String localImagePath, final UpLoadImageParam imageResult, boolean showDialog){
        getInstance().submitServiceLog(context,"0-4 请求 upload_oss_info：url="+url+" file_extension="+CommonUtils.getInstance().getMimeType(file.getName())+" file_type=1");
        Map<String, String> params = MapUtils.createMap();
        params.put("url",url);
        params.put("file_extension", CommonUtils.getInstance().getMimeType(file.getName()));
        params.put("file_type", "1");
        Observable<HttpResult<List<OssInfoModel>>> observable = Api.getDefault().upload_oss_info(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OssInfoModel>>(context) {

            @Override
            protected void _onNext(List<OssInfoModel> listObjects) {
                // Only the first element is read, so an empty list makes get(0) throw inside
                // _onNext.
                final OssInfoModel infoModel = listObjects.get(0);
                Log.d(TAG, "upload_oss_info : "+infoModel.getAccess_key_id());

                getInstance().submitServiceLog(context,"0-5 upload_oss_info 请求成功");


                // Compares the key id the OSS client holds with the one just returned, trimmed on
                // both sides. For example, a held "A1" against a new "A2" refreshes STS
                // credentials before the put, while equal ids go straight to submitImgToOss.
                // getmAccessKeyId must not return null here.
                if(!OssUploadInstance.getInstance().getmAccessKeyId().trim().equals(infoModel.getAccess_key_id().trim())){
                    Log.d(TAG, "upload_oss_info : ");

                    getInstance().submitServiceLog(context,"0-6 请求更新 access_key_id old="+OssUploadInstance.getInstance().getmAccessKeyId().trim()+"new="+infoModel.getAccess_key_id().trim());

                    OssUploadInstance.getInstance().getOssSts(context, new OssUploadInstance.IOssResult() {
                        @Override
                        public void initOssSuccess() {

                            getInstance().submitServiceLog(context,"0-7 oss_sts 请求成功 继续执行提交 submitImgToOss");

                            // Type "1" selects the image callbacks inside submitImgToOss, so the
                            // video callback can be null.
                            submitImgToOss(infoModel,"1",context,pathName,file,localImagePath,imageResult,null);
                        }

                        @Override
                        public void initOssFail() {
                            getInstance().submitServiceLog(context,"1-7 oss_sts 请求失败 调用系统上传图片 跳到0-10");
                            // If the credential refresh fails, the file goes to the server through
                            // multipart upload instead, and the caller gets the same
                            // resultImageUrl or resultImageFail.
                            submitImg(context,file,pathName,localImagePath,imageResult,false);
                        }
                    });
                }else{


                    getInstance().submitServiceLog(context,"0-6 不更新 access_key_id  跳到0-8");

                    submitImgToOss(infoModel,"1",context,pathName,file,localImagePath,imageResult,null);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Overrides onError, so a failed info request falls back to submitImg rather than
                // ending the flow.
                getInstance().submitServiceLog(context,"1-5 upload_oss_info 请求失败="+e.getMessage()+"跳到0-10");
                submitImg(context,file,pathName,localImagePath,imageResult,false);
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject,false,false, showDialog);

    }

    public void setPath(final Activity activity,final String imagePath, final UpLoadImageParam imageResult){
        try {
            file = new Compressor(activity)
                    .setMaxWidth(1200)
                    .setMaxHeight(1200)
                    .compressToFile(new File(imagePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes bucket, object name, domain and path through formatBaseDecode. path is the value
     * reported to the caller on success, not the object key. type "1" routes the result to
     * imageResult and any other value to videoResult, so the non-null callback must match the
     * type.
     */
    private void submitImgToOss(OssInfoModel ossInfoModel, final String type, final Activity context, final String pathName, final File file, final String localPath, final UpLoadImageParam imageResult, final UpLoadVideoParam videoResult){

        final String bucketName = CommonUtils.getInstance().formatBaseDecode(ossInfoModel.getBucket());

        final String objectKey = CommonUtils.getInstance().formatBaseDecode(ossInfoModel.getObject_name());

        final String domain = CommonUtils.getInstance().formatBaseDecode(ossInfoModel.getDomain());

        final String path = CommonUtils.getInstance().formatBaseDecode(ossInfoModel.getPath());

        Log.d(TAG, "oss:bucket= "+bucketName+"  object_name="+objectKey+"  domain="+domain);

        getInstance().submitServiceLog(context,"0-8执行 submitImgToOss 函数 oss:bucket= "+bucketName+"  object_name="+objectKey+"  domain="+domain+"  localPath="+localPath);

        // The put sends the given file (the compressed image, or the video), as the fallbacks do.
        final PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, file.getAbsolutePath());

        // putObject is a blocking network call, and Android throws NetworkOnMainThreadException
        // for network access on the main thread. The put therefore runs on a new thread, and every
        // outcome is posted back with runOnUiThread so the callbacks and fallbacks run on the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Needs the OSS client already set up by OssUploadInstance, for example
                    // through getOssSts.
                    OssUploadInstance.getInstance().getOss().putObject(put);

                } catch (ClientException e) {
                    // A client-side failure, such as a network error, retries through the server
                    // upload matching the type.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getInstance().submitServiceLog(context,"1-9 上传到 oss 失败 跳到0-10");
                            if(type.equals("1")){
                                submitImg(context,file,pathName,localPath,imageResult,false);
                            }else{
                                submitVideo(context,file,pathName,localPath,videoResult);
                            }
                        }
                    });
                    e.printStackTrace();
                    // Returning here stops the success block below from also being posted after a
                    // fallback has started.
                    return;
                } catch (ServiceException e) {
                    // A service error reported by OSS takes the same fallback as a client error.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getInstance().submitServiceLog(context,"1-9 上传到 oss 失败 跳到0-10");
                            if(type.equals("1")){
                                submitImg(context,file,pathName,localPath,imageResult,false);
                            }else{
                                submitVideo(context,file,pathName,localPath,videoResult);
                            }
                        }
                    });
                    e.printStackTrace();
                    return;
                }

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        getInstance().submitServiceLog(context,"0-9 上传到 oss 成功 跳到0-12");

                        if(type.equals("1")){
                            // Success passes the local path back along with the decoded server
                            // path, so the caller can match the result to the file it chose.
                            imageResult.resultImageUrl(localPath,path);
                        }else{
                            videoResult.resultVideoUrl(localPath,path);
                        }
                    }
                });
            }
        }).start();


    }

    /**
     * Compresses with the Compressor defaults rather than the 1200x1200 bounds, skips OSS and
     * uploads straight to the server. The caller's showDialog flag is passed through, and an
     * IOException reports resultImageFail.
     */
    public void setPath(final Activity activity, final String pathName, final String localPath, final UpLoadImageParam imageResult, boolean showDialog){

        try {
            file = new Compressor(activity)
                    .compressToFile(new File(localPath));


            submitImg(activity,file,pathName,localPath,imageResult, showDialog);
        } catch (IOException e) {
            e.printStackTrace();
            imageResult.resultImageFail();
        }
    }
    /**
     * Posts a multipart form with other_path set to pathName and an "upload" part named after the
     * file. The form is run through MapUtils.formSign before build. Every file is declared as
     * image/png.
     */
    public void submitImg(final Context context, File file, String pathName, final String localImagePath, final UpLoadImageParam imageResult, boolean showDialog){
        getInstance().submitServiceLog(context,"0-10 调用系统上传图片函数");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path", pathName);

        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));

        MultipartBody requestBody = MapUtils.formSign(builder).build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload(requestBody);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(context) {

            @Override
            protected void _onNext(List<UploadModel> listObjects) {

                getInstance().submitServiceLog(context,"0-11 系统上传图片成功");

                // The caller is notified only when the list is non-empty, and then only with the
                // first element's path. An empty list fires neither resultImageUrl nor
                // resultImageFail.
                if(listObjects.size()>0){
                    imageResult.resultImageUrl(localImagePath,listObjects.get(0).getPath());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error message is shown as a toast and the caller gets resultImageFail. This
                // is the end of the fallback chain for images.
                getInstance().submitServiceLog(context,"1-11 系统上传图片失败  跳到1-12");

                ToastUtils.getInstance().toastShow(e.getMessage());
                imageResult.resultImageFail();
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject,false,false, showDialog);

    }

    /**
     * Public request codes, so activities can match them in onActivityResult. 1118 is the code
     * used when starting WaterCameraActivity.
     */
    public static final int REQUEST_CODE_SELECT_VIDEO = 1117;
    public static final int UPLOAD_TYPE_WATER_IMAGE_CODE = 1118;

    /**
     * Follows the same route as requestOssPath but for a video. The file is not compressed, the
     * extension is taken from the whole path, file_type is "2", nothing is written to the service
     * log and showDialog is false. A new File is built from localVideoPath for whichever branch
     * runs.
     */
    public void requestOssVideo(final Activity context, String url, final String pathName, final String localVideoPath, final UpLoadVideoParam videoResult){
        Map<String, String> params = MapUtils.createMap();
        params.put("url",url);
        params.put("file_extension", CommonUtils.getInstance().getMimeType(localVideoPath));
        params.put("file_type", "2");
        Observable<HttpResult<List<OssInfoModel>>> observable = Api.getDefault().upload_oss_info(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<OssInfoModel>>(context) {

            @Override
            protected void _onNext(List<OssInfoModel> listObjects) {
                final OssInfoModel ossInfoModel = listObjects.get(0);

                // Uses the same key-id check as the image flow. A differing id refreshes STS
                // credentials first, and a failed refresh falls back to submitVideo.
                if(!OssUploadInstance.getInstance().getmAccessKeyId().trim().equals(ossInfoModel.getAccess_key_id().trim())){
                    OssUploadInstance.getInstance().getOssSts(context, new OssUploadInstance.IOssResult() {
                        @Override
                        public void initOssSuccess() {
                            submitImgToOss(ossInfoModel,"2",context,pathName,new File(localVideoPath),localVideoPath,null,videoResult);

                        }

                        @Override
                        public void initOssFail() {
                            submitVideo(context,new File(localVideoPath),pathName,localVideoPath,videoResult);
                        }
                    });
                }else{
                    submitImgToOss(ossInfoModel,"2",context,pathName,new File(localVideoPath),localVideoPath,null,videoResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed info request falls back to the server video upload.
                submitVideo(context,new File(localVideoPath),pathName,localVideoPath,videoResult);
            }
        }, "upload", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject,false,false, false);

    }

    /**
     * Posts the same form layout as submitImg, but to upload_video with the part declared as
     * video/mp4 and the subscription tag "uploadVideo".
     */
    public void submitVideo(final Context context, File file, String pathName, final String localPath, final UpLoadVideoParam videoResult){

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("other_path", pathName);

        builder.addFormDataPart("upload", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));

        MultipartBody requestBody = MapUtils.formSign(builder).build();
        Observable<HttpResult<List<UploadModel>>> observable = Api.getDefault().upload_video(requestBody);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadModel>>(context) {

            @Override
            protected void _onNext(List<UploadModel> listObjects) {
                // As with images, an empty list fires no callback.
                if(listObjects.size()>0){
                    videoResult.resultVideoUrl(localPath, listObjects.get(0).getPath());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows the error message and reports resultVideoFail. This is the end of the
                // fallback chain for videos.
                ToastUtils.getInstance().toastShow(e.getMessage());
                videoResult.resultVideoFail();
            }
        }, "uploadVideo", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject,false,false, false);
    }

    /**
     * The tag used for every Log.d call in this class.
     */
    private String TAG = "flag";

    boolean isSendFirstLog;

    /**
     * Each log line is prefixed with the current user's id and tagged with randomHead.
     * randomHead is 0 until setRandomHead picks a value in the range 0 to 9999, which lets lines
     * from one upload be grouped. The step codes go "0-n" for the normal path and "1-n" for
     * failure branches. Log errors are swallowed after dismissing the progress dialog.
     */
    public void submitServiceLog( final Context context, String log){
        // params carries the current user's id joined to the message with "-". For example, user
        // 12 and "0-3 …" become "12-0-3 …".
        Map<String, String> params = MapUtils.createMap();
        params.put("params", MyApplication.getInstances().getCurrentUserId()+"-"+log);
        params.put("header", randomHead+"");
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().common_log(params);
        // _onNext ignores the reply and onError only dismisses the dialog, so a failed log request
        // never reaches the upload callbacks.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(context) {
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }

            @Override
            protected void _onNext(List<Object> listObjects) {
            }
        }, "common_log", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject,false,true, false);
    }


    /**
     * resultImageUrl receives the local path and the server path. resultImageFail fires on a
     * compression IOException or a failed server upload, but not on an OSS failure, which falls
     * back first.
     */
    public interface UpLoadImageParam {
        void resultImageUrl(String localPath, String url);
        void resultImageFail();
    }

    /**
     * resultVideoUrl receives the local path and the server path. resultVideoFail fires only when
     * the server upload fails.
     */
    public interface UpLoadVideoParam {
        void resultVideoUrl(String localPath, String url);
        void resultVideoFail();
    }

    /**
     * Receives the certificate category list, either from the Hawk cache or from query_category.
     */
    public interface ICerCate {
        void resultCerCate(List<CerCategoryModel> listObjects);
    }

    /**
     * Receives the plate list, either from the Hawk cache or from vehicle_plate.
     */
    public interface IVehiclePlate {
        void resultVehiclePlate(List<VehiclePlateModel> listObjects);
    }

    /**
     * Receives the vehicle category list fetched by getVehicleCategory.
     */
    public interface IVehicleCategory {
        void resultVehicleCategory(List<CarTypeModel> listObjects);
    }

    /**
     * Receives the vehicle length list fetched by getVehicleLength.
     */
    public interface IVehicleLength {
        void resultVehicleLength(List<CarLengthModel> listObjects);
    }



    /**
     * Builds its dialog from the shared activity field. "Agree" resumes the pending request, and
     * "refuse" cancels it through Rationale.cancel.
     */
    protected RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(activity)
                    .setTitle("温馨提示")
                    .setMessage("请授予应用访问权限")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    /**
     * onSucceed does nothing, so the sheet is not opened after a grant. onFailed logs every denied
     * permission and may offer the settings screen.
     */
    protected PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            for (int i=0;i<deniedPermissions.size();i++){
                Log.d(TAG, "onFailed: "+deniedPermissions.get(i));
            }
            Log.d(TAG, "onFailed:权限被拒绝 ");

            // shouldShowRequestPermissionRationale returns false together with a denied state
            // here, right after a request. In that case the system dialog will not be shown again,
            // so the tip leads to the app settings instead. Camera is checked first, so at most
            // one tip dialog appears.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) &&
                    (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED)) {
                DialogUtils.getInstance().showTipDialog(activity, activity.getString(R.string.permissionSetCameraContent), new DialogUtils.CancelClick() {
                    @Override
                    public void cancel() {

                    }
                }, new DialogUtils.ConfirmClick() {
                    @Override
                    public void confirm() {
                        JumpPermissionManagement.GoToSetting(activity);
                    }
                });
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)) {
                DialogUtils.getInstance().showTipDialog(activity, activity.getString(R.string.permissionSetStorageContent), new DialogUtils.CancelClick() {
                    @Override
                    public void cancel() {

                    }
                }, new DialogUtils.ConfirmClick() {
                    @Override
                    public void confirm() {
                        JumpPermissionManagement.GoToSetting(activity);
                    }
                });
            }
        }
    };


    class LooperThread extends  Thread {
        public Handler mHandler ;
        public void run(){
            Looper.prepare() ;
            mHandler = new Handler() {
                public void handleMessage(Message msg) {
                }
            };
            Looper.loop() ;
        }
    }

    // ----------------获取基本选项------------------

    public void getPlateCate(Context context, final IVehiclePlate iVehiclePlate){
        // Reads the cached plate list first. A non-null, non-empty cache is returned synchronously
        // with no request. An empty or missing cache triggers a fetch, and the result is stored
        // under "vehicle_plate".
        List<VehiclePlateModel> listCache = Hawk.get("vehicle_plate");

        if(listCache != null && listCache.size() >0){
            iVehiclePlate.resultVehiclePlate(listCache);
            return;
        }

        Map<String, String> params = MapUtils.createMap();
        Observable<HttpResult<List<VehiclePlateModel>>> observable = Api.getDefault().vehicle_plate(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<VehiclePlateModel>>(context) {

            @Override
            protected void _onNext(List<VehiclePlateModel> listObjects) {
                // The cache is written before the callback and has no expiry here, so later calls
                // keep getting this list.
                Hawk.put("vehicle_plate",listObjects);
                iVehiclePlate.resultVehiclePlate(listObjects);

            }
        }, "vehicle_plate", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject,false,false, false);
    }

    public void getCerCate(Context context, final ICerCate iCerCate){
        // Works like getPlateCate, using the "cer_cate" cache key. The request sends type "2" to
        // query_category.
        List<CerCategoryModel> listCache = Hawk.get("cer_cate");

        if(listCache != null && listCache.size() >0){
            iCerCate.resultCerCate(listCache);
            return;
        }

        Map<String, String> params = MapUtils.createMap();
        params.put("type", "2");
        Observable<HttpResult<List<CerCategoryModel>>> observable = Api.getDefault().query_category(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CerCategoryModel>>(context) {

            @Override
            protected void _onNext(List<CerCategoryModel> listObjects) {
                Hawk.put("cer_cate",listObjects);
                iCerCate.resultCerCate(listObjects);

            }
        }, "query_category", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject,false,false, false);
    }

    /**
     * Has no cache, so every call requests vehicle_length and passes the list straight to the
     * callback.
     */
    public void getVehiclelenth(Context context, final IVehicleLength iVehicleLength){
        Map<String, String> params = MapUtils.createMap();
        Observable<HttpResult<List<CarLengthModel>>> observable = Api.getDefault().vehicle_length(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarLengthModel>>(context) {

            @Override
            protected void _onNext(List<CarLengthModel> listObjects) {
                iVehicleLength.resultVehicleLength(listObjects);

            }
        }, "carLength", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject,false,true, false);
    }

    /**
     * Has no cache, so every call requests vehicle_category.
     */
    public void getVehicleCategory(Context context, final IVehicleCategory iVehicleCategory){
        Map<String, String> params = MapUtils.createMap();
        Observable<HttpResult<List<CarTypeModel>>> observable = Api.getDefault().vehicle_category(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CarTypeModel>>(context) {

            @Override
            protected void _onNext(List<CarTypeModel> listObjects) {
                iVehicleCategory.resultVehicleCategory(listObjects);

            }
        }, "carType", ActivityLifeCycleEvent.DESTROY, ((BaseActivity)context).lifecycleSubject,false,true, false);
    }

    private String videoPath;


    /**
     * Called only for gallery videos that passed the 15-second check in showVideoHeadDialog.
     */
    public interface ISelectVideoPath {
        void resultVideoPath(String localVideoPath);
    }
}
