/*
 * Lets the landlord set a room's address on a map. A device location or a city-picker choice is
 * matched against the server's city list; the matched name is then geocoded to centre and mark the
 * map, and a map tap can replace that point. Confirm posts the coordinates, the typed detail, the
 * house number and the city code for the room passed in. latitude and longitude use 0 to mean
 * unset, and cityDatas is cached after the first fetch. After a successful save the completion tag
 * goes out through AppManager, and UpdateAddressActivity finishes on it. The map view follows the
 * activity's lifecycle, and locating stops in onStop.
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
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.City;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

public class UpdateMapAddressActivity extends BaseActivity implements OnGetGeoCoderResultListener {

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
     * Icon for markers placed by map taps; geocode results build their own marker icon.
     */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
    /**
     * Geocoder created in initEvent with this activity as its listener and released in onDestroy.
     */
    GeoCoder mSearch = null;
    private BaiduMap mBaiduMap;
    /**
     * Last tapped point; updateMapState copies it into latitude and longitude.
     */
    private LatLng currentPt;
    /**
     * Chosen coordinates. A 0 in either one counts as unset and makes confirm show a toast instead
     * of saving.
     */
    private double latitude;
    private double longitude;
    /**
     * Found again in initEvent from the same id as mBmapView; the map and lifecycle calls use this
     * reference.
     */
    private MapView mMapView;
    private LocationService locationService;
    /**
     * Created on the thread that builds the activity, so setCityData runs on that thread's looper
     * whatever thread delivered the location. The code 99 matches the one set in mListener.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 99) {
                if (BaseTools.getInstance().isNotEmpty(msg.obj)) {
                    BDLocation location = (BDLocation) msg.obj;
                    setCityData(location.getProvince(), location.getCity(), location.getDistrict());
                }
            }
        }
    };
    /**
     * Server city list: null until the first fetch in setCityData, then reused for later matches.
     */
    private List<City> cityDatas;
    /**
     * Code of the matched city, held as a string. It stays empty until a city is matched, and
     * confirm refuses to save while it is empty.
     */
    private String cityId;
    /**
     * District name, sent as the area name on save.
     */
    private String district;
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping at once means only one result is taken per start.
            locationService.stop();
            // 接收到定位结果后，交给 Handler 更新城市信息。
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                BaseTools.getInstance().showToast(getString(R.string.string_get_location_failed));
                return;
            }
            // A result without an address string is dropped without notice, and the city stays
            // unset.
            if (location.getAddrStr() == null) {
                return;
            }
            Message m = Message.obtain();
            m.what = 99;
            m.obj = location;
            mHandler.sendMessage(m);

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    @Override
    protected int getContentResId() {
        return R.layout.activity_update_map_address;
    }

    @Override
    protected void initEvent() {
        mMapView = (MapView) findViewById(R.id.bmapView);

        mBaiduMap = mMapView.getMap();

        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        initListener();
        // The location service is shared through the App object; this screen only adds and removes
        // its own listener.
        locationService = ((App) getApplication()).locationService;
        locationService.registerListener(mListener);
        // The listener and option are set and locating started here; onStop stops it and removes
        // the listener again.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();

    }

    @Override
    public void onStop() {
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    @OnClick({R.id.icon_back, R.id.confirm, R.id.rl_city, R.id.ll_seting_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.confirm:
                // Checks run in this order: city and point, then detail, then house number. The
                // first failure shows its toast and stops. The coordinates reach setParams before
                // the text checks run.
                if (latitude == 0 || longitude == 0 || BaseTools.getInstance().isEmpty(cityId)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_city_message));
                } else {
                    // The doubles become text by concatenation, for example 39.915 becomes
                    // "39.915".
                    setParams().setLatitude(latitude + "");
                    setParams().setLongitude(longitude + "");
                    String detail = mEtAddressDetail.getText().toString().trim();
                    if (BaseTools.getInstance().isEmpty(detail)) {
                        BaseTools.getInstance().showToast(getString(R.string.string_edit_location_detail));
                        return;
                    }
                    String houseCode = mEtHouseCode.getText().toString().trim();
                    if (BaseTools.getInstance().isEmpty(houseCode)) {
                        BaseTools.getInstance().showToast(getString(R.string.string_edit_house_code));
                        return;
                    }
                    MyHttpParams params = getHttpParams();
                    params.setRoomId(getPassedParams().getHouseDetail().getRoomId());
                    params.setLongitude(longitude + "");
                    params.setLatitude(latitude + "");
                    params.setAreaName(district);
                    params.setRoomAddress(detail);
                    params.setHouseNumber(houseCode);
                    params.setRoomCityId(cityId);
                    httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomAddress", params, new HttpObjectListener() {
                        @Override
                        public void data() {
                            // Posts the completion tag through AppManager, and
                            // UpdateAddressActivity's update() finishes on it.
                            AppManager.getInstance().update(null, "address_compelet");
                        }
                    });
                }
                break;
            case R.id.rl_city:
                // The picker opens on the given province, city and district. Only the province
                // wheel wraps around, and seven rows show at once.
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
                        // Picker results take the same path as a located address, so matching and
                        // geocoding behave the same for both.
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
     * Matches the city name against the server list and, on a hit, records the city and geocodes
     * the address. The first entry whose name contains the city wins; for example, city "北京"
     * matches an entry named "北京市". With no match nothing changes, so the earlier cityId, label
     * and point remain.
     */
    private void setCityData(String province, String city, String district) {
        if (cityDatas != null) {
            for (int i = 0; i < cityDatas.size(); i++) {
                if (cityDatas.get(i).getName().contains(city) || cityDatas.get(i).getName().equals(city)) {
                    setCityMessage(i, province, city, district);
                    break;
                }
            }
        } else {
            // cityDatas stays null until a reply arrives, so each call made before then starts its
            // own fetch. Once the reply arrives, it runs the same match loop.
            Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-appWeb/more/allCityList", ApiCityList.class, new HttpListener<ApiCityList>() {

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

    /**
     * Takes the index of the matched entry. The label joins the three names without separators,
     * for example 北京 + 北京 + 东城区 gives 北京北京东城区.
     */
    private void setCityMessage(int i, String province, String city, String district) {
        cityId = cityDatas.get(i).getCode() + "";
        mTvCity.setText(province + city + district);
        // The point set for an earlier city does not lie in this one.
        latitude = 0;
        longitude = 0;
        // Geocodes the full joined name with an empty city filter. The result arrives in
        // onGetGeoCodeResult and sets the coordinates; without one a tap on the map must.
        mSearch.geocode(new GeoCodeOption().city("").address(province + city + district));
        this.district = district;
    }

    /**
     * 地址编码结果回调
     * */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // On failure, latitude and longitude stay at the 0 set by setCityMessage, so confirm is
        // refused until the map is tapped.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            BaseTools.getInstance().showToast(getString(R.string.string_no_result));
            return;
        }
        // Earlier markers are cleared so only the geocoded point shows, and the map is then
        // centred on it.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(geoCodeResult.getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
        // Overwrites any point tapped earlier; a later tap overwrites this one in turn.
        latitude = geoCodeResult.getLocation().latitude;
        longitude = geoCodeResult.getLocation().longitude;


    }

    /**
     * 地址反编码结果回调
     * */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    private void initListener() {

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            public void onMapClick(LatLng point) {
                // A plain tap and a tap on a point of interest both set the point the same way.
                currentPt = point;
                updateMapState();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param poi 点击的 poi 信息
             */
            public boolean onMapPoiClick(MapPoi poi) {
                currentPt = poi.getPosition();
                updateMapState();
                return false;
            }
        });
    }

    private void updateMapState() {
        // Nothing is placed until a point exists.
        if (currentPt == null) {
            return;
        }
        MarkerOptions marker = new MarkerOptions().position(currentPt).icon(markerIcon);
        // Clearing first keeps a single marker on the map.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(marker);
        longitude = currentPt.longitude;
        latitude = currentPt.latitude;
    }

    @Override
    protected void onPause() {
        // The map view is told of pause, resume and destroy through these forwards, before the
        // base class handles pause and resume.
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

        // 释放地图资源
        mMapView.onDestroy();
        // The geocoder is released together with the map view.
        mSearch.destroy();
        super.onDestroy();

    }
}
