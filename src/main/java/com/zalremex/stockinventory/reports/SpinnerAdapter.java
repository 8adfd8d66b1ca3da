/*
 * Adapts a list of User records to a Spinner and shows each user's name. The closed spinner and
 * the open drop-down both inflate custom_spinner_items through data binding but style it
 * differently. Only drop-down rows are clickable, and a tap passes the row position to the
 * OnItemOptionClickListener.
 */
package com.zalremex.stockinventory.reports;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalremex.stockinventory.CallbackListener.OnItemOptionClickListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.databinding.CustomSpinnerItemsBinding;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<User> {
    private List<User> documentTypeList;
    private final LayoutInflater mInflater;
    OnItemOptionClickListener listener;

    @SuppressWarnings("unchecked")
    public SpinnerAdapter(final Context context,
                          final List<User> objects, OnItemOptionClickListener listener) {
        // Resource ids are 0 because getView and getDropDownView are both overridden and inflate
        // their own layout, so the base class never inflates one.
        super(context, 0, 0, objects);
        mInflater = LayoutInflater.from(context);
        documentTypeList = objects;
        this.listener=listener;
    }

    @Override
    public View getDropDownView(final int position, final View convertView,
                                final ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(final int position, final View convertView,
                        final ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh binding; the closed view uses
        // black text with 30 pixels of left padding and 10 of bottom padding.
        CustomSpinnerItemsBinding binding = DataBindingUtil.inflate(mInflater, R.layout.custom_spinner_items, parent,false);
        binding.textView.setText(documentTypeList.get(position).getName());
        binding.textView.setTextColor(Color.BLACK);
        binding.textView.setPadding(30,0,0,10);

        return binding.getRoot();
    }

    private View createItemView(final int position, final View convertView,
                                final ViewGroup parent) {
        CustomSpinnerItemsBinding binding = DataBindingUtil.inflate(mInflater, R.layout.custom_spinner_items, parent,false);
        binding.textView.setText(documentTypeList.get(position).getName());
        binding.textView.setPadding(20,20,20,20);
        // The tap reports the row's index in the constructor's list; a null listener would make
        // the tap throw.
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemOptionClick(position);
            }
        });
        return binding.getRoot();
    }
}
