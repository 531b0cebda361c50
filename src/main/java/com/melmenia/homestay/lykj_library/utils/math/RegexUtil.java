/*
 * Validates mobile numbers, passwords and user names against fixed patterns; null always fails.
 */
package com.melmenia.homestay.lykj_library.utils.math;

/**
 * 输入格式校验：手机号、密码、用户名。
 */
public class RegexUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final String MOBILE = "1[3-9]\\d{9}";
    /**
     * 密码：6-16 位字母或数字
     */
    private static final String PASSWORD = "[A-Za-z0-9]{6,16}";
    /**
     * 用户名：字母开头，4-16 位字母、数字或下划线
     */
    private static final String USER_NAME = "[A-Za-z][A-Za-z0-9_]{3,15}";
    private static RegexUtil instance = null;

    private RegexUtil() {
    }

    public static RegexUtil getInstance() {
        if (instance == null) {
            instance = new RegexUtil();
        }
        return instance;
    }

    public boolean isMobile(String mobile) {
        // String.matches must match the whole input, so the patterns need no anchors:
        // '13000000000' passes, while a twelfth digit makes it fail.
        return mobile != null && mobile.matches(MOBILE);
    }

    /**
     * Only ASCII letters and digits are allowed, so any symbol or space fails.
     */
    public boolean isPassWord(String password) {
        return password != null && password.matches(PASSWORD);
    }

    public boolean isUserName(String userName) {
        return userName != null && userName.matches(USER_NAME);
    }
}
