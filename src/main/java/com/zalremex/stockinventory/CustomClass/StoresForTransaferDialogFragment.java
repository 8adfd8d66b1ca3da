/*
 * Shows a full-height bottom sheet for choosing a store, listing the stores the DAO returns for
 * the sender store id and preselecting the destination store. newInstance puts the title and both
 * ids in the arguments and keeps the OnSelectionListener in a static field. onCreateView reads the
 * ids, initView loads the list and builds the adapter, and setViewListener wires the buttons; the
 * store chosen when Done is tapped goes to the listener. onViewCreated expands and locks the sheet
 * after its first layout, and onDestroy clears the listener unless the activity is changing
 * configuration.
 */
package com.zalremex.stockinventory.CustomClass;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalremex.stockinventory.Adapter.SelectionStoresAdapter;
import com.zalremex.stockinventory.CallbackListener.OnSelectionListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.BottomSheetStoresBinding;

import java.util.ArrayList;
import java.util.List;

public class StoresForTransaferDialogFragment extends BottomSheetDialogFragment {

    BottomSheetStoresBinding binding;
    AppDatabase database;
    List<Stores> storesList = new ArrayList<>();
    SelectionStoresAdapter adapter;
    /**
     * One listener shared by all instances; it is replaced by each newInstance call and survives
     * recreation after a configuration change.
     */
    public static OnSelectionListener backListener;
    /**
     * Passed to the DAO query that fills the list; may be null if the caller passes null.
     */
    String senderStoreID;
    /**
     * Id of the store to preselect; when it matches none in the list, nothing starts selected.
     */
    String destinationStoreID;
    int selectPos=-1;

    // Empty constructor required for DialogFragment
    public StoresForTransaferDialogFragment() {
    }

    /**
     * Both ids travel through the arguments so a recreated fragment can read them again in
     * onCreateView.
     */
    public static StoresForTransaferDialogFragment newInstance(String mTitle, String senderStoreID, String destinationStoreID, OnSelectionListener listener) {
        backListener = listener;
        StoresForTransaferDialogFragment frag = new StoresForTransaferDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", mTitle);
        args.putString("senderStoreId", senderStoreID);
        args.putString("destinationStoreId", destinationStoreID);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before reading the arguments because the title is written into the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_stores, container, false);
        database = AppDatabase.getAppDatabase(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            binding.txtTitle.setText(bundle.getString("title"));
            senderStoreID=bundle.getString("senderStoreId");
            destinationStoreID=bundle.getString("destinationStoreId");
        }
        // initView needs both ids read first; setViewListener relies on the adapter that initView
        // creates.
        initView();
        setViewListener();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Outside touches are ignored. Only the back arrow, Done or the Back key closes the sheet.
        getDialog().setCanceledOnTouchOutside(false);
        // Runs once after the first layout, when design_bottom_sheet exists and can be resized.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                // Unregistered first because setLayoutParams below starts another layout pass.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout bottomSheetBg = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheetBg);
                ViewGroup.LayoutParams layoutParams = bottomSheetBg.getLayoutParams();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int windowHeight = displayMetrics.heightPixels;

                if (layoutParams != null) {
                    // The sheet height becomes the display height in pixels, e.g. 1920 px on a
                    // 1920 px display; expanded and not draggable, it stays fully open.
                    layoutParams.height = windowHeight;
                }

                bottomSheetBg.setLayoutParams(layoutParams);
                bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehaviour.setDraggable(false);
            }
        });
        // Only Back dismisses the dialog. Returning true consumes the event; other keys pass on.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            // Back's down event is consumed too, but dismissal happens only on the up event.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                getDialog().dismiss();
            }
            return true;
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Makes the dialog window fill the screen on both axes.
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Loads the stores other than the sender store and preselects the destination store.
     */
    private void initView() {
        // Cleared first because the field outlives the view and would otherwise collect
        // duplicates.
        storesList.clear();
        storesList.addAll(database.storesDao().getStoresList(senderStoreID));
        binding.rvSelectStore.setHasFixedSize(true);
        // Found via Stores.equals; -1 when no listed store equals new Stores(destinationStoreID).
        selectPos=storesList.indexOf(new Stores(destinationStoreID));

        // The callback does nothing; the chosen store is read from the adapter when Done is
        // tapped.
        adapter = new SelectionStoresAdapter(getActivity(),
                storesList, selectPos, (position, anEnum) -> {

        });
        binding.rvSelectStore.setAdapter(adapter);
    }

    public void setViewListener() {
        binding.ivBack.setOnClickListener(v -> dismiss());
        binding.ivDone.setOnClickListener(v -> {
            // A null selection only shows a toast and leaves the sheet open.
            if (adapter.getSelectStore()==null){
                AppConstants.showToast(getString(R.string.no_select_store));
            }else {
                if (backListener != null) {
                    backListener.onItemSelect(adapter.getSelectStore());
                }
                // Dismissed whether or not a listener was set.
                dismiss();
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null activity is treated as a final destroy, so the shared listener is cleared.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            backListener = null;
        }
    }
}
