/*
 * A read-only upload result holding a single server-side file path.
 */
package com.dorromex.mfts.model.common;

/**
 * 上传结果
 */
public class UploadModel {

    private String path;//服务器上的文件路径

    public String getPath() {
        return path;
    }
}
