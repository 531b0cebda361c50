/*
 * Holds three money amounts as strings, yesPlayMoney, countPlayMoney and noPlayMoney, each with a
 * plain getter and setter. No arithmetic links them, so this class never checks that any one
 * equals the sum of the others, and it does not parse the strings as numbers.
 */
package com.melmenia.homestay.lykj_library.bean;

public class UserIncome extends BaseBean {


    private static final long serialVersionUID = 1566790858274889075L;
    private String yesPlayMoney;
    private String countPlayMoney;
    private String noPlayMoney;

    public String getYesPlayMoney() {
        return yesPlayMoney;
    }

    public void setYesPlayMoney(String yesPlayMoney) {
        this.yesPlayMoney = yesPlayMoney;
    }

    public String getCountPlayMoney() {
        return countPlayMoney;
    }

    public void setCountPlayMoney(String countPlayMoney) {
        this.countPlayMoney = countPlayMoney;
    }

    public String getNoPlayMoney() {
        return noPlayMoney;
    }

    public void setNoPlayMoney(String noPlayMoney) {
        this.noPlayMoney = noPlayMoney;
    }
}
