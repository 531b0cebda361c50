/*
 * A lazily created singleton that forwards unit conversion, random picks, date helpers, input
 * checks, toasts and dialogs to other singleton helpers, and adds its own date formatting, number
 * masking and resource lookups. Besides the singleton instance, its only state is the loading
 * dialog and the context it was built from. showLoadingDialog sets both, and hideLoadingDialog
 * does anything only after a show. Resource, string, colour and meta-data lookups go through the
 * application context from MyApplication, not a caller's context. Each date formatter is built
 * fresh per call, so it uses the current default locale and time zone.
 */
package com.melmenia.homestay.lykj_library.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.manager.MyApplication;
import com.melmenia.homestay.lykj_library.utils.file.FileUtils;
import com.melmenia.homestay.lykj_library.utils.hardware.ScreenUtils;
import com.melmenia.homestay.lykj_library.utils.math.DateUtils;
import com.melmenia.homestay.lykj_library.utils.math.MathUtils;
import com.melmenia.homestay.lykj_library.utils.math.RegexUtil;
import com.melmenia.homestay.lykj_library.utils.picture.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseTools {

    /**
     * Set once, by the first getInstance call, and returned by every later call.
     */
    private static BaseTools instance = null;
    private Dialog loadingDialog;
    /**
     * The context the cached dialog was built with; showLoadingDialog compares it by reference to
     * decide whether the dialog can be reused.
     */
    private Context loadingContext;

    private BaseTools() {
    }

    public static BaseTools getInstance() {
        if (instance == null) {
            instance = new BaseTools();
        }
        return instance;
    }

    public int px2dp(float pxValue) {
        return MathUtils.getInstance().px2dp(pxValue);
    }

    public int dp2px(float pxValue) {
        return MathUtils.getInstance().dp2px( pxValue);
    }

    public int px2sp(float pxValue) {
        return MathUtils.getInstance().px2sp( pxValue);
    }

    public int sp2px(float pxValue) {
        return MathUtils.getInstance().sp2px( pxValue);
    }

    public <T> T getRandom(List<T> readomWords) {
        return MathUtils.getInstance().getRandom(readomWords);
    }

    /**
     * 获取随机数
     *
     * @param start
     * @param end
     * @return
     */
    public int getRandomInt(int start, int end) {
        return MathUtils.getInstance().getRandomInt( start,  end);
    }

    /**
     * 设置TextView的LeftDrawable 主要是为了适配
     *
     * @param d
     * @param tv
     */
    public void setLeftDrawable(int d, TextView tv) {
        // Bounds must be set explicitly because setCompoundDrawables draws nothing for a drawable
        // without bounds; here they are its minimum intrinsic size.
        Drawable drawable = getResources().getDrawable(d);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    public View getView(Context context, int resource) {
        // Inflating with no root means the layout_ attributes on the layout's root element are not
        // applied.
        return LayoutInflater.from(context).inflate(resource, null);
    }

    /**
     * 通过年 月 日 获取时间
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    public Date getDateWithYearAndMonthForDay(int year, int month, int day) {
        return  DateUtils.getInstance().getDateWithYearAndMonthForDay( year,  month,  day);
    }

    /**
     * 通过年 获取相对于1月1号的年的时间
     *
     * @param year
     * @return
     */
    public Date getDateWithYear(int year) {
        return DateUtils.getInstance().getDateWithYear(year);
    }

    /**
     * 设置Item的View
     *
     * @param context
     * @param parent
     * @param resource
     * @return
     */
    public View getView(Context context, ViewGroup parent, int resource) {
        // Passing the parent with attachToRoot false keeps the root's layout params but leaves
        // attaching the view to the caller.
        return LayoutInflater.from(context).inflate(resource, parent, false);
    }

    /**
     * 得到fragment的view
     *
     * @param context
     * @param vid
     * @return
     */
    public View getFragmentView(Context context, int vid, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(vid, viewGroup, false);
    }

    /**
     * 设置Text
     *
     * @param str
     * @param textView
     */
    public void setText(String str, TextView textView) {
        // Null and empty text both clear the view, so stale text from a reused view never stays.
        if (!TextUtils.isEmpty(str)) {
            textView.setText(str);
        } else {
            textView.setText("");
        }
    }

    /**
     * 设置image
     *
     * @param url
     * @param imageView
     */
    public void setImage(Context context, String url, ImageView imageView) {
        // Only URLs starting with http, which includes https, are loaded through GlideUtils; other
        // strings and a null view leave the ImageView unchanged.
        if (!TextUtils.isEmpty(url) && imageView != null) {
            if (url.startsWith("http")) {
                GlideUtils.getInstance().load(context, url, imageView);
            }
        }
    }

    /**
     * 检测日期是否在两个日期之间
     */
    public boolean betweenDates(Date date, Calendar cal1, Calendar cal2) {
        return DateUtils.getInstance().betweenDates( date,  cal1,  cal2);
    }

    /**
     * 显示Toast
     *
     * @param text
     */
    public void showToast(String text) {
        // Empty text shows no toast here, while the int, long, success and error variants pass
        // their text on without this check.
        if (getInstance().isNotEmpty(text))
            ToastUtils.getInstance().info(text, Toast.LENGTH_SHORT, true, false);
    }

    public void showToast(int textID) {
        ToastUtils.getInstance().info(getString(textID), Toast.LENGTH_SHORT, true, false);
    }

    /**
     * 显示Toast
     *
     * @param text
     */
    public void showLongToast(String text) {
        ToastUtils.getInstance().info(text, Toast.LENGTH_LONG, true, false);
    }

    /**
     * 成功的Toast
     *
     * @param text
     */
    public void showSuccessToast(String text) {
        ToastUtils.getInstance().success(text, Toast.LENGTH_SHORT, true, false);
    }

    /**
     * 错误的Toast
     *
     * @param text
     */
    public void showErrorToast(String text) {
        ToastUtils.getInstance().error(text, Toast.LENGTH_SHORT, true, false);
    }

    /**
     * 在mobile电话中间加上****
     *
     * @param word
     * @return
     */
    public String getPhone(String word) {
        // Keeps the first 3 characters and everything from index 7, so 12345678901 becomes
        // 123****8901. Input shorter than 7 characters throws StringIndexOutOfBoundsException.
        return word.substring(0, 3) + "****" + word.substring(7);
    }

    /**
     * 两个按钮的弹出框
     *
     * @param context
     * @param dialogListener
     */
    public void showTwoChoiceDialog(Context context, String content, DialogListener dialogListener) {
        DialogUtils.getInstance().showTwoChoiceDialog(context, content, dialogListener);
    }

    /**
     * 将后台传过来的秒级时间戳格式化为日期
     *
     * @param str
     * @return
     */
    public String getTime(String str) {
        // Seconds are multiplied by 1000 because Date takes milliseconds, so 86400 formats as
        // 1970-01-02 in a UTC zone. Null or non-numeric input throws NumberFormatException.
        Long timestamp = Long.parseLong(str) * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timestamp));
    }

    /**
     * 格式化时间
     *
     * @param time
     * @return
     */
    public String getTime(long time) {
        //设置要格式化的格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //将时间戳转化为Data，这里的time是long类型，若是为String类型，则转化为long，调用其longValue()方法
        return sdf.format(new Date(time));
    }

    /**
     * 格式化时间
     *
     * @param time
     * @return
     */
    public String getTime(Date time) {
        //设置要格式化的格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(time);
    }

    /**
     * 格式化时间 不带年份
     *
     * @param time
     * @return
     */
    public String getTimeNoYear(Date time) {
        //设置要格式化的格式
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        // Month and day are zero-padded, so March 5 gives 03月05日.
        return sdf.format(time);
    }

    /**
     * 格式化时间 不带年份 月和日之间用split分隔
     *
     * @param time
     * @return
     */
    public String getTimeNoYear(Date time, String split) {
        //设置要格式化的格式
        SimpleDateFormat sdf = new SimpleDateFormat("MM" + split + "dd");
        // split is placed in the pattern unquoted, so any letters in it are read as pattern
        // letters. With "-", March 5 gives 03-05.
        return sdf.format(time);
    }

    /**
     * 获取星期几
     *
     * @param index
     * @return
     */
    public String getWeek(int index) {
        // The numbering matches Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday; any
        // index outside 1 to 7 returns null.
        if (index == 1) {
            return "星期日";
        } else if (index == 2) {
            return "星期一";
        } else if (index == 3) {
            return "星期二";
        } else if (index == 4) {
            return "星期三";
        } else if (index == 5) {
            return "星期四";
        } else if (index == 6) {
            return "星期五";
        } else if (index == 7) {
            return "星期六";
        }
        return null;
    }

    /**
     * 获取当前时间戳 毫秒单位
     *
     * @return
     */
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前时间
     */
    public String getCurrentTime() {
        return DateUtils.getInstance().getCurrentDate();
    }

    /**
     * 获取生日时间戳
     *
     * @param dateString
     * @return
     */
    public long getBirtydayTime(String dateString) {
        // The result is local midnight of that day in epoch milliseconds, so 1970-01-02 gives
        // 86400000 in a UTC zone. Parsing is lenient by default, so 2020-13-01 rolls over to
        // 2021-01-01 instead of failing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;
        try {
            // On a parse failure parse stays null and -1 is returned.
            parse = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse == null ? -1 : parse.getTime();
    }

    /**
     * 获取当前时间
     */
    public String getCurrentTime(boolean isSecond) {
        return DateUtils.getInstance().getCurrentDate(isSecond);
    }

    /**
     * 判断是否合法的用户名
     *
     * @param username
     * @return
     */
    public boolean isUserName(String username) {
        if (RegexUtil.getInstance().isUserName(username)) {
            return true;
        }
        return false;
    }

    /**
     * 判断密码的合法性
     *
     * @return
     */
    public boolean isPass(String password) {
        if (RegexUtil.getInstance().isPassWord(password)) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串是否为空 true为不为空
     *
     * @param s
     * @return
     */
    public boolean isNotEmpty(Object s) {
        return  MathUtils.getInstance().isNotEmpty(s);
    }

    /**
     * 判断字符串是否为空 true为空
     *
     * @param s
     * @return
     */
    public boolean isEmpty(Object s) {
        // This is the exact negation of isNotEmpty, so the two always agree on what counts as
        // empty.
        return  !MathUtils.getInstance().isNotEmpty(s);
    }

    /***
     * 经度纬度计算
     *
     * @param lat
     *            纬度
     * @param lng
     *            经度
     * @param latEnd
     *            纬度
     * @param lngEnd
     *            经度
     * @return 返回保留两位小数的距离
     */
    public String getDistance(String lat, String lng, double latEnd, double lngEnd) {
        // m stays empty when parsing fails, so bad or null coordinates give "" rather than a
        // number.
        String m = "";	//m为保留两位小数的距离
        try {
            // DecimalFormat rounds half-even, and its decimal separator follows the default
            // locale.
            DecimalFormat df = new DecimalFormat("######0.00");
            double dla = Math.abs(Double.valueOf(lat)-latEnd) ;
            double dln = Math.abs(Double.valueOf(lng)-lngEnd) ;
            // This is a plain Euclidean distance between degree values, scaled by 100. For
            // example, differences of 0.03 and 0.04 give sqrt(0.0025) = 0.05, then 0.05 × 100 =
            // 5.00.
            m = df.format(Math.sqrt(dla*dla+dln*dln)*100);
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }
        return m;
    }
    /**
     * 显示加载对话框
     *
     * @param context
     */
    public void showLoadingDialog(Context context) {
        // The dialog is reused while shown from the context it was built with, else built anew.
        if (loadingDialog == null || loadingContext != context) {
            // Building a new dialog replaces the reference to the previous one without dismissing
            // it.
            loadingDialog = DialogUtils.getInstance().getLoadingDialog(context);
            loadingContext = context;
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            // hide() keeps the dialog object, so the next showLoadingDialog with the same context
            // can show it again.
            loadingDialog.hide();
        }
    }

    /**
     * 设置Image的图片资源
     *
     * @param url
     * @param imageView
     */
    public void setFileImage(String url, ImageView imageView) {
        // Emptiness is judged by MathUtils.isNotEmpty, unlike setImage, which uses
        // TextUtils.isEmpty.
        if (isNotEmpty(url) && imageView != null) {
            FileUtils.getInstance().setFileImage(url, imageView);
        }
    } /**
     * 获取meta-data中的数据
     *
     * @param name
     * @return
     */
    public String getMeta(String name) {
        Context context = MyApplication.getInstance().getContext();
        String value = "";
        try {
            // Reads the manifest meta-data of this application's own package; the empty default is
            // returned when the key is absent, its value is null, or the package lookup fails.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object str = info.metaData.get(name);
            // Values that are not strings, such as integers or booleans, come back through
            // toString, so an integer 5 becomes "5".
            if (str != null)
                value = str.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // 找不到包信息时返回空字符串
        }
        return value;
    }
    /**
     * 得到字符串
     *
     * @param vid
     * @return
     */
    public String getString(int vid) {
        return MyApplication.getInstance().getString(vid);
    }
    /*
    * 隐藏银行卡号中间的位数
    * */
    public String getBankCard(String cardNum) {
        // Keeps the first 4 characters and everything from index 15. A 19-digit number becomes 4
        // digits, 11 stars and the last 4, keeping its length; input shorter than 15 characters
        // throws.
        return cardNum.substring(0, 4) + "***********" + cardNum.substring(15);
    }

    /**
     * 隐藏身份证号中间的位数
     *
     * @param idNum
     * @return
     */
    public String getIdentity(String idNum) {
        // Keeps the first 4 characters and everything from index 14. An 18-character ID becomes 4
        // characters, 10 stars and the last 4; input shorter than 14 characters throws.
        return idNum.substring(0, 4) + "**********" + idNum.substring(14);

    }

    public Resources getResources() {
        return MyApplication.getInstance().getContext().getResources();
    }

    public String[] getStringArray(int vID) {
        return MyApplication.getInstance().getContext().getResources().getStringArray(vID);
    }

    public int getColor(int vID) {
        return MyApplication.getInstance().getContext().getResources().getColor(vID);
    }

    public int getScreenHeight() {
        return ScreenUtils.getInstance().getScreenHeight();
    }

    public int getScreenWidth() {
        return ScreenUtils.getInstance().getScreenWidth();
    }

    /**
     * 回收不用的图片
     * @param v
     */
    public void  recyclerView(View v){
        BitmapUtils.getInstance().recycle(v);
    }


    /**
     * 读取图片
     * @param context
     * @param resId
     * @return
     */
    public Bitmap readBitMap(Context context, int resId){
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and drops transparency,
        // so the image loses any alpha.
        final BitmapFactory.Options opt = new BitmapFactory.Options();
        //设置bt.rgb565可以减小图片对内存的占用率
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        //获取资源图片
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // An unknown resource id throws Resources.NotFoundException before anything is decoded.
        InputStream is = context.getResources().openRawResource(resId);
        // decodeStream returns null when the data cannot be decoded; the stream is then closed
        // either way before returning.
        Bitmap bitmap = BitmapFactory.decodeStream(is,null,opt);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
