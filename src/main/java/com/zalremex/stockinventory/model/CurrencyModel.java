package com.zalremex.stockinventory.model;

import java.util.Objects;

/**
 * One currency of the price settings: ISO code, symbol, display name and whether it is the picked
 * row. AppPref keeps the current one as Gson JSON, so SettingsActivity compares a stored copy with
 * the list rows by value (code, symbol and name; the selected flag is left out).
 */
public class CurrencyModel {
    private String currencyCode;
    private String currencySymbol;
    private String currencyName;
    private boolean selected;

    public CurrencyModel(String currencyCode, String currencySymbol, String currencyName, boolean selected) {
        this.currencyCode = currencyCode;
        this.currencySymbol = currencySymbol;
        this.currencyName = currencyName;
        this.selected = selected;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrencyModel)) {
            return false;
        }
        CurrencyModel other = (CurrencyModel) obj;
        return Objects.equals(currencyCode, other.currencyCode)
                && Objects.equals(currencySymbol, other.currencySymbol)
                && Objects.equals(currencyName, other.currencyName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(currencyCode, currencySymbol, currencyName);
    }
}
