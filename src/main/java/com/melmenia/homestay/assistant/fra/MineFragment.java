/*
 * Builds the landlord's profile page. init posts the current user's id to the landlord info
 * endpoint, stores any returned user in the AppInfo singleton, and then calls setData. setData
 * reads every value back from that stored user to fill in the nickname, avatar, verification badge
 * and smart-key status. init runs from both initView and onResume, so the profile is fetched again
 * each time the fragment resumes. Taps on the bound rows open activities. The service row first
 * asks for confirmation and then places the call through the hosting MainActivity.
 */
package com.melmenia.homestay.assistant.fra;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiUser;
import com.melmenia.homestay.assistant.ui.AboutUsActivity;
import com.melmenia.homestay.assistant.ui.ActivityWebView;
import com.melmenia.homestay.assistant.ui.ApproveActivity;
import com.melmenia.homestay.assistant.ui.CollectionaccountA;
import com.melmenia.homestay.assistant.ui.JushuLockActivity;
import com.melmenia.homestay.assistant.ui.MainActivity;
import com.melmenia.homestay.assistant.ui.MyearningsActivity;
import com.melmenia.homestay.assistant.ui.PersonalActivity;
import com.melmenia.homestay.assistant.ui.SetLockMessageActivity;
import com.melmenia.homestay.assistant.ui.SettingActivity;
import com.melmenia.homestay.assistant.view.CircleImageView;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.fra.BaseFragment;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.DialogUtils;
import com.melmenia.homestay.lykj_library.utils.GlideUtils;

/**
 * (我的页面)
 */

public class MineFragment extends BaseFragment {
    @BindView(R.id.mine_photo)
    CircleImageView minePhoto;
    @BindView(R.id.tv_approve)
    TextView mTvApprove;
    @BindView(R.id.tv_lock)
    TextView mTvLock;
    /**
     * Nothing in this class assigns it; onDestroyView unbinds it only when it is non-null.
     */
    Unbinder unbinder;
    @BindView(R.id.mine_shouyi)
    TextView mineShouyi;
    @BindView(R.id.mine_zhanghu)
    TextView mineZhanghu;
    @BindView(R.id.rl_user_authentication)
    RelativeLayout rlUserAuthentication;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_photo_personal)
    RelativeLayout rlPhotoPersonal;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.ral_about_us)
    RelativeLayout ralAboutUs;
    @BindView(R.id.mine_icon_identification)
    ImageView mine_icon_identification;
    @BindView(R.id.tv_edit_personal)
    TextView tvEditPersonal;
    @BindView(R.id.ll_lock)
    LinearLayout mLlLock;
    @BindView(R.id.nick_personal)
    TextView nickPersonal;

    @Override
    protected int getContentResId() {
        return R.layout.own_fragment;
    }


    @Override
    protected void initView(View v) {
        init();
    }

    /**
     * The request is keyed by the stored user's id. A response whose data is null changes nothing,
     * and the views keep whatever they showed before.
     */
    private void init() {
        MyHttpParams httpParams = getHttpParams();
        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(getContext(), "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/landlordInfo", httpParams, ApiUser.class, new HttpListener<ApiUser>() {
            @Override
            public void data(ApiUser data) {
                if (data.getData() != null) {
                    // The user is saved before setData runs, because setData reads from AppInfo
                    // rather than from the response object.
                    AppInfo.getInstance().saveUser(data.getData());
                    setData();
                }
            }
        });
    }

    /**
     * An empty nickname leaves the previous text in place. An empty image URL loads the bundled
     * own_port image instead.
     */
    private void setData() {
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordNickName())) {
            nickPersonal.setText(AppInfo.getInstance().getUser().getLandlordNickName());
        }
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordImg())) {
            GlideUtils.getInstance().load(getContext(), AppInfo.getInstance().getUser().getLandlordImg(), minePhoto);
        } else {
            GlideUtils.getInstance().load(getContext(), R.mipmap.own_port, minePhoto);
        }
        // A non-empty id-card info id counts as verified and sets the matching text, colour and
        // badge. Any empty value shows the unverified set.
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordIdCardsInfoId())) {
            mTvApprove.setText(getString(R.string.string_approve_yes));
            mTvApprove.setTextColor(getResources().getColor(R.color.text_main));
            mine_icon_identification.setBackgroundResource(R.mipmap.ic_port_tag_wd);
        } else {
            mTvApprove.setText(getString(R.string.string_approve_no));
            mTvApprove.setTextColor(getResources().getColor(R.color.edit_hint));
            mine_icon_identification.setBackgroundResource(R.mipmap.icon_port_haed);
        }


        // Only null counts as not set here, so an empty smart key still shows the set text.
        if (AppInfo.getInstance().getUser().getLandlordSmartKey() != null) {
            mTvLock.setText(getString(R.string.string_set_yes));
        } else {
            mTvLock.setText(getString(R.string.string_set_no));
        }
    }

    /**
     * One handler serves every listed id and dispatches on view.getId(). Three ids (the edit
     * entry, the avatar row and the nickname) all open PersonalActivity.
     */
    @OnClick({R.id.ll_lock, R.id.ll_qingning, R.id.ll_jushu, R.id.rl_setting, R.id.rl_service, R.id.ral_about_us, R.id.tv_edit_personal
            , R.id.mine_shouyi, R.id.mine_zhanghu, R.id.rl_user_authentication, R.id.rl_photo_personal, R.id.nick_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lock:
                startActivity(new Intent(getActivity(), SetLockMessageActivity.class));
                break;
            case R.id.tv_edit_personal://编辑个人资料信息  编辑入口
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.rl_photo_personal:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.nick_personal:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.mine_shouyi://收益
                startActivity(new Intent(getActivity(), MyearningsActivity.class));
                break;
            case R.id.mine_zhanghu://收款账户
                startActivity(new Intent(getActivity(), CollectionaccountA.class));
                break;
            case R.id.rl_user_authentication://身份认证
                // The verification screen opens only while no id-card info id is stored. For an
                // already verified user the tap does nothing.
                if (BaseTools.getInstance().isEmpty(AppInfo.getInstance().getUser().getLandlordIdCardsInfoId())) {
                    startActivity(new Intent(getActivity(), ApproveActivity.class));
                }
                break;
            case R.id.ll_qingning://清宁
                startActivity(new Intent(getActivity(), ActivityWebView.class));
                break;
            case R.id.ll_jushu://居数
                startActivity(new Intent(getActivity(), JushuLockActivity.class));
                break;
            case R.id.rl_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_service:
                //拨打客服电话
                DialogUtils.getInstance().showTwoChoiceDialog(getContext(), getString(R.string.string_call_service_confirm), new DialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        // Requires the host activity to be MainActivity; with any other host the
                        // cast throws ClassCastException.
                        MainActivity main = (MainActivity) getActivity();
                        main.callPhone(getString(R.string.service_phone));

                    }
                });


                break;

            case R.id.ral_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here means the page shows the server's latest profile each time it returns to
        // the foreground, for example after the activities opened above finish.
        init();
    }

    @Override
    public void onDestroyView() {
        // The unbind runs before super.onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();

    }
}
