/*
 * Plain holder pairing a display name with an integer reportPosition; the constructor sets both,
 * setters replace them, and neither value is checked.
 */
package com.zalremex.stockinventory.model;

public class ReportDateRangeModel {

    private String name;
    private int  reportPosition;

    public ReportDateRangeModel(String name,int reportPosition) {
        this.name = name;
        this.reportPosition = reportPosition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReportPosition() {
        return reportPosition;
    }

    public void setReportPosition(int reportPosition) {
        this.reportPosition = reportPosition;
    }
}
