/*
 * Holds a user's summary statistics: total and current reading times as long values, the read,
 * finished and note counts as strings, and a list of recently finished books. Plain getters and
 * setters set and read each field, and toString lists them all.
 */
package com.vallezo.android.sdk.data.model.statistics;

import java.util.List;

public class UserStatisticsBean {
    /**
     * 总阅读时间
     */
    private long totalTime;
    /**
     * 总阅读书籍数
     */
    private String read;
    /**
     * 总读完书籍数
     */
    private String finished;
    /**
     * 总笔记数
     */
    private String noteCount;
    /**
     * 当前书籍阅读时间
     */
    private long currentReadTime;
    /**
     * 最近读完的书籍
     */
    private List<StatisticsDataBean> recentFinished;

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getRead() {
        return read;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public String getFinished() {
        return finished;
    }

    public void setNoteCount(String noteCount) {
        this.noteCount = noteCount;
    }

    public String getNoteCount() {
        return noteCount;
    }

    public void setCurrentReadTime(long currentReadTime) {
        this.currentReadTime = currentReadTime;
    }

    public long getCurrentReadTime() {
        return currentReadTime;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes it also changes this
     * bean.
     */
    public List<StatisticsDataBean> getRecentFinished() {
        return recentFinished;
    }

    /**
     * The given list is kept as is, with no copy and no null check.
     */
    public void setRecentFinished(List<StatisticsDataBean> recentFinished) {
        this.recentFinished = recentFinished;
    }

    /**
     * The list is printed through its own toString, so each element's format depends on
     * StatisticsDataBean.
     */
    @Override
    public String toString() {
        return "UserStatisticsBean{" +
                "totalTime=" + totalTime +
                ", read='" + read + '\'' +
                ", finished='" + finished + '\'' +
                ", noteCount='" + noteCount + '\'' +
                ", currentReadTime=" + currentReadTime +
                ", recentFinished=" + recentFinished +
                '}';
    }
}
