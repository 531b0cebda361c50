// Stand-in for the city picker's CityBean (com.lljjcoder.city_20170724.bean).
package com.lljjcoder.city_20170724.bean;

/**
 * A 城市 picked in CityPickerView.
 */
public class CityBean {
    private final String mName;

    public CityBean(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
