package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/** Stand-in for the AMap SDK's location fix: an Android Location with an error code (0 = a fix) and an address. */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String province, city, district;

    AMapLocation(Location fix, int errorCode, Address address) {
        super(fix != null ? fix : new Location("lbs"));
        this.errorCode = errorCode;
        province = address != null && address.getAdminArea() != null ? address.getAdminArea() : "";
        city = address != null && address.getLocality() != null ? address.getLocality() : "";
        district = address != null && address.getSubLocality() != null ? address.getSubLocality() : "";
    }

    public int getErrorCode() { return errorCode; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
}
