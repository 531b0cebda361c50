/*
 * Callbacks for a tab position being newly selected or tapped again.
 */
package com.melmenia.homestay.assistant.view.sliding_Tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
