// Stand-in for the AMap location SDK's fix result.
package com.amap.api.location;

public class AMapLocation {
    private final int mErrorCode;
    private final String mErrorInfo;
    private final double mLatitude;
    private final double mLongitude;
    private final String mCity;
    private final String mDistrict;
    private final String mAdCode;
    private String mCityCode = "";

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city, String district,
                 String adCode) {
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
        mLatitude = latitude;
        mLongitude = longitude;
        mCity = city;
        mDistrict = district;
        mAdCode = adCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    /** Where the fix came from: 1 (satellite), or 0 when there is none. */
    public int getLocationType() {
        // Unlike the AMap SDK, which reports network fixes with other type values, this stub gives
        // 1 for every fix with error code 0, whatever its source.
        return mErrorCode == 0 ? 1 : 0;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getAdCode() {
        return mAdCode;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        mCityCode = cityCode;
    }
}
