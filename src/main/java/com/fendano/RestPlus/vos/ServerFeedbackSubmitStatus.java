/*
 * Holds the message and status text of a feedback submission, each stored and returned unchanged.
 */
package com.fendano.RestPlus.vos;

public class ServerFeedbackSubmitStatus  {
    String Msg;
    String status;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
