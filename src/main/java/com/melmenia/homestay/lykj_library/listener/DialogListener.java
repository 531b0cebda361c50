/*
 * Two callbacks, cancel and confirm, handed to the two-choice dialog.
 */
package com.melmenia.homestay.lykj_library.listener;

public interface DialogListener {
    void cancel();
    void confirm();
}
