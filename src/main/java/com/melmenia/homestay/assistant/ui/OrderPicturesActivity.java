/*
 * Shows an order's photos in two grids. initEvent takes an OrderPictureListBean from the passed
 * params, and setData turns each image URL into an inflated item_wd_house_picture cell loaded
 * through GlideUtils. The first grid always gets the room's present-situation images. The second
 * grid gets one of two order image lists, chosen by the passed int type.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.OrderPictureListBean;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.GlideUtils;

public class OrderPicturesActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.gridelayout1)
    GridLayout mGridelayout1;
    @BindView(R.id.gridelayout2)
    GridLayout mGridelayout2;
    private OrderPictureListBean mData;

    @Override
    protected int getContentResId() {
        return R.layout.activity_order_pictures;
    }

    @Override
    protected void initEvent() {
        mData = getPassedParams().getOrderPictures();
        setData();
    }

    private void setData() {
        // Both grids are cleared first, so calling setData again does not duplicate cells.
        mGridelayout1.removeAllViews();
        mGridelayout2.removeAllViews();
        // One cell per list entry; for example, three present-situation entries give three cells
        // in the first grid.
        for (int i = 0; i < mData.getRoomPresentSituationList().size(); i++) {
            View view = BaseTools.getInstance().getFragmentView(this, R.layout.item_wd_house_picture, mGridelayout1);
            ImageView picImg = view.findViewById(R.id.pic);
            GlideUtils.getInstance().load(this, mData.getRoomPresentSituationList().get(i).getRoomPresentSituationImgUrl(), picImg);
            mGridelayout1.addView(view);
        }
        // Type 1 uses getOrderImgListOn with the pic_in title, and type 2 uses
        // getOrderImgListLeave with pic_out. Any other value leaves the second grid empty and the
        // title as the layout sets it.
        if (getPassedParams().getIntType() == 1) {
            mTitle.setText(getString(R.string.pic_in));
            for (int i = 0; i < mData.getOrderImgListOn().size(); i++) {
                View view = BaseTools.getInstance().getFragmentView(this, R.layout.item_wd_house_picture, mGridelayout1);
                ImageView picImg = view.findViewById(R.id.pic);
                GlideUtils.getInstance().load(this, mData.getOrderImgListOn().get(i).getOrderImgUrl(), picImg);
                mGridelayout2.addView(view);
            }
        } else if (getPassedParams().getIntType() == 2) {
            mTitle.setText(getString(R.string.pic_out));
            for (int i = 0; i < mData.getOrderImgListLeave().size(); i++) {
                View view = BaseTools.getInstance().getFragmentView(this, R.layout.item_wd_house_picture, mGridelayout1);
                ImageView picImg = view.findViewById(R.id.pic);
                GlideUtils.getInstance().load(this, mData.getOrderImgListLeave().get(i).getOrderImgUrl(), picImg);
                mGridelayout2.addView(view);
            }
        }
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        // Only tv_back is bound, so this switch has the single case that finishes the activity.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
