/*
 * Holds a status string, a message, a list of FeedbackFormVO entries and an untyped data object,
 * each with a plain getter and setter.
 */
package com.fendano.RestPlus.vos;

import java.util.ArrayList;

public class ServerFeedbackResponseVO {

    public String getStr_Status() {
        return str_Status;
    }

    public void setStr_Status(String str_Status) {
        this.str_Status = str_Status;
    }

    public String getStr_Message() {
        return str_Message;
    }

    public void setStr_Message(String str_Message) {
        this.str_Message = str_Message;
    }

    private String str_Status;
    private String str_Message;

    private ArrayList<FeedbackFormVO> feedbackFormVOS;


    public ArrayList<FeedbackFormVO> getFeedbackFormVOS() {
        return feedbackFormVOS;
    }

    public void setFeedbackFormVOS(ArrayList<FeedbackFormVO> feedbackFormVOS) {
        this.feedbackFormVOS = feedbackFormVOS;
    }

    /**
     * This field is typed Object and package-private, so callers cast it back to what they stored,
     * and any field left unset reads as null.
     */
    Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
