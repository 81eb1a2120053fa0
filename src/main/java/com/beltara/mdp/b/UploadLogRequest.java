/*
 * Carries a driver identity, a file extension and the log text. Gson writes the last two under the
 * capitalized keys FileExt and FileData.
 */
package com.beltara.mdp.b;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UploadLogRequest {

    /**
     * 司机身份标识
     */
    @SerializedName("driverIdentity")
    private String driverIdentity;
    /**
     * 文件名称后缀
     */
    @SerializedName("FileExt")
    private String fileExt;

    /**
     * 日志内容
     */
    @SerializedName("FileData")
    private String fileData;

    public UploadLogRequest() {
    }

    /**
     * Leaves driverIdentity null and fixes the extension to txt.
     */
    public UploadLogRequest(String fileData){
        this.fileData = fileData;
        this.fileExt = "txt";
    }
}
