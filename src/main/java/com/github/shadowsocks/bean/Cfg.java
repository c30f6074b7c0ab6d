package com.github.shadowsocks.bean;

import cn.bmob.v3.BmobObject;

/**
 * The server profiles as one string of ss:// links.
 */
public class Cfg extends BmobObject {
    private String cfg;

    public String getCfg() {
        return cfg;
    }

    public void setCfg(String cfg) {
        this.cfg = cfg;
    }
}
