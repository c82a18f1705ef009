package com.vallezo.android.sdk.data.model.statistics;

/**
 * Holds a user's reading statistics: seconds read today, books read, books finished and total
 * seconds read, with getters, setters and a toString listing all four.
 */
public class BasicDataBean {

    /**
     * A public string constant kept alongside the statistics fields.
     */
    public static final String COUNT_ALIAS = "mCount";

    /**
     * 记录当天总阅读时间
     */
    private long dayReadSeconds;
    /**
     * 总阅读量
     */
    private int readCount;
    /**
     * 总读完量
     */
    private int finishCount;

    /**
     * 总的阅读秒数
     */
    private long totalReadSeconds;

    public long getDayReadSeconds() {
        return dayReadSeconds;
    }

    public void setDayReadSeconds(long dayReadSeconds) {
        this.dayReadSeconds = dayReadSeconds;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public long getTotalReadSeconds() {
        return totalReadSeconds;
    }

    public void setTotalReadSeconds(long totalReadSeconds) {
        this.totalReadSeconds = totalReadSeconds;
    }

    /**
     * Prints every field, which helps in logs when checking a query result.
     */
    @Override
    public String toString() {
        return "BasicDataBean{" +
                "dayReadSeconds=" + dayReadSeconds +
                ", readCount=" + readCount +
                ", finishCount=" + finishCount +
                ", totalReadSeconds=" + totalReadSeconds +
                '}';
    }
}
