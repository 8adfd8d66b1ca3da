/*
 * Adapts a list of GroupSpinnerModel entries to a Spinner and shows each entry's group name. Both
 * the selected-item view and the drop-down rows are new custom_spinner_items bindings, and only
 * drop-down rows carry a click handler, which passes the tapped position to the
 * OnItemOptionClickListener. Its structure mirrors SpinnerAdapter, but it works on groups instead
 * of users.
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
import com.zalremex.stockinventory.databinding.CustomSpinnerItemsBinding;
import com.zalremex.stockinventory.model.GroupSpinnerModel;

import java.util.List;

public class SpinnerGroupAdapter extends ArrayAdapter<GroupSpinnerModel> {
    private List<GroupSpinnerModel> documentTypeList;
    private final LayoutInflater mInflater;
    OnItemOptionClickListener listener;

    @SuppressWarnings("unchecked")
    public SpinnerGroupAdapter(final Context context,
                               final List<GroupSpinnerModel> objects, OnItemOptionClickListener listener) {
        // Both resource ids are 0 because every view comes from the two overridden methods, so the
        // base class never inflates its own layout.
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
        // A new binding is inflated on each call because convertView is never reused; the text is
        // black, with 30 pixels of left padding and 10 of bottom padding.
        CustomSpinnerItemsBinding binding = DataBindingUtil.inflate(mInflater, R.layout.custom_spinner_items, parent,false);
        binding.textView.setText(documentTypeList.get(position).getGroupName());
        binding.textView.setTextColor(Color.BLACK);
        binding.textView.setPadding(30,0,0,10);

        return binding.getRoot();
    }

    private View createItemView(final int position, final View convertView,
                                final ViewGroup parent) {
        CustomSpinnerItemsBinding binding = DataBindingUtil.inflate(mInflater, R.layout.custom_spinner_items, parent,false);
        binding.textView.setText(documentTypeList.get(position).getGroupName());
        binding.textView.setPadding(20,20,20,20);
        // The captured position indexes the list given to the constructor; the listener must not
        // be null, or the tap throws.
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemOptionClick(position);
            }
        });
        return binding.getRoot();
    }
}
