// Stand-in for the city picker's ProvinceBean (com.lljjcoder.city_20170724.bean).
package com.lljjcoder.city_20170724.bean;

/**
 * A 省份 picked in CityPickerView.
 */
public class ProvinceBean {
    private final String mName;

    public ProvinceBean(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
