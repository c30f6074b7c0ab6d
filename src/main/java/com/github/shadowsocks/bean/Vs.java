package com.github.shadowsocks.bean;

import cn.bmob.v3.BmobObject;

/**
 * The latest version: vs is a three-digit version code followed by the update text; msg is the
 * notice shown when no update is due.
 */
public class Vs extends BmobObject {
    private String vs;
    private String msg;

    public String getVs() {
        return vs;
    }

    public void setVs(String vs) {
        this.vs = vs;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
