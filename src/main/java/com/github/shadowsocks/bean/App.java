package com.github.shadowsocks.bean;

/**
 * An app shown in the app list: its name (key), icon URL, package and web site.
 */
public class App {
    private final String key;
    private final String icon;
    private final String pkg;
    private final String site;

    public App(String key, String icon, String pkg, String site) {
        this.key = key;
        this.icon = icon;
        this.pkg = pkg;
        this.site = site;
    }

    public String getKey() {
        return key;
    }

    public String getIcon() {
        return icon;
    }

    public String getPkg() {
        return pkg;
    }

    public String getSite() {
        return site;
    }
}
