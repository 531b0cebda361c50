/*
 * Lets the user pick a listing's city and map point and enter a street address and house number.
 * It then stores these in the params and opens HousingTypeActivity. A city comes either from a
 * one-shot device location, passed through mHandler, or from the city picker. Both paths go
 * through setCityData, which matches the city against the server city list, and then
 * setCityMessage, which records the city code and starts a geocode. The geocode result or a later
 * map tap sets latitude and longitude. Confirm needs both of these to be non-zero and a city code
 * to be set.
 */
package com.melmenia.homestay.assistant.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.melmenia.homestay.assistant.App;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiCityList;
import com.melmenia.homestay.assistant.service.LocationService;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.City;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

/**
 * 手机地址定位和设置
 */

public class ChoiceAddressActivity extends BaseManagerActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.icon_back)
    TextView mIconBack;
    @BindView(R.id.confirm)
    TextView mConfirm;
    @BindView(R.id.bmapView)
    MapView mBmapView;
    @BindView(R.id.iv_country)
    ImageView mIvCountry;
    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;
    @BindView(R.id.iv_address)
    ImageView mIvAddress;
    @BindView(R.id.et_address_detail)
    EditText mEtAddressDetail;
    @BindView(R.id.iv_house_number)
    ImageView mIvHouseNumber;
    @BindView(R.id.et_house_code)
    EditText mEtHouseCode;
    @BindView(R.id.personal_nick_root)
    RelativeLayout mPersonalNickRoot;
    @BindView(R.id.ll_seting_root)
    LinearLayout mLlSetingRoot;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    /**
     * Same map view as mBmapView, looked up again in initEvent; every map call in this class goes
     * through this field.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationService locationService;
    private double latitude;//纬度
    private double longitude;//经度
    //地图标注图标
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
    /**
     * Last tapped map point or tapped POI position; null until the first tap, and while it is null
     * updateMapState does nothing.
     */
    private LatLng currentPt;
    /**
     * Code of the matched city as a string, set by setCityMessage; confirm refuses to go on while
     * it is empty.
     */
    private String cityId;
    /**
     * City list from the server, loaded by the first setCityData call and kept so that later
     * lookups reuse it instead of requesting it again.
     */
    private List<City> cityDatas;

    @Override
    protected int getContentResId() {
        return R.layout.activity_mapcontrol;
    }

    @Override
    protected void initEvent() {
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        initListener();

        // The location service is shared through the App object, so this screen registers its
        // listener, starts locating and must unregister it in onStop.
        locationService = ((App) getApplication()).locationService;
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    //定位监听
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first callback means only one fix is used per start; no further
            // updates arrive until start is called again.
            locationService.stop();
            /*获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明*/
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                // A fix without an address string is dropped without a toast, because setCityData
                // needs the province, city and district names.
                if (location.getAddrStr() != null) {
                    Message message = Message.obtain();
                    // 99 is the only code mHandler acts on; the location object travels in obj.
                    message.what = 99;
                    message.obj = location;
                    mHandler.sendMessage(message);
                }
            } else {
                BaseTools.getInstance().showToast(getString(R.string.string_get_location_failed));
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

    };

    /**
     * Created with no Looper argument, so it belongs to the thread that builds the activity, the
     * main thread, and setCityData runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 99) {
                if (BaseTools.getInstance().isNotEmpty(msg.obj)) {
                    BDLocation location = (BDLocation) msg.obj;
                    setCityData(location.getProvince(), location.getCity(), location.getDistrict());
                }
            }
        }
    };

    @OnClick({R.id.icon_back, R.id.confirm, R.id.rl_city, R.id.ll_seting_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.confirm:
                // 用户选择的经纬度
                if (latitude != 0 && longitude != 0 && !BaseTools.getInstance().isEmpty(cityId)) {
                    // Coordinates are written to the params before the text fields are checked, so
                    // a rejected attempt still leaves them there.
                    setParams().setLatitude(latitude + "");
                    setParams().setLongitude(longitude + "");

                    String address = mEtAddressDetail.getText().toString().trim();
                    if (BaseTools.getInstance().isEmpty(address)) {
                        BaseTools.getInstance().showToast(getString(R.string.string_edit_location_detail));
                        return;
                    }
                    String houseCode = mEtHouseCode.getText().toString().trim();
                    if (BaseTools.getInstance().isEmpty(houseCode)) {
                        BaseTools.getInstance().showToast(getString(R.string.string_edit_house_code));
                        return;
                    }
                    setParams().setHouseCode(houseCode);
                    setParams().setAddress(address);
                    // Started without finishing this screen; the screen closes later through
                    // update.
                    startActivityNoFinish(HousingTypeActivity.class);
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_city_message));
                }
                break;
            case R.id.rl_city:
                // The picker opens on Beijing, Beijing, Dongcheng; its selection takes the same
                // setCityData path as a located address.
                CityPickerView cityPicker = new CityPickerView.Builder(this)
                        .textSize(20)
                        .titleTextColor("#000000")
                        .backgroundPop(0xa0000000)
                        .province("北京")
                        .city("北京")
                        .district("东城区")
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .build();
                cityPicker.show();
                //监听选择点击事件及返回结果
                cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        setCityData(province.getName(), city.getName(), district.getName());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    /**
     * Finds the first list entry whose name contains the given city name, and equals is covered by
     * contains. For example, entry 北京市 matches city 北京. If no entry matches, nothing changes and
     * the earlier cityId stays; province and district are only passed on to setCityMessage.
     */
    private void setCityData(final String province, final String city, final String district) {
        if (cityDatas != null) {
            for (int i = 0; i < cityDatas.size(); i++) {
                if (cityDatas.get(i).getName().contains(city) || cityDatas.get(i).getName().equals(city)) {
                    setCityMessage(i, province, city, district);
                    break;
                }
            }
        } else {
            // First call only: loads the list, caches it in cityDatas and runs the same match
            // inside the callback.
            Http.getInstance().getData(this, "https://api.lodging.example/aiwo/ms-appWeb/more/allCityList",
                    ApiCityList.class, new HttpListener<ApiCityList>() {
                @Override
                public void data(ApiCityList data) {
                    cityDatas = data.getData();
                    for (int i = 0; i < cityDatas.size(); i++) {
                        if (cityDatas.get(i).getName().contains(city) || cityDatas.get(i).getName().equals(city)) {
                            setCityMessage(i, province, city, district);
                            break;
                        }
                    }
                }
            });
        }
    }

    private void setCityMessage(int i, String province, String city, String district) {
        // i must be a valid index into cityDatas; the numeric code is turned into a string for the
        // params.
        cityId = cityDatas.get(i).getCode() + "";
        mTvCity.setText(province + city + district);
        // The point set for an earlier city does not lie in this one.
        latitude = 0;
        longitude = 0;
        // The geocode is asynchronous, and its result moves the marker and sets the coordinates in
        // onGetGeoCodeResult. The query is the joined province, city and district names, with an
        // empty city field.
        mSearch.geocode(new GeoCodeOption()
                .city("")
                .address(province + city + district));
        // City code and district go into the params at once, while the coordinates only reach them
        // on confirm.
        setParams().setCityCode(cityId);
        setParams().setDestrictName(district);
    }


    GeoCoder mSearch = null; // 搜索模块

    /**
     * 地理编码
     *
     * @param result
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // On a null or failed result the previous marker is kept; the coordinates stay unset
        // until the map is tapped.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址有误
            BaseTools.getInstance().showToast(getString(R.string.string_no_result));
            return;
        }
        // Clearing first keeps a single marker on the map, whether it came from a geocode or a
        // tap.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        // These values let confirm pass, just as a map tap does.
        latitude = result.getLocation().latitude;
        longitude = result.getLocation().longitude;
    }

    /**
     * 反地理编码
     *
     * @param result
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

    }


    private void initListener() {
        // Both a plain map tap and a POI tap set currentPt and redraw, so either one replaces the
        // geocoded point.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                currentPt = point;
                updateMapState();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                currentPt = mapPoi.getPosition();
                updateMapState();
                return false;
            }
        });

    }

    /**
     * Redraws the single marker at currentPt and copies its coordinates into latitude and
     * longitude; unlike a geocode result, it does not move the map's centre.
     */
    private void updateMapState() {
        if (currentPt == null) {
            return;
        }
        // Reuses the markerIcon field for every tap marker.
        MarkerOptions marker = new MarkerOptions().position(currentPt).icon(markerIcon);
        mBaiduMap.clear();
        mBaiduMap.addOverlay(marker);
        longitude = currentPt.longitude;
        latitude = currentPt.latitude;
    }

    @Override
    protected void onPause() {
        // The MapView is told of the activity's pause, resume and destroy through these forwarded
        // calls.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // Releases the geocoder created in initEvent.
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        //unregister the listener
        locationService.unregisterListener(mListener);
        // Also stopped here in case no location arrived before the screen was left.
        locationService.stop();
        super.onStop();
    }

    @Override
    public void update(Object o, String tag) {
        // 收到地址流程完成的通知时关闭本页面
        if (tag == "address_compelet") {
            finish();
        }
    }
}
