/*
 * Gives each subclass an empty arguments Bundle at construction, so getArguments starts out
 * non-null.
 */
package com.melmenia.homestay.assistant.fra;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseSuperFragment extends Fragment {
    public BaseSuperFragment() {
        setArguments(new Bundle());
    }
}
