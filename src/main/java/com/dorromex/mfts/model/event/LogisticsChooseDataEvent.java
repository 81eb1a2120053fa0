/*
 * An event carrying the chosen start and end dates of a query range as strings. They are stored as
 * given, with no parsing or ordering check.
 */
package com.dorromex.mfts.model.event;

/**
 * 选择了查询时间段
 */
public class LogisticsChooseDataEvent {
    private String startDate;
    private String endDate;

    public LogisticsChooseDataEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
