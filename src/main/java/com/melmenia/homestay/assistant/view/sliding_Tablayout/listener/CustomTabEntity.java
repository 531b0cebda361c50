/*
 * Supplies a tab's title and the drawables shown when it is selected and unselected.
 */
package com.melmenia.homestay.assistant.view.sliding_Tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
