package com.melmenia.homestay.assistant.dialog;

public interface ConfirmListener {

    /**
     * Receives both reason strings together when the user confirms.
     */
    void confirm(String reason_1,String reason_2);

    void cancle();
}
