/*
 * Shows User rows in a RecyclerView and narrows them by a case-insensitive substring match on the
 * user's name. userList keeps every user; setUserFilterList is the list bound and counted, and it
 * starts as the same instance. The Filter from getFilter builds the matching list and records the
 * trimmed query in searchValue, and publishResults swaps it in and redraws. addUserFilter
 * reapplies that query to userList without notifying the RecyclerView. Both clickable views in a
 * row report through one callback, told apart by view id.
 */
package com.zalremex.stockinventory.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalremex.stockinventory.CallbackListener.RecycleViewCallBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.databinding.ItemUserBinding;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.DataHolder> implements Filterable {

    Context context;
    /**
     * Full list; filtering always starts from it.
     */
    List<User> userList;


    /**
     * Visible list; shares the userList instance until a non-empty query publishes a new list.
     */
    List<User> setUserFilterList;


    /**
     * Last trimmed query; because it starts empty, addUserFilter keeps every user until a search
     * has run.
     */
    String searchValue = "";


    RecycleViewCallBackListener callBackListener;

    public UserListAdapter(Context mContext, List<User> userList, RecycleViewCallBackListener listener) {

        this.context = mContext;

        this.userList = userList;
        this.setUserFilterList = userList;
        this.callBackListener = listener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new DataHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final DataHolder holder, final int position) {
        // position indexes the filtered list.
        User mUser = setUserFilterList.get(position);
        holder.binding.setModel(mUser);
    }

    @Override
    public int getItemCount() {
        return setUserFilterList.size();
    }

    /**
     * Click positions refer to this visible list, not to userList.
     */
    public List<User> getList() {
        return setUserFilterList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Trimmed, so "  ann " searches for "ann".
                String charString = charSequence.toString().trim();
                searchValue = charString.toString().trim();
                List<User> resultList;
                // An empty query publishes userList itself, which shows every user again.
                if (charString != null && charString.length() > 0) {
                    List<User> filteredList = new ArrayList<>();
                    for (User user : userList) {
                        // Lower-casing both sides makes "ann" match "Annika".
                        if (user.getName().toLowerCase().contains(charString.toString().toLowerCase())) {
                            filteredList.add(user);
                        }
                    }

                    resultList = filteredList;

                } else {
                    resultList = userList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the result and redraws every row.
                setUserFilterList = (List<User>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Rebuilds the visible list from userList using searchValue; call notifyDataSetChanged
     * afterwards to redraw.
     */
    public void addUserFilter() {
        List<User> filteredList = new ArrayList<>();
        for (User user : userList) {

            // With an empty searchValue this is true for every user, so nothing is dropped.
            if (user.getName().toLowerCase().contains(searchValue.toLowerCase())) {
                filteredList.add(user);
            } else if (getUserResult(user)) {
                filteredList.add(user);
            }
        }

        setUserFilterList = filteredList;
    }

    /**
     * A null or empty query gives false; otherwise it is the same case-insensitive name check as
     * the filter.
     */
    public boolean getUserResult(User mUser) {
        if (searchValue == null || searchValue.length() <= 0) {
            return false;
        }

        return mUser.getName().toLowerCase().contains(searchValue.toLowerCase());
    }

    class DataHolder extends RecyclerView.ViewHolder {

        ItemUserBinding binding;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Both listeners call onItemClicked, so the receiver must tell mcvUserMore from
            // mcvUser by viewId; the position is read at tap time and can be
            // RecyclerView.NO_POSITION during a pending layout.
            binding.mcvUserMore.setOnClickListener(view -> callBackListener.onItemClicked(view.getId(), getAdapterPosition()));

            binding.mcvUser.setOnClickListener(view -> callBackListener.onItemClicked(view.getId(), getAdapterPosition()));


        }
    }

}
