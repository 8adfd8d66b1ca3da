/*
 * Shows a full-height bottom sheet that lists stores read from the Room database and hands the
 * store picked in it to a caller-supplied OnSelectionListener. A caller builds it through one of
 * the newInstance overloads, which put the title, the all-stores flag and an optional store id in
 * the arguments and keep the listener in a static field. onCreateView reads those arguments, then
 * initView fills the list and adapter, and setViewListener wires the back and Done buttons.
 * onViewCreated resizes and locks the sheet once it is laid out, and onDestroy drops the static
 * listener.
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

public class StoresDialogFragment extends BottomSheetDialogFragment {

    BottomSheetStoresBinding binding;
    AppDatabase database;
    List<Stores> storesList = new ArrayList<>();
    SelectionStoresAdapter adapter;
    /**
     * Static, so one listener is shared by every instance: each newInstance call replaces it for
     * all of them, and a fragment recreated after a configuration change still reaches it.
     */
    public static OnSelectionListener backListener;
    /**
     * Id of the store to preselect. It stays null when the overload without storesId was used,
     * because getString then finds no such key.
     */
    String mStoresId;
    /**
     * Chooses which DAO query fills the list; only the true branch computes a preselected
     * position.
     */
    boolean isAllStoreShow = false;
    /**
     * Position in storesList handed to the adapter as the initial selection; -1 is kept when
     * nothing is preselected.
     */
    int selectPos=-1;

    // Empty constructor required for DialogFragment
    public StoresDialogFragment() {
    }

    /**
     * Same as the four-argument overload but without a store id, so mStoresId ends up null.
     */
    public static StoresDialogFragment newInstance(String mTitle, boolean item, OnSelectionListener listener) {
        backListener = listener;
        StoresDialogFragment frag = new StoresDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", mTitle);
        args.putBoolean("allStore", item);
        frag.setArguments(args);
        return frag;
    }

    public static StoresDialogFragment newInstance(String mTitle, boolean item,String storesId ,OnSelectionListener listener) {
        backListener = listener;
        StoresDialogFragment frag = new StoresDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", mTitle);
        args.putBoolean("allStore", item);
        args.putString("storesId", storesId);
        frag.setArguments(args);
        return frag;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because the arguments below write the title straight into the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_stores, container, false);
        database = AppDatabase.getAppDatabase(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            binding.txtTitle.setText(bundle.getString("title"));
            isAllStoreShow = bundle.getBoolean("allStore");
            mStoresId=bundle.getString("storesId");
        }
        // initView must follow the argument reads, since its query and preselection depend on
        // isAllStoreShow and mStoresId; setViewListener comes after it because the Done handler
        // uses the adapter that initView creates.
        initView();
        setViewListener();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Touching outside the sheet does not close it. Only the back arrow, Done or the Back key
        // does.
        getDialog().setCanceledOnTouchOutside(false);
        // Waits for the first layout pass, when the design_bottom_sheet container exists and has
        // layout params to change.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                // Removed first so the resize runs once; setLayoutParams below triggers another
                // layout pass that would otherwise call this again.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout bottomSheetBg = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheetBg);
                ViewGroup.LayoutParams layoutParams = bottomSheetBg.getLayoutParams();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int windowHeight = displayMetrics.heightPixels;

                if (layoutParams != null) {
                    // The sheet is made as tall as the display in pixels, e.g. a 2340 px display
                    // gives a 2340 px sheet; opened expanded and with dragging off, it cannot be
                    // swiped down or collapsed.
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
            // Both the down and up events of Back are consumed, but only the up event dismisses,
            // so one press closes the sheet once.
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
            // MATCH_PARENT on both axes makes the dialog window fill the screen, matching the
            // full-height sheet set in onViewCreated.
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Loads the stores list and sets up the selection adapter.
     */
    private void initView() {
        // The list field outlives the view, so it is cleared before each fill; otherwise a
        // recreated view would show every store twice.
        storesList.clear();
        if (isAllStoreShow) {
            storesList.addAll(database.storesDao().getAllStoresList());
            // indexOf compares with Stores.equals, so the result is -1 when no listed store equals
            // new Stores(mStoresId).
            selectPos=storesList.indexOf( new Stores(mStoresId));

        }else {
            // This branch leaves selectPos at -1, so no store starts selected.
            storesList.addAll(database.storesDao().getStoresList());
        }
        binding.rvSelectStore.setHasFixedSize(true);

        // The selection is read back through adapter.getSelectStore when Done is tapped, not
        // through this callback.
        adapter = new SelectionStoresAdapter(getActivity(),
                storesList, selectPos, (position, anEnum) -> {

        });
        binding.rvSelectStore.setAdapter(adapter);
    }

    public void setViewListener() {
        binding.ivBack.setOnClickListener(v -> dismiss());
        binding.ivDone.setOnClickListener(v -> {
            // With nothing selected a toast is shown and the sheet stays open.
            if (adapter.getSelectStore()==null){
                AppConstants.showToast(getString(R.string.no_select_store));
            }else {
                // The sheet is dismissed even when no listener is set.
                if (backListener != null) {
                    backListener.onItemSelect(adapter.getSelectStore());
                }
                dismiss();
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is kept only while the activity is being recreated for a configuration
        // change; a null activity counts as a final destroy and clears it.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            backListener = null;
        }
    }
}
