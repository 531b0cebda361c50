package com.melmenia.homestay.assistant.dialog;

public interface ConfirmListener {

    /**
     * Receives both day strings, the codes and the names, together when the user confirms.
     */
    void confirm(String dayCodes,String dayNames);

    void cancle();
}
