// Stand-in for the city picker's DistrictBean (com.lljjcoder.city_20170724.bean).
package com.lljjcoder.city_20170724.bean;

/**
 * A 区县 picked in CityPickerView.
 */
public class DistrictBean {
    private final String mName;

    public DistrictBean(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
