/*
 * Converts between px, dp and sp using the application's display density, picks random values with
 * one shared Random, and tests values for emptiness.
 */
package com.melmenia.homestay.lykj_library.utils.math;

import com.melmenia.homestay.lykj_library.manager.MyApplication;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 单位换算、随机数、判空。
 */
public class MathUtils {

    private static MathUtils instance = null;
    private final Random mRandom = new Random();

    private MathUtils() {
    }

    public static MathUtils getInstance() {
        if (instance == null) {
            instance = new MathUtils();
        }
        return instance;
    }

    private float getDensity() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().density;
    }

    private float getScaledDensity() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
    }

    public int px2dp(float pxValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 45 px
        // at density 2.0 gives 22.5 + 0.5 = 23 dp.
        return (int) (pxValue / getDensity() + 0.5f);
    }

    public int dp2px(float dpValue) {
        return (int) (dpValue * getDensity() + 0.5f);
    }

    public int px2sp(float pxValue) {
        return (int) (pxValue / getScaledDensity() + 0.5f);
    }

    public int sp2px(float spValue) {
        return (int) (spValue * getScaledDensity() + 0.5f);
    }

    public <T> T getRandom(List<T> list) {
        // An empty list makes nextInt(0) throw IllegalArgumentException.
        return list.get(mRandom.nextInt(list.size()));
    }

    /**
     * start 到 end 之间的随机数（含 start，不含 end）
     */
    public int getRandomInt(int start, int end) {
        // end must be greater than start; e.g. (3, 6) returns 3, 4 or 5.
        return start + mRandom.nextInt(end - start);
    }

    /**
     * 不为 null，且字符串、集合、Map 不为空
     */
    public boolean isNotEmpty(Object s) {
        if (s == null) {
            return false;
        } else if (s instanceof CharSequence) {
            return ((CharSequence) s).length() > 0;
        } else if (s instanceof Collection) {
            return !((Collection) s).isEmpty();
        } else if (s instanceof Map) {
            return !((Map) s).isEmpty();
        }
        // Any other non-null object counts as not empty, including an array of length zero.
        return true;
    }
}
