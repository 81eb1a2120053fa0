package com.beltara.mdp.service;

import android.content.Context;
import android.net.Uri;

import com.beltara.mdp.b.CheckNfcRequest;
import com.beltara.mdp.exception.BaseException;
import com.beltara.mdp.response.CheckNfcResponse;

public class NfcService {

    /**
     * Asks the platform whether the NFC tag in {@code request} belongs to shipment {@code waybillCode}.
     * A platform error comes back in the response; no token or an unreachable platform throw.
     */
    public CheckNfcResponse checkNfc(Context context, CheckNfcRequest request, String waybillCode)
            throws BaseException {
        return PlatformClient.request(context, "POST", "shipments/" + Uri.encode(waybillCode) + "/nfc/check",
                request, CheckNfcResponse.class);
    }
}
