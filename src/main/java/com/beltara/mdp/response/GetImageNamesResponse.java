package com.beltara.mdp.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * Names of a shipment's images of one type.
 */
@Getter
@ToString(callSuper = true)
public class GetImageNamesResponse extends BaseResponse {

    @SerializedName("imageNames")
    private List<String> imageNames;
}
