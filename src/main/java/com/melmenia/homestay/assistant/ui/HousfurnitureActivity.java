/*
 * Shows every room facility fetched from the server as a multiple-choice grid, preselects the ones
 * already on the house, and posts the chosen ones as one comma-separated string. initEvent fetches
 * the list and fills the grid when the response arrives. The title action submits right away. The
 * back action first asks whether to save: confirming submits the same way, and cancelling closes
 * the screen without sending anything.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHouseConfigList;
import com.melmenia.homestay.assistant.view.MultipleChoiceGridView;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.RoomConfigBean;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：房产-  家具
 */

public class HousfurnitureActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_skip)
    TextView mTvTitleSkip;
    @BindView(R.id.gridview)
    MultipleChoiceGridView mGridview;
    /**
     * Holds the facility list from the response, and the grid's labels are built from it in the
     * same order. It stays null until the request returns.
     */
    private List<RoomConfigBean> mData;

    @Override
    protected int getContentResId() {
        return R.layout.activity_housfurniture;
    }

    @Override
    protected void initEvent() {
        MyHttpParams params = getHttpParams();
        // The grid is filled only inside this callback, so until the response arrives it has no
        // data to show or choose from.
        http("https://api.homestay.example/aiwo/ms-landlordWeb/room/getRoomFacilities", params, ApiHouseConfigList.class, new HttpListener<ApiHouseConfigList>() {
            @Override
            public void data(ApiHouseConfigList data) {
                mData = data.getData();
                List<String> datas = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    // The grid shows one facility name for each entry in mData.
                    datas.add(mData.get(i).getRoomFacilitiesNmae());
                }

                // Preselection happens only when the passed params carry a house detail that lists
                // at least one facility. Otherwise the grid starts with nothing chosen.
                if (getPassedParams().getHouseDetail() != null && getPassedParams().getHouseDetail().getRoomFacilities() != null && getPassedParams().getHouseDetail().getRoomFacilities().size() > 0) {
                    List<String> chooseDatas = new ArrayList<>();
                    for (int j = 0; j < getPassedParams().getHouseDetail().getRoomFacilities().size(); j++) {
                        // The preselection list holds facility ids taken from the house detail,
                        // while the labels above are names.
                        chooseDatas.add(getPassedParams().getHouseDetail().getRoomFacilities().get(j).getRoomFacilitiesId());
                    }
                    mGridview.setData(datas, chooseDatas);

                } else {
                    mGridview.setData(datas);
                }

            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_title_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:// 返回，是否保存 改变

                // Leaving asks first whether to save. Confirming runs the same validation and
                // request as the title action.
                BaseTools.getInstance().showTwoChoiceDialog(this, getString(R.string.string_setting_save), new DialogListener() {
                    @Override
                    public void confirm() {
                        List<String> data = mGridview.getChoiceDatas();
                        // With nothing chosen, only a toast is shown and no request is sent.
                        if (data == null || data.size() == 0) {
                            BaseTools.getInstance().showToast(getString(R.string.string_choice_config));
                        } else {
                            StringBuilder sb = new StringBuilder();
                            // Joins the chosen entries with commas and leaves no trailing comma.
                            // For example, ["3","7","9"] becomes "3,7,9" and a single ["4"]
                            // becomes "4".
                            for (int i = 0; i < data.size(); i++) {
                                if (i < data.size() - 1) {
                                    sb.append(data.get(i) + ",");
                                } else {
                                    sb.append("" + data.get(i));
                                }
                            }
                            MyHttpParams params = getHttpParams();
                            // The room id here comes from getPassedParams().getRoomId(), not from the
                            // house detail used by the other editors.
                            params.setRoomId(getPassedParams().getRoomId());
                            params.setRoomFacilitiesIds(sb.toString());

                            httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomFacilities", params);
                        }
                    }

                    @Override
                    public void cancel() {
                        // Cancel closes the screen without sending the selection.
                        finish();
                    }
                });
                break;
            case R.id.tv_title_skip:// 提交所选设施
                // Submits directly, with no dialog, using the same empty check and comma join as
                // the confirm path.
                List<String> data = mGridview.getChoiceDatas();
                if (data == null || data.size() == 0) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_config));
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (i < data.size() - 1) {
                            sb.append(data.get(i) + ",");
                        } else {
                            sb.append("" + data.get(i));
                        }
                    }
                    MyHttpParams params = getHttpParams();
                    // The room id comes from the passed params, the same source the confirm path
                    // uses.
                    params.setRoomId(getPassedParams().getRoomId());
                    params.setRoomFacilitiesIds(sb.toString());
                    httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomFacilities", params);
                }
                break;
        }
    }
}
