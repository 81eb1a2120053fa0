// Stand-in for Baidu location's LocationClient (com.baidu.location), a location service not available
// here. The device is Android's LocationManager: on restart() and then every scan span (on the main
// looper) the newest last-known location of the enabled providers ("gps" only when setOpenGps(true))
// goes to the registered listeners, converted to BD-09 for "bd09ll", with address parts from Android's
// Geocoder when an address or description is asked for. With no fix the listeners get a failed
// result (TypeCriteriaException), as the SDK reports one.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            BDLocation fix = takeFix();
            if (fix != null) {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Stops any running scan and starts again: a fix now, then one every scan span. */
    public void restart() {
        handler.removeCallbacks(scan);
        handler.post(scan);
    }

    private BDLocation takeFix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            if (LocationManager.GPS_PROVIDER.equals(provider) && !option.openGps) {
                continue;
            }
            try {
                // Only the cached last-known fix is read and no fresh update is asked for, unlike
                // the SDK, which locates actively.
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException e) {
                // location permission not granted: this provider gives nothing
            }
        }
        BDLocation fix = new BDLocation();
        if (best == null) {
            fix.locType = BDLocation.TypeCriteriaException;
            fix.latitude = fix.longitude = Double.MIN_VALUE;
            return fix;
        }
        fix.locType = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGPSLocation : BDLocation.TypeNetWorkLocation;
        LatLng point = new LatLng(best.getLatitude(), best.getLongitude());
        if ("bd09ll".equals(option.coorType)) {
            point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
        }
        fix.latitude = point.latitude;
        fix.longitude = point.longitude;
        fix.direction = best.getBearing();
        if (option.needAddress || option.needLocationDescribe) {
            fillAddress(fix, best);
        }
        return fix;
    }

    @SuppressWarnings("deprecation")
    private void fillAddress(BDLocation fix, Location at) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(at.getLatitude(), at.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address a = found.get(0);
            if (option.needAddress) {
                fix.province = a.getAdminArea();
                fix.city = a.getLocality();
                fix.district = a.getSubLocality();
                fix.street = a.getThoroughfare();
                fix.addrStr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
            }
            if (option.needLocationDescribe && a.getFeatureName() != null) {
                fix.locationDescribe = "在" + a.getFeatureName() + "附近";
            }
        } catch (Exception e) {
            // no geocoder service: the fix keeps its coordinates only
        }
    }
}
