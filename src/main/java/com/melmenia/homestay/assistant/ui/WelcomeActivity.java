/*
 * Runs the launch screen. It asks the server for the newest version code, offers an update when
 * that code is higher than the installed one, and otherwise moves on. checkVerson records
 * startTime and stores the parsed reply in bean, which the update dialog, the permission result
 * and the download callbacks all read later. A downloaded package is offered for install only
 * after isSignedLikeThisApp accepts it. Each path that continues calls sleepTiem, which posts
 * redirectTo on the handler so the move happens no sooner than 4 s after the version request
 * started.
 */
package com.melmenia.homestay.assistant.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiVersion;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

public class WelcomeActivity extends BaseManagerActivity {

    private Gson mGson;
    /**
     * The time the version request was sent; sleepTiem measures the 4 s wait from here.
     */
    private long startTime;
    /**
     * The parsed version reply. It is null until onResponse parses it, and every later update step
     * reads it.
     */
    private ApiVersion bean;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    private ProgressBar progressbar;
    @BindView(R.id.tv_progress)
    TextView tvprogress;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    private Handler handler = new Handler();
    /**
     * The time of the last back press that showed the exit toast. Because it starts at 0, the
     * first press always shows the toast.
     */
    private long mExitTime;
    private Bitmap bitmap;

    @Override
    protected int getContentResId() {
        // The start image is decoded here; initEvent sets it on ivLogo and onDestroy recycles it.
        bitmap = BaseTools.getInstance().readBitMap(this, R.mipmap.guide_start);
        return R.layout.activity_welcome;
    }

    @Override
    protected void initEvent() {
        progressbar = (ProgressBar) findViewById(R.id.progress);
        ivLogo.setImageBitmap(bitmap);
        mGson = new Gson();
        checkVerson();
    }
    private void checkVerson() {
        // This is set before the request, so the time the request takes counts toward the 4 s
        // wait.
        startTime = System.currentTimeMillis();
        OkHttpUtils.get().url("https://api.homestay.example/aiwo/ms-appWeb/app/version").
                addParams("appKey", "YOUR_APP_KEY").build().execute(new StringCallback() {

            //请求出错时调用
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed check does not block start-up; the redirect is still scheduled.
                sleepTiem();
                LogUtil.getInstance().printErrorMessage(e);
                Toast.makeText(WelcomeActivity.this, "版本网络错误", Toast.LENGTH_SHORT).show();
            }

            //请求成功时调用
            @Override
            public void onResponse(String response, int id) {
                try {
                    if (mGson == null)
                        mGson = new Gson();
                    //将数据解析成check版本的bean
                    bean = mGson.fromJson(response, ApiVersion.class);
                    // Status 0 is the success case. For any other status the server's message is
                    // shown and start-up goes on.
                    if (bean.getStatus() == 0) {
                        // This compares integer version codes, not names: server 12 against
                        // installed 11 opens the dialog, while 11 against 11 goes straight on.
                        // getVersionCode gives -1 when its lookup fails, and then any server code
                        // of 0 or more opens the dialog.
                        if (bean.getData().getAppVersion() > getVersionCode()) {
                             showUpdateDailog();
                        } else {
                            // 如果是最新版本,则直接进入
                            sleepTiem();
                        }
                    } else {
                        sleepTiem();
                        Toast.makeText(WelcomeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the reply, including a missing data
                    // object, ends in this toast and start-up then goes on.
                    Toast.makeText(WelcomeActivity.this, "数据解析出错", Toast.LENGTH_SHORT).show();
                    sleepTiem();
                }
            }
        });
    }
    protected void showUpdateDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("最新版本:" + bean.getData().getAppVersionName());
        builder.setMessage(bean.getData().getContent());
        // Back and outside taps cannot dismiss the dialog, so for a forced update (isUpdate true)
        // the update button is the only way on.
        builder.setCancelable(false);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                System.out.println("立即更新");
                // permission() returns false when storage write access is already granted, and
                // then the download starts at once. Otherwise it has just asked for access, and
                // onRequestPermissionsResult starts the download.
                if (!permission()) {
                    download();
                }
            }
        });

        //非强制更新时可以稍后再说,直接进入
        if (!bean.getData().isUpdate()) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    sleepTiem();
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    sleepTiem();
                }
            });
        }
        builder.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // Only the first result is read, since permission() asks for storage write access
                // alone. An empty result array counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    download();
                } else {
                    Toast.makeText(this, "抱歉您拒绝了权限不能更新，请设置", Toast.LENGTH_SHORT).show();
                    // The dialog is gone: an optional update goes on as 以后再说 does.
                    if (!bean.getData().isUpdate()) {
                        sleepTiem();
                    }
                }
                break;
            default:
                break;
        }
    }
    //从服务器下载新版本
    protected void download() {

        // When external storage is not mounted, nothing happens here: no progress, no toast and no
        // redirect.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ll_progress.setVisibility(View.VISIBLE);
            OkHttpUtils//
                    .get()//
                    .url(bean.getData().getDownUrl())//
                    .build()//
                    .execute(new FileCallBack(Environment.getExternalStorageDirectory()
                            .getAbsolutePath(), "updateawf.apk") {

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                            // progress runs from 0 to 1, so 0.37 shows as 37% and sets the bar to
                            // 37.
                            tvprogress.setText("下载进度 " + (int) (100 * progress) + "%");
                            progressbar.setProgress((int) (100 * progress));
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.getInstance().printErrorMessage(e);
                            Toast.makeText(WelcomeActivity.this, "下载失败!", Toast.LENGTH_SHORT).show();
                            // An optional update goes on as 以后再说 does.
                            if (!bean.getData().isUpdate()) {
                                sleepTiem();
                            }
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            if (ll_progress.getVisibility() == View.VISIBLE) {
                                ll_progress.setVisibility(View.GONE);
                            }
                            LogUtil.getInstance().e("下载成功");
                            // A file whose package name or signatures differ from this app's is
                            // deleted, a failure toast is shown, and nothing is installed.
                            if (!isSignedLikeThisApp(response)) {
                                response.delete();
                                Toast.makeText(WelcomeActivity.this, "下载失败!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setDataAndType(Uri.fromFile(response),
                                    "application/vnd.android.package-archive");
                            // The installer is started for a result, and when it returns
                            // onActivityResult schedules the redirect.
                            startActivityForResult(intent, 0);
                        }
                    });
        }
    }
    //校验下载的安装包与当前应用包名和签名一致
    private boolean isSignedLikeThisApp(File apk) {
        // The archive must parse, carry this app's package name and hold at least one signature.
        // Arrays.equals then requires the same number of signatures, with each pair equal in the
        // same order. If the lookup of this app's own package fails, that counts as a mismatch.
        PackageManager packageManager = getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apk.getAbsolutePath(),
                PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)
                || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo ownInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    public boolean permission() {
        // Returns true when access was missing and has just been requested with code 101, and
        // false when access is already granted.
        boolean needRequest = true;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "尚未开启存储权限，请先开启存储权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    101);
        } else {
            needRequest = false;
        }
        return needRequest;
    }
    @Override
    public void update(Object obj, String tag) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return here, from the installer or otherwise, continues start-up; neither the
        // request code nor the result code is checked.
        sleepTiem();
        super.onActivityResult(requestCode, resultCode, data);
    }
    //获取当前版本
    private int getVersionCode() {
        // -1 stands for an unknown installed version.
        int versionCode = -1;
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    //至少等待4秒后跳转
    private void sleepTiem() {
        long endTime = System.currentTimeMillis();
        // If the check took 1500 ms, the redirect waits another 2500 ms; after 4000 ms or more it
        // runs at once.
        long timeUsed = endTime - startTime;
        // The rest of the 4 s is waited out on the handler, not by sleeping on the UI thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                redirectTo();
            }
        }, timeUsed < 4000 ? 4000 - timeUsed : 0);
    }
    //跳转
    public void redirectTo() {
        // First launch goes to the guide. After that, a logged-in user reaches the main screen
        // only when the user's perfect flag is the string 1, and goes to PerfectUserActivity
        // otherwise. A user who is not logged in goes to login.
        if (AppInfo.getInstance().isFirst()) {
            //是第一次,进入引导页
            startActivity(GuideActivity.class);
        } else {
            if (AppInfo.getInstance().isLogin()) {
                if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getPerfect())
                        && AppInfo.getInstance().getUser().getPerfect().equals("1")) {
                    //用户信息已经完善
                    startActivity(MainActivity.class);
                } else {
                    //用户信息还没有完善
                    startActivity(PerfectUserActivity.class);
                }
            } else {
                //还没登陆
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        boolean isBack = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms end the app, while a slower second press only shows
            // the exit toast again. Returning true for back keeps the default back handling from
            // closing the screen.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.exit),
                        Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                stopAndFinish();
            }
        } else {
            isBack = super.onKeyDown(keyCode, event);
        }

        return isBack;
    }
    private void stopAndFinish() {
        finish();
        // The process is killed after finish, so the whole app ends, not only this screen.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The decoded start image is released here, since nothing shows it once the screen is
        // gone.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        // A redirect still waiting is dropped with the screen.
        handler.removeCallbacksAndMessages(null);
    }
}
