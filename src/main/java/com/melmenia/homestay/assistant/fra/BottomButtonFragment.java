/*
 * Drives one button that either starts the silent liveness check or, after the check has
 * succeeded, closes the face-recognition screen. onResume reads EXTRA_STATE from the arguments
 * into staut and sets the button text. A click with staut 0 checks the storage and camera
 * permissions on API 23 and above. It then either starts SilentLivenessActivity or requests the
 * missing permissions, and onRequestPermissionsResult starts the activity once every permission is
 * granted. Any other state reports a result to FaceRecognitionActivity and finishes it.
 */
package com.melmenia.homestay.assistant.fra;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.ui.FaceRecognitionActivity;
import com.sensetime.liveness.silent.SilentLivenessActivity;

import java.util.ArrayList;
import java.util.List;

public class BottomButtonFragment extends BaseSuperFragment {

    public static final String EXTRA_STATE = "extra_state";

    private TextView mButtonView = null;



    /**
     * Copied from the arguments in onResume; 0 means detection has not yet run and any other value
     * means it succeeded.
     */
    private int staut=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_button, container, false);

        mButtonView = (TextView) view.findViewById(R.id.btn_start);
        mButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The non-zero branch casts the host to FaceRecognitionActivity, so in that state
                // this fragment must be hosted by that activity.
                if(staut==0){
                    // 判断版本，做权限申请
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Stays null when both permissions are already granted, and that is how
                        // the check below knows nothing needs requesting.
                        List<String> permissionList = null;
                        if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            permissionList = new ArrayList<>();
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        }
                        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            if (permissionList == null) {
                                permissionList = new ArrayList<>();
                            }
                            permissionList.add(Manifest.permission.CAMERA);

                        }
                        if (permissionList == null) {
                            startLivenessActivity();
                        } else {
                            String[] permissions = new String[permissionList.size()];
                            permissionList.toArray(permissions);

                            // 请求权限
                            requestPermissions(permissions, 0);
                        }


                    } else {

                        startLivenessActivity();
                    }
                }else{
                    ((FaceRecognitionActivity)getActivity()).setMyResult("已完成");
                    getActivity().finish();
                }

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Falls back to 0 when there are no arguments or no EXTRA_STATE, which shows the start
        // prompt.
        int state = 0;
        if (getArguments() != null) {
            state = getArguments().getInt(EXTRA_STATE, 0);
            staut=state;
        }

        mButtonView.setText(state == 0 ? "开始检测" :"检测成功");
        // Re-enabled on each resume because startLivenessActivity disables it to block a second
        // launch while the check runs.
        mButtonView.setEnabled(true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0, the one the click handler uses, is handled.
        if (requestCode == 0) {
            // 所有申请的权限都需获准
            boolean allGranted = grantResults.length > 0;
            // allGranted starts as grantResults.length > 0, so an empty result counts as refused,
            // and any single denial clears it.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            // 权限申请成功
            if (allGranted) {
                // 启动活体页面
                startLivenessActivity();
            } else {
                // A refusal leaves the button enabled, so another tap asks again.
                Toast.makeText(getActivity(), R.string.txt_error_permission, Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void startLivenessActivity() {
        Intent intent=new Intent(getActivity(), SilentLivenessActivity.class);

        // Started through the activity rather than the fragment, so the result with request code 0
        // goes to the host activity's onActivityResult.
        getActivity().startActivityForResult(intent,0);
        mButtonView.setEnabled(false);
    }

}
