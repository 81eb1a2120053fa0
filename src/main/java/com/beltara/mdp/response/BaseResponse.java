package com.beltara.mdp.response;

import com.beltara.mdp.util.ResultCheckUtil;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Every platform reply: a failed one carries the error code and message, a successful one none.
 */
@Getter
@Setter
@ToString
public class BaseResponse {

    @SerializedName("code")
    private String errorCode;

    @SerializedName("message")
    private String errorMessage;

    public boolean hasError() {
        return !ResultCheckUtil.isSuccess(errorCode);
    }
}
