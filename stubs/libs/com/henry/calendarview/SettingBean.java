// Stand-in for the calendarview fork's SettingBean (com.henry.calendarview): the weekend days.
package com.henry.calendarview;

/**
 * Which weekdays count as weekend and show DataModel.specialTag: set1 is Monday ... set7 Sunday.
 */
public class SettingBean {
    boolean set1;
    boolean set2;
    boolean set3;
    boolean set4;
    boolean set5;
    boolean set6;
    boolean set7;

    public void setSet1(boolean set1) {
        this.set1 = set1;
    }

    public void setSet2(boolean set2) {
        this.set2 = set2;
    }

    public void setSet3(boolean set3) {
        this.set3 = set3;
    }

    public void setSet4(boolean set4) {
        this.set4 = set4;
    }

    public void setSet5(boolean set5) {
        this.set5 = set5;
    }

    public void setSet6(boolean set6) {
        this.set6 = set6;
    }

    public void setSet7(boolean set7) {
        this.set7 = set7;
    }

    /** Whether a java.util.Calendar DAY_OF_WEEK (1 = Sunday ... 7 = Saturday) is a weekend day. */
    boolean isWeekend(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1:
                return set7;
            case 2:
                return set1;
            case 3:
                return set2;
            case 4:
                return set3;
            case 5:
                return set4;
            case 6:
                return set5;
            default:
                return set6;
        }
    }
}
