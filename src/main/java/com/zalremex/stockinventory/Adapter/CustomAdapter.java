/*
 * Supplies string rows to a spinner, drawing the closed spinner's text in white and the open
 * dropdown's rows with padding, both from the custom_spinner_items layout.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.CustomSpinnerItemsBinding;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<String> {

    private List<String> documentTypeList;
    private final LayoutInflater mInflater;

    public CustomAdapter(Context context, final List<String> objects) {
        // Passing 0 for the layout and text view ids works only because getView and
        // getDropDownView are both overridden, so ArrayAdapter never inflates its own row.
        super(context, 0, 0, objects);
        mInflater = LayoutInflater.from(context);
        this.documentTypeList = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The list is the same one given to the superclass, so getCount and these position lookups
        // stay in step.
        CustomSpinnerItemsBinding binding = DataBindingUtil.inflate(mInflater, R.layout.custom_spinner_items, parent, false);
        binding.textView.setText(documentTypeList.get(position));
        binding.textView.setTextColor(Color.WHITE);
        return binding.getRoot();
    }

    private View createItemView(int position, final View convertView, final ViewGroup parent) {
        final CustomSpinnerItemsBinding binding = DataBindingUtil.inflate(mInflater, R.layout.custom_spinner_items, parent, false);
        binding.textView.setText(documentTypeList.get(position));
        binding.textView.setPadding( 20, 20, 20, 20);
        return binding.getRoot();
    }

}
