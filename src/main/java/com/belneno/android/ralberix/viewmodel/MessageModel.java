/*
 * A mutable bean with three String fields, all null until set and read through getters and
 * setters. The id accessors are named getpId and setpId.
 */
package com.belneno.android.ralberix.viewmodel;

/** A chat message posted by ChatViewModel.postMessage: its parent id, content and time. */
public class MessageModel {
    private String pId;
    private String content;
    private String time;

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
