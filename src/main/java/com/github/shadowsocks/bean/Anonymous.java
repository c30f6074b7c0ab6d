package com.github.shadowsocks.bean;

/**
 * A message left without signing in, saved under "anonymous"; info holds the package and time.
 */
public class Anonymous {
    private String text;
    private String info;

    public Anonymous() {
    }

    public Anonymous(String text, String info) {
        this.text = text;
        this.info = info;
    }

    public String getText() {
        return text;
    }

    public String getInfo() {
        return info;
    }
}
