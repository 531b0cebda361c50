/*
 * Shows a message for a result code passed in the fragment's arguments under "extra_result_code".
 * onCreateView inflates the page and keeps its error text view. On every resume, if arguments
 * exist, showErrorMessage maps the code to a string resource. It shows the text view with that
 * string, or hides the view when the code has no mapping. Without arguments the view keeps its
 * inflated visibility.
 */
package com.melmenia.homestay.assistant.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmenia.homestay.assistant.R;

public class StartPageFragment extends BaseSuperFragment {

    private TextView mErrorMessageView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_page, container, false);
        // onResume reads this field, so it relies on onCreateView having run first.
        mErrorMessageView = (TextView) view.findViewById(R.id.txt_error);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            // A missing key yields the default -1, which reaches the default branch and hides the
            // message.
            showErrorMessage(getArguments().getInt("extra_result_code", -1));
        }
    }

    /**
     * 展示错误信息
     *
     * @param resultCode 错误码信息
     */
    private void showErrorMessage(int resultCode) {

        // The value -1 means no message. Generated app resource ids are positive, so any mapped
        // code passes the check below.
        int messageCode = -1;

        // Several codes share a string: 2 and 3 both map to the permission message, and 8, 17 and
        // 18 all map to txt_error_license. Unlisted codes such as 1, 13 and 16 fall through to
        // default.
        switch (resultCode) {
            case 0:
                // 用户主动取消检测
                messageCode = R.string.txt_error_canceled;
                break;
            case 2:
                // 无法获取权限或无权限
                messageCode = R.string.txt_error_permission;
                break;
            case 3:
                // 相机权限被禁止
                messageCode = R.string.txt_error_permission;
                break;
            case 4:
                // license内容为空，无license内容
                messageCode = R.string.txt_error_license_not_found;
                break;
            case 5:
                // 需要在主线程调用准备
                messageCode = R.string.txt_error_state;
                break;
            case 6:
                // 获取license或取本地license过期
                messageCode = R.string.txt_error_license_expire;
                break;
            case 7:
                // 包名不匹配
                messageCode = R.string.txt_error_license_package_name;
                break;
            case 8:
                // 存储权限被拒绝
                messageCode = R.string.txt_error_license;
                break;
            case 9:
                // 本地时间错误
                messageCode = R.string.txt_error_timeout;
                break;
            case 10:
                // 模型文件错误或无法解密
                messageCode = R.string.txt_error_model;
                break;
            case 11:
                // 无模型文件
                messageCode = R.string.txt_error_model_not_found;
                break;
            case 12:
                // API_KEY, API_SECRET错误
                messageCode = R.string.error_api_key_secret;
                break;
            case 14:
                // 远程服务器返回错误
                messageCode = R.string.error_server;
                break;
            case 15:
                // 检测失败
                messageCode = R.string.txt_detect_fail;
                break;
            case 17:
                // license授权数量超过服务器端限制
                messageCode = R.string.txt_error_license;
                break;
            case 18:
                // license 版本与SDK版本不一致
                messageCode = R.string.txt_error_license;
                break;
            default:
                // 其他错误，不显示信息
                break;

        }

        // For example, code 6 shows the license-expired text, while code 1 leaves messageCode at
        // -1 and hides the view.
        if (messageCode > -1) {
            mErrorMessageView.setVisibility(View.VISIBLE);
            mErrorMessageView.setText(messageCode);
        } else {
            mErrorMessageView.setVisibility(View.GONE);
        }

    }

}
