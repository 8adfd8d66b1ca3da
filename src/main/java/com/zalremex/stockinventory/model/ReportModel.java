/*
 * Plain mutable holder for a report: an integer id, a name and the integer lastpos, all supplied
 * to the constructor and replaceable through setters.
 */
package com.zalremex.stockinventory.model;

public class ReportModel {
    private int ReportId;
    private String reportName;
    /**
     * Stored exactly as given; this class neither range-checks nor reads it itself.
     */
    private int  lastpos;

    public ReportModel(int reportId,String reportName,int lastpos) {
        ReportId = reportId;
        this.reportName = reportName;
        this.lastpos=lastpos;
    }

    public int getReportId() {
        return ReportId;
    }

    public void setReportId(int reportId) {
        ReportId = reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public int getLastpos() {
        return lastpos;
    }

    public void setLastpos(int lastpos) {
        this.lastpos = lastpos;
    }
}
