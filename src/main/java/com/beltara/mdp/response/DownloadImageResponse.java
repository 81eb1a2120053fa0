package com.beltara.mdp.response;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

/**
 * Where the image can be fetched from.
 */
@Getter
@ToString(callSuper = true)
public class DownloadImageResponse extends BaseResponse {

    @SerializedName("imageUrl")
    private String imageUrl;
}
