/*
 * Mutable record of a report in this package, holding an integer id, a name and the integer
 * lastpos, each set by the constructor and changeable by setters.
 */
package com.zalremex.stockinventory.reports;

public class ReportModel {
    private int ReportId;
    private String reportName;
    /**
     * Stored as given; this class never checks or reads it.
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
