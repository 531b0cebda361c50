/*
 * Plain holder with a getter and setter per field. Price, dates and count are kept as the strings
 * given, without parsing or checks; status is an int that stays 0 until set.
 */
package dialog;

/**
 * Values of one price-calendar setting: price, date range, rooms on offer and status (1 open,
 * 2 closed).
 */
public class SettingBean {
    private String price;
    private String startTime;
    private String endTime;
    private String count;
    /**
     * Defaults to 0, which is neither of the two documented status values.
     */
    private int status;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
