/*
 * Holds app-wide constant values: intent extra keys, photo and video chooser labels, upload path
 * names and endpoint paths, upload type tags, password-flow type strings, key strings, transport
 * status codes, and colors and durations for chart animations.
 */
package com.dorromex.mfts.utils;

import android.graphics.Color;

public class Constant {
    //当前亮度
    public static final String CURRENT_BRIGHTNESS = "brightness";
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_URL = "url";

    /**
     * Chooser labels, "take photo" then "my album". The video pair below reads "shoot" then "my
     * videos".
     */
    public static final String[] picItems = {"拍照", "我的相册"};
    public static final String[] videoItems = {"拍摄", "我的视频"};

    public static final String pathNameProfile = "user";
    public static final String pathNamePound = "receipt";

    /**
     * Relative endpoint paths, with no leading slash.
     */
    public static final String TRANSPORT_UPLOAD_IMG_URL = "transport/upload_image";
    public static final String TRANSPORT_SUBMIT_IMG_URL = "transport/submit";
    public static final String USER_FEEDBACK_IMG_URL = "user/feedback";
    public static final String USER_UPDATE_USERINFO_IMG_URL = "user/update_user_info";
    public static final String UPLOAD_TYPE_IMAGE = "image";//上传类型
    public static final String UPLOAD_TYPE_WATER_IMAGE = "waterImage";//水印图片

    /**
     * A query suffix for a video URL that asks the storage service for a JPG snapshot taken at
     * time 0.
     */
    public static final String VideoToThumb = "?x-oss-process=video/snapshot,t_0,f_jpg";
    /**
     * Strings that tell the forgot-password flow apart from the reset-password flow.
     */
    public static final String pwd_forget = "forget";
    public static final String pwd_reset = "reset";
    public static final String PRIVATE_KEY ="YOUR_PRIVATE_KEY";
    public static final String PUBLIC_KEY ="MIIBITANBgkqhkiG9w0BAQEFAAOCAQ4AMIIBCQKCAQBayf4xKdDFxsdopwfpMoxczqqXqXF6dhZulGsgbOTNxeiJ/5LTuONx2mi+w5TtmyCddmtaXi+8GR6NFjMnJQl9B2VTZfuRZo9/uUF+EPnfc6LAC+hKWGc4/ilBz5z8zyYCF8yIS2nWDdlkJmmWeU4TMN0w0SX2Ini+/UYcaDdY7A4mZTBdHH1u0UfufpVxCfYlO8unO2uXSDC6hQ/aahokck7IXXyFZNvq1G2URwkyA/EMPJ8miVyRIiQCdIlI5trVG9zPcqP901hdvY2Peqs9KXkBhDe0EUEUClvFhCdxbEljp8VyhP7pN+552NeCp8Rb4Iswu9YRuTcqfUT4SRQtAgMBAAE=";

    /**
     * Transport states are kept as the strings "1" to "4", not as ints, so they must be compared
     * as text.
     */
    public static final String PICKUP="1";//已提货
    public static final String UNLOADED="2";//待卸货
    public static final String SIGNED="3";//待签收
    public static final String PROCESS="4";//待处理
    public static final int PIE_DURATION = 1000;//饼图动画时长
    /**
     * Color.parseColor turns each hex string into an ARGB int once, when the class loads.
     */
    public static final int PIE_YELLOW_COLOR = Color.parseColor("#FCA630");
    public static final int PIE_BLUE_COLOR = Color.parseColor("#1577FD");
    public static final int PIE_GREEN_COLOR = Color.parseColor("#0BC87D");
    public static final int RANK_DURATION = 1000;//排名动画时长
}
