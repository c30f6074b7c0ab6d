// Stand-in for the Bmob geographic point.
package cn.bmob.v3.datatype;

public class BmobGeoPoint {
    private final double longitude;
    private final double latitude;

    public BmobGeoPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
