/*
 * Asks the user at runtime either for call-phone alone or for whichever permissions of a fixed set
 * the app does not hold yet. Results arrive in the Activity's onRequestPermissionsResult and are
 * told apart by request code.
 */
package com.melmenia.homestay.lykj_library.utils.permissionutils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。
 */
public class PermissionUtils {

    /**
     * The distinct codes 1 and 2 let onRequestPermissionsResult tell the call-phone request from
     * the bulk one.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 1;
    private static final int REQUEST_CODE_PERMISSIONS = 2;
    /**
     * 应用用到的权限：存储（照片）、相机、定位、拨打电话
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE,
    };
    private static PermissionUtils instance = null;

    private PermissionUtils() {
    }

    public static PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * 申请拨打电话权限，结果回到 onRequestPermissionsResult（请求码 getRequestCodeCallPhone）
     */
    public void applyCallPhonePermission(Activity activity) {
        // The system asks only for permissions declared in the manifest; any other permission
        // comes back denied.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL_PHONE);
    }

    public int getRequestCodeCallPhone() {
        return REQUEST_CODE_CALL_PHONE;
    }

    /**
     * 申请还没有的常用权限
     */
    public void applyPermission(Activity activity) {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When everything is already granted, no request is made and no result callback follows.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }
}
