/*
 * An immutable value with no setters. All six fields are fixed once in the constructor from the
 * lookup's JSON answer.
 */
package com.github.shadowsocks.bean;

/**
 * Where the device's public address is, as the IP lookup answers it.
 */
public class IPAPI {
    private final String country;
    private final String city;
    private final double lat;
    private final double lon;
    private final String IP;
    private final String timezone;

    /**
     * Argument order matters: latitude comes before longitude, and IpLookup passes the JSON field
     * "query" as IP and "timezone" as the last argument.
     */
    public IPAPI(String country, String city, double lat, double lon, String IP, String timezone) {
        this.country = country;
        this.city = city;
        this.lat = lat;
        this.lon = lon;
        this.IP = IP;
        this.timezone = timezone;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getIP() {
        return IP;
    }

    public String getTimezone() {
        return timezone;
    }
}
