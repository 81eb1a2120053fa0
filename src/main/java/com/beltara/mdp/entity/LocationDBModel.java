package com.beltara.mdp.entity;

import lombok.Data;

/**
 * A row of the stored-locations table (LocationDao) waiting for upload.
 */
@Data
public class LocationDBModel {

    private long id;

    /**
     * Milliseconds since 1970.
     */
    private long locationTime;

    private double longitude;

    private double latitude;

    private int locationType;

    public LocationDBModel(long locationTime, double longitude, double latitude, int locationType) {
        this.locationTime = locationTime;
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationType = locationType;
    }
}
