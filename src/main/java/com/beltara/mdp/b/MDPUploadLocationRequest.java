/*
 * Builds an upload body that pairs a device token with MDPLocation entries converted from stored
 * LocationDBModel rows. Gson writes the list under the key locations, not deviceLocations.
 */
package com.beltara.mdp.b;

import com.beltara.mdp.entity.LocationDBModel;
import com.beltara.mdp.model.MDPLocation;
import com.beltara.mdp.util.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class MDPUploadLocationRequest {

    /**
     * 手机Token
     */
    @SerializedName("deviceToken")
    private String deviceToken;

    /**
     * 位置信息
     */
    @SerializedName("locations")
    private List<MDPLocation> deviceLocations;

    /**
     * Copies each stored row, in list order, into a new MDPLocation. An empty list yields an empty
     * locations array, and a null list throws NullPointerException at the loop.
     */
    public MDPUploadLocationRequest(String deviceToken, List<LocationDBModel> locationModelList) {
        ArrayList<MDPLocation> deviceLocations = new ArrayList<>();
        for (LocationDBModel locationModel : locationModelList) {
            MDPLocation mdpLocation = new MDPLocation();
            // The stored time becomes text through the shared DateUtil formatter; longitude,
            // latitude and location type are copied as they are.
            mdpLocation.setLocationTime(DateUtil.dateFormat.format(locationModel.getLocationTime()));
            mdpLocation.setLongitude(locationModel.getLongitude());
            mdpLocation.setLatitude(locationModel.getLatitude());
            mdpLocation.setLocationType(locationModel.getLocationType());
            deviceLocations.add(mdpLocation);
        }
        setDeviceLocations(deviceLocations);
        setDeviceToken(deviceToken);
    }

}
