/*
 * A lazily created singleton that turns the device's last known position into coordinates plus
 * province and city names. getProvince picks the most accurate cached fix among the enabled
 * providers and reverse-geocodes it with a Chinese locale. When any step yields nothing, it
 * returns null rather than throwing.
 */
package com.seldelix.new_data_makeup_260403_1913.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GPSUtils {

    /**
     * Set only inside the synchronized getInstance, so one instance is built and later calls
     * ignore their context argument.
     */
    private static GPSUtils instance;
    private final Context context;

    private GPSUtils(Context context) {
        // Keeps the application context so the static instance never holds an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * {latitude, longitude, province, city} from the most accurate last known location; null when
     * there is no location or the geocoder names no place for it. Callers hold the location
     * permission.
     */
    @SuppressLint("MissingPermission")
    public String[] getProvince() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Passing true limits the scan to enabled providers; each one's cached fix is read, and no
        // new one is requested.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            // A smaller accuracy value means a smaller error radius, so a 20 m fix replaces a 500
            // m one; the first non-null fix is always taken.
            if (last != null && (location == null || last.getAccuracy() < location.getAccuracy())) {
                location = last;
            }
        }
        if (location == null) {
            return null;
        }
        List<Address> addresses;
        try {
            // A blocking lookup that asks for at most one address; an IOException from it yields
            // null.
            addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // No address means the geocoder found no place, which is handled like a missing location.
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        Address address = addresses.get(0);
        // Municipalities (e.g. 北京市) may come without a locality: the province name is the city.
        String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
        if (city == null) {
            return null;
        }
        // Coordinates become decimal strings through String.valueOf; index 2 is the admin area and
        // equals index 3 when the locality was missing.
        return new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                address.getAdminArea(), city};
    }
}
