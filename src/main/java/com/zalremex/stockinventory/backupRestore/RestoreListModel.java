package com.zalremex.stockinventory.backupRestore;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalremex.stockinventory.BR;

import java.util.ArrayList;

/**
 * Screen model of the Drive backup list: the backups shown, and the icon, title and description
 * shown instead when there are none. getArrayList returns the list given to setArrayList itself,
 * so the activity and the adapter share one list and fill it in place.
 */
public class RestoreListModel extends BaseObservable {
    private ArrayList<RestoreRowModel> arrayList;
    private int noDataIcon;
    private String noDataText;
    private String noDataDetail;

    @Bindable
    public ArrayList<RestoreRowModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<RestoreRowModel> arrayList) {
        this.arrayList = arrayList;
        notifyPropertyChanged(BR.arrayList);
    }

    public int getNoDataIcon() {
        return noDataIcon;
    }

    public void setNoDataIcon(int noDataIcon) {
        this.noDataIcon = noDataIcon;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public String getNoDataDetail() {
        return noDataDetail;
    }

    public void setNoDataDetail(String noDataDetail) {
        this.noDataDetail = noDataDetail;
    }

    /**
     * True when there is at least one backup to show.
     */
    public boolean isListData() {
        return arrayList != null && arrayList.size() > 0;
    }
}
