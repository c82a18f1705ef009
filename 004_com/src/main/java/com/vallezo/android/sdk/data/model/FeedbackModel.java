/*
 * Holds one feedback message on top of BaseData: type and status codes, sender and receiver,
 * description, email, an uploaded file URL, name, a message sequence string and a time. All fields
 * are private, each with a plain getter and setter.
 */
package com.vallezo.android.sdk.data.model;

import java.util.Date;

public class FeedbackModel extends BaseData {

    /**
     * Type and status are plain ints with no named values here, so both default to 0.
     */
    private int type;
    private int status;
    private String sender;
    private String receiver;
    private String desc;
    private String email;
    private String uploadFileUrl;
    private String name;
    /**
     * Kept as a string, so sequences compare as text, not as numbers.
     */
    private String msgSeq;
    /**
     * Separate from the createdAt and updatedAt that BaseData stamps on save.
     */
    private Date time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUploadFileUrl() {
        return uploadFileUrl;
    }

    public void setUploadFileUrl(String uploadFileUrl) {
        this.uploadFileUrl = uploadFileUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
