/*
 * Holds one reason entry: a message, a reason id, the reason text, and a boolean flag read by
 * ismABooleanStatus and written by setmABooleanStatus.
 */
package com.fendano.RestPlus.vos;

public class ReasonVO {


    String msg;
    String reason_id;
    String return_reason;

    /**
     * The flag is a primitive boolean, so it is false on each new instance until set.
     */
    boolean mABooleanStatus;

    public boolean ismABooleanStatus() {
        return mABooleanStatus;
    }

    public void setmABooleanStatus(boolean mABooleanStatus) {
        this.mABooleanStatus = mABooleanStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getReason_id() {
        return reason_id;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }
}
