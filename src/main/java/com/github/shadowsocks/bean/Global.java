/*
 * Holds one device report as the fields of a Bmob object, each with a getter and setter pair. Most
 * fields are short string names whose meaning the trailing comments give. The Boolean fields are
 * boxed, so they can stay unset (null) rather than false. Nothing here fills or validates the
 * values; callers set the fields before saving.
 */
package com.github.shadowsocks.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobGeoPoint;

/**
 * One device report, saved by AppConfigHelper.reportDeviceInfo.
 */
public class Global extends BmobObject {
    private String os; // Android release
    private String m; // manufacturer_model
    private String abi;
    private String l; // language
    /**
     * A boxed Boolean, like r, so it can be left null instead of defaulting to false.
     */
    private Boolean nb;
    private String n; // network type
    private String s; // SIM operator
    private String e; // environment
    private String b; // build info
    private Boolean r; // true for a right-to-left layout, else unset
    private String pkg; // version name
    private String i; // install time
    /**
     * Left null, rather than an empty string, when the app was never updated, so a missing value
     * can be told apart.
     */
    private String up; // last update time, unset when never updated
    private String d; // screen diagonal and resolution
    private String ct; // country_city
    private BmobGeoPoint geo;
    private String ip;
    /**
     * Holds the device's own zone first, then an equals sign and the zone the IP lookup returned,
     * all in one string.
     */
    private String tz; // device time zone, then =looked-up zone
    private String subAf; // the two af flags, as first_second

    /**
     * The accessors for os and abi are written in upper case (getOS, getABI) even though the
     * fields are lower case.
     */
    public String getOS() {
        return os;
    }

    public void setOS(String os) {
        this.os = os;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getABI() {
        return abi;
    }

    public void setABI(String abi) {
        this.abi = abi;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public Boolean getNb() {
        return nb;
    }

    public void setNb(Boolean nb) {
        this.nb = nb;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public Boolean getR() {
        return r;
    }

    public void setR(Boolean r) {
        this.r = r;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public BmobGeoPoint getGeo() {
        return geo;
    }

    public void setGeo(BmobGeoPoint geo) {
        this.geo = geo;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    /**
     * The accessors use an underscore (Sub_af) while the field is subAf, so the field and its
     * accessors do not share one spelling.
     */
    public String getSub_af() {
        return subAf;
    }

    public void setSub_af(String subAf) {
        this.subAf = subAf;
    }
}
