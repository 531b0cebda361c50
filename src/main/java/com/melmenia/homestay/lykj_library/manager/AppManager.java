/*
 * In-process broadcast hub: pages register an AppListener, and update calls each one synchronously
 * on the caller's thread, in registration order.
 */
package com.melmenia.homestay.lykj_library.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面间的广播：update(obj, tag) 原样传给每个已注册的监听者，由监听者按 tag 判断是否处理。
 */
public class AppManager {

    private static AppManager instance = null;
    /**
     * Listeners stay referenced here until removeListener is called for them.
     */
    private final List<AppListener> mListeners = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 注册监听，重复注册只算一次
     */
    public void addListener(AppListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(AppListener listener) {
        mListeners.remove(listener);
    }

    /**
     * 通知所有监听者；遍历副本，监听者在回调里注册或注销不受影响
     */
    public void update(Object obj, String tag) {
        // Without the copy, a listener that removes itself inside update would cause a
        // ConcurrentModificationException.
        for (AppListener listener : new ArrayList<>(mListeners)) {
            listener.update(obj, tag);
        }
    }

    public interface AppListener {
        void update(Object obj, String tag);
    }
}
