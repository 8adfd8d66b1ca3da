/*
 * Bottom sheet, opened full screen and not draggable, that lists objects for the user to pick one.
 * newInstance stores the list and listener in static fields rather than in the arguments bundle,
 * so it must be called before showing, and every open instance shares them. A tap in the list only
 * records the chosen object. The done button hands it to the listener and dismisses, or shows a
 * toast if nothing was tapped; the back button reports a cancel and dismisses. onDestroy drops the
 * listener unless the activity is being re-created for a configuration change.
 */
package com.zalremex.stockinventory.CustomClass;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalremex.stockinventory.Adapter.GoodsItemBatchScanListAdapter;
import com.zalremex.stockinventory.CallbackListener.OnBatchScanItemSelectionListener;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.databinding.BottomSheetBatchScanBinding;

import java.util.ArrayList;
import java.util.List;

public class ItemBatchScanDialogFragment extends BottomSheetDialogFragment {

    BottomSheetBatchScanBinding binding;

    GoodsItemBatchScanListAdapter adapter;

    /**
     * Static, set by newInstance; both the adapter and the tap handler index this same list.
     */
    public static List<Object> itemCombineList = new ArrayList<>();

    /**
     * Last tapped object; stays null until a tap, which the done button checks.
     */
    Object obj;

    /**
     * Static so it outlives the fragment being re-created on rotation; onDestroy clears it
     * otherwise.
     */
    public static OnBatchScanItemSelectionListener backListener;

    AppDatabase database;

    /**
     * A second call replaces the list and listener for any sheet already open; the bundle stays
     * empty.
     */
    public static ItemBatchScanDialogFragment newInstance(List<Object> resultItemModel, OnBatchScanItemSelectionListener mListener) {
        backListener = mListener;
        itemCombineList = resultItemModel;

        ItemBatchScanDialogFragment fragment = new ItemBatchScanDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView and setViewListener, which both use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_batch_scan, container, false);
        View view = binding.getRoot();
        database = AppDatabase.getAppDatabase(getActivity());
        initView();
        setViewListener();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Touching outside the sheet does not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);

        // Waits for the first layout so design_bottom_sheet exists, and removes itself so the
        // resize runs once.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final FrameLayout bottomSheet = (FrameLayout)
                        ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);

                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // On a 1080 by 2340 screen this is 2340, so the sheet is made as tall as the
                // display.
                int height = metrics.heightPixels;
                if (layoutParams != null) {
                    layoutParams.height = height;
                }
                bottomSheet.setLayoutParams(layoutParams);
                // Expanded and not draggable, so it cannot be swiped down or collapsed.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setDraggable(false);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog window exists only by then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView() {

        binding.rvBatchScanItem.setHasFixedSize(true);

        // The adapter gets the static list itself, so a click position indexes it directly.
        adapter = new GoodsItemBatchScanListAdapter(getActivity(), itemCombineList, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int viewId, int position) {
                // A tap only records the object; another tap replaces it, and nothing is reported
                // until done is pressed.
                obj = itemCombineList.get(position);
            }

            @Override
            public void onItemLongClicked(View view, int position) {

            }
        });
        binding.rvBatchScanItem.setAdapter(adapter);

    }

    public void setViewListener() {

        binding.ivBack.setOnClickListener(view -> {
            if (backListener != null) {
                backListener.onItemCancel();
            }
            dismiss();
        });

        binding.ivDone.setOnClickListener(view -> {
            // With no selection the sheet stays open after the toast.
            if (obj == null) {
                AppConstants.showToast(getString(R.string.ItemNotSelected));
                return;
            }
            if (backListener != null) {
                backListener.onItemSelect(obj);
            }
            dismiss();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null activity or a real teardown clears the listener; during a configuration change it
        // is kept for the re-created sheet.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            backListener = null;
        }
    }

}
