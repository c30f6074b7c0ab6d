/*
 * A plain message holder whose values come only from the four-argument constructor, with the id
 * added later.
 */
package com.github.shadowsocks.bean;

/**
 * A chat message under "messages"; info holds the sender's package, time and email.
 */
public class FriendlyMessage {
    private String id;
    private String text;
    private String name;
    private String photoUrl;
    private String info;

    /**
     * The empty constructor leaves every field null.
     */
    public FriendlyMessage() {
    }

    public FriendlyMessage(String text, String name, String photoUrl, String info) {
        this.text = text;
        this.name = name;
        this.photoUrl = photoUrl;
        this.info = info;
    }

    /**
     * id is the one field with a setter and is not set by the constructor, so it is assigned after
     * the message is made.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getInfo() {
        return info;
    }
}
