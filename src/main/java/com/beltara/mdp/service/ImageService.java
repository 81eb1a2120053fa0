package com.beltara.mdp.service;

import android.content.Context;
import android.net.Uri;

import com.beltara.mdp.response.BaseResponse;
import com.beltara.mdp.response.DownloadImageResponse;
import com.beltara.mdp.response.GetImageNamesResponse;

/**
 * A shipment's images, named per image type (e.g. pickup, unload, receipt), each stored with its
 * file extension.
 */
public class ImageService {

    public GetImageNamesResponse getImageNames(Context context, String enterpriseCode, String shipmentCode,
                                               String imageType) {
        return PlatformClient.call(context, "GET", imagesPath(enterpriseCode, shipmentCode)
                + "?imageType=" + Uri.encode(imageType), null, GetImageNamesResponse.class);
    }

    /**
     * The address to fetch the image from (GetBitmapTask fetches it).
     */
    public DownloadImageResponse downloadImage(Context context, String enterpriseCode, String shipmentCode,
                                               String imageType, String fileExt, String imageName) {
        return PlatformClient.call(context, "GET",
                imagePath(enterpriseCode, shipmentCode, imageType, fileExt, imageName), null, DownloadImageResponse.class);
    }

    /**
     * Null on success (as DeleteImageTask reads it), otherwise the failure.
     */
    public BaseResponse deleteImage(Context context, String enterpriseCode, String shipmentCode, String imageType,
                                    String fileExt, String imageName) {
        BaseResponse response = PlatformClient.call(context, "DELETE",
                imagePath(enterpriseCode, shipmentCode, imageType, fileExt, imageName), null, BaseResponse.class);
        return response == null || !response.hasError() ? null : response;
    }

    private static String imagesPath(String enterpriseCode, String shipmentCode) {
        return "enterprises/" + Uri.encode(enterpriseCode) + "/shipments/" + Uri.encode(shipmentCode) + "/images";
    }

    private static String imagePath(String enterpriseCode, String shipmentCode, String imageType, String fileExt,
                                    String imageName) {
        return imagesPath(enterpriseCode, shipmentCode) + "/" + Uri.encode(imageName)
                + "?imageType=" + Uri.encode(imageType) + "&fileExt=" + Uri.encode(fileExt);
    }
}
