/*
 * Builds the app's dialogs, bottom sheets and popup menus as static methods. Each one inflates a
 * data-binding layout, wires listeners and reports the user's choice through a callback interface.
 * Many of them restore their starting state from AppPref and write the new choice back to AppPref.
 * For that reason several callbacks carry only an empty string, and the real result lives in the
 * preferences. Two static fields hold shared state: dialog, the progress dialog that
 * DataListProgressDialog opens and dismissDialog closes, and adapterValue, the value drop-down
 * adapter that each sort dialog replaces.
 */
package com.zalremex.stockinventory.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalremex.stockinventory.Adapter.DocumentColorAdapter;
import com.zalremex.stockinventory.Adapter.ImagesListAdapter;
import com.zalremex.stockinventory.Adapter.ReportDateRangeAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemOptionClickListener;
import com.zalremex.stockinventory.CallbackListener.OnItemSaveClickListener;
import com.zalremex.stockinventory.CallbackListener.OnQuantitySaveListener;
import com.zalremex.stockinventory.CallbackListener.OnShowProgressDialogClick;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.CallbackListener.RecycleViewCallBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.ItemImages;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.databinding.DialogAddDocumentBinding;
import com.zalremex.stockinventory.databinding.DialogAddItemBinding;
import com.zalremex.stockinventory.databinding.DialogAddQuantityPriceBinding;
import com.zalremex.stockinventory.databinding.DialogBackupRestoreOptionBinding;
import com.zalremex.stockinventory.databinding.DialogBatchScanItemBinding;
import com.zalremex.stockinventory.databinding.DialogConfirmationItemBinding;
import com.zalremex.stockinventory.databinding.DialogCopyItemBinding;
import com.zalremex.stockinventory.databinding.DialogDateSortItemBinding;
import com.zalremex.stockinventory.databinding.DialogDocumentColorBinding;
import com.zalremex.stockinventory.databinding.DialogItemShareBinding;
import com.zalremex.stockinventory.databinding.DialogListSettingBinding;
import com.zalremex.stockinventory.databinding.DialogProgressLayoutBinding;
import com.zalremex.stockinventory.databinding.DialogReportDateRangeBinding;
import com.zalremex.stockinventory.databinding.DialogReportOptionBinding;
import com.zalremex.stockinventory.databinding.DialogSalePriceInputBinding;
import com.zalremex.stockinventory.databinding.DialogSortItemBinding;
import com.zalremex.stockinventory.databinding.DialogSortItemGoodsBinding;
import com.zalremex.stockinventory.databinding.DialogUserOptionBottomSheetBinding;
import com.zalremex.stockinventory.model.GroupSpinnerModel;
import com.zalremex.stockinventory.model.ItemCombine;
import com.zalremex.stockinventory.model.ReportDateRangeModel;
import com.zalremex.stockinventory.reports.OnItemIdListener;
import com.zalremex.stockinventory.reports.SpinnerAdapter;
import com.zalremex.stockinventory.reports.SpinnerGroupAdapter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static, so any screen that has a Context can open these dialogs without an
 * instance.
 */
public class AllDialog {
    /**
     * Progress dialog shared by DataListProgressDialog and dismissDialog. Each call to
     * DataListProgressDialog replaces this reference, so dismissDialog closes only the most
     * recently opened one.
     */
    public static Dialog dialog;

    /**
     * Shows a full-width progress dialog that back and outside taps cannot close, then runs onShow
     * right after show() returns. The callback's work must therefore end by calling dismissDialog,
     * as itemShare does, or the dialog stays up.
     */
    public static void DataListProgressDialog(Context context, OnShowProgressDialogClick onShowProgressDialogClick) {
        DialogProgressLayoutBinding progressLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progress_layout, null, false);
        dialog = new Dialog(context);
        dialog.setContentView(progressLayoutBinding.getRoot());
        // The transparent window background lets the layout's own shape show through. Width fills
        // the screen and height wraps the content; every Dialog built below repeats this window
        // setup.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.show();
        onShowProgressDialogClick.onShow();
    }

    /**
     * Closes the shared progress dialog only if it exists and is showing. Any exception thrown by
     * dismiss is printed and swallowed, so callers never see a failure.
     */
    public static void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-field input dialog whose keyboard and content depend on keyType. "text" shows
     * subTitle as capitalised text, and "Double" reformats subTitle as a decimal price using the
     * price-digit preference. Any other keyType shows subTitle with a whole-number keyboard. The
     * trimmed entry reaches onItemSave only after it passes validation.
     */
    public static void AddCommonDialog(Context context, String Title, String subTitle, String keyType, OnItemSaveClickListener onItemOptionClick) {
        DialogAddItemBinding dialogAddItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add_item, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogAddItemBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Not cancellable: the window closes only through Save with valid input or through Cancel,
        // and Cancel does not call the listener.
        dialog.setCancelable(false);
        dialogAddItemBinding.title.setText(Title);
        // Focusing the field selects all of its prefilled text, so the first keystroke replaces
        // it.
        dialogAddItemBinding.etName.setSelectAllOnFocus(true);
        if (keyType.equals("text")) {
            dialogAddItemBinding.etName.requestFocus();
            dialogAddItemBinding.etName.setText(subTitle);
            dialogAddItemBinding.etName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            // Moves the cursor after the prefilled text.
            dialogAddItemBinding.etName.setSelection(dialogAddItemBinding.etName.getText().length());
        } else if (keyType.equals("Double")) {
            dialogAddItemBinding.etName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // subTitle must parse as a double here; a non-numeric value throws
            // NumberFormatException before the dialog is ever shown.
            String doubleValue = AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), Double.parseDouble(subTitle));
            dialogAddItemBinding.etName.setText(doubleValue);
        } else {
            dialogAddItemBinding.etName.setText(subTitle);
            dialogAddItemBinding.etName.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Asks for the soft keyboard to appear as soon as the window gets focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialogAddItemBinding.btnSave.setOnClickListener(v -> {
            String name = dialogAddItemBinding.etName.getText().toString().trim();
            // The empty check runs on trimmed text, so a field holding only spaces counts as empty
            // and shows the required-field toast.
            if (TextUtils.isEmpty(name)) {
                AppConstants.showToast("This field is Required.");
            } else if (keyType.equals("Double") && !AppConstants.isNumeric(dialogAddItemBinding.etName.getText().toString())) {
                AppConstants.showToast("Enter the Valid price");
            } else {
                onItemOptionClick.onItemSave(name);
                dialog.dismiss();
            }
        });
        // Cancel closes without notifying the caller, so the caller keeps whatever value it had.
        dialogAddItemBinding.btnCancel.setOnClickListener(v -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    /**
     * Three-way sort choice stored in one of two preferences: i == 1 uses the user-list sort and
     * any other i uses the store-list sort. The codes are 1 for A to Z, 2 for Z to A and 3 for no
     * sort. Picking a button saves the code, calls onItemSave with an empty string and closes the
     * dialog, so the caller must read the new order from AppPref.
     */
    public static void SortingDialog(Context context, int i, OnItemSaveClickListener onItemOptionClick) {
        DialogSortItemBinding dialogAddItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sort_item, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogAddItemBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        int sortValue;
        if (i == 1) {
            sortValue = AppPref.getSortingUserList();
        } else {
            sortValue = AppPref.getSortingStoreList();
        }

        // The radio state is restored before the change listener is attached, so restoring saves
        // nothing. A stored code outside 1 to 3 leaves every button unchecked.
        if (sortValue == 1) {
            dialogAddItemBinding.rbATOZ.setChecked(true);
        } else if (sortValue == 2) {
            dialogAddItemBinding.rbZTOA.setChecked(true);
        } else if (sortValue == 3) {
            dialogAddItemBinding.rbNoSort.setChecked(true);
        }

        // There is no OK button: the first change of selection saves the choice and closes the
        // dialog.
        dialogAddItemBinding.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Starts from the stored code, so a button id that matches none of the three writes
            // the old value back unchanged. Example: with 2 stored and rb_A_TO_Z picked, a becomes
            // 1 and the A-to-Z order is saved.
            int a = sortValue;
            RadioButton rb = radioGroup.findViewById(checkedId);
            if (rb.isChecked()) {
                if (checkedId == R.id.rb_A_TO_Z) {
                    a = 1;
                } else if (checkedId == R.id.rb_Z_TO_A) {
                    a = 2;
                } else if (checkedId == R.id.rb_no_sort) {
                    a = 3;
                }
            }
            if (i == 1) {
                AppPref.setSortingUserList(a);
            } else {
                AppPref.setSortingStoreList(a);
            }
            onItemOptionClick.onItemSave("");
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as SortingDialog but for the expenses list, with 4 for ascending, 5 for descending
     * and 3 for no sort, all kept in one preference.
     */
    public static void SortingByDateDialog(Context context, OnItemSaveClickListener onItemOptionClick) {
        DialogDateSortItemBinding dialogSortItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_date_sort_item, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogSortItemBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        int sortValue = AppPref.getSortingExpensesList();
        // Restored before the listener is attached; any stored code other than 3, 4 or 5 leaves
        // every button unchecked.
        if (sortValue == 4) {
            dialogSortItemBinding.rbAscending.setChecked(true);
        } else if (sortValue == 5) {
            dialogSortItemBinding.rbDescending.setChecked(true);
        } else if (sortValue == 3) {
            dialogSortItemBinding.rbNoSort.setChecked(true);
        }

        dialogSortItemBinding.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Defaults to the stored code, so an unmatched button id rewrites the current value.
            // Example: rb_descending picked gives 5.
            int a = sortValue;
            RadioButton rb = radioGroup.findViewById(checkedId);
            if (rb.isChecked()) {
                if (checkedId == R.id.rb_ascending) {
                    a = 4;
                } else if (checkedId == R.id.rb_descending) {
                    a = 5;
                } else if (checkedId == R.id.rb_no_sort) {
                    a = 3;
                }
            }
            AppPref.setSortingExpensesList(a);
            onItemOptionClick.onItemSave("");
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    /**
     * Bottom sheet of six contact actions. Each row reports its own view id together with a fixed
     * code, then cancels the sheet. The codes are 1 viewTransaction, 2 sendMail, 3 sendSms, 4
     * phoneCall, 5 whatsapp and 6 userDelete. Closing the sheet any other way reports nothing.
     */
    public static void UserOptionBottomSheetDialog(Context context, RecycleViewCallBackListener callBackListener) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(context);
        DialogUserOptionBottomSheetBinding bottomSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_user_option_bottom_sheet, null, false);
        sheetDialog.setContentView(bottomSheetBinding.getRoot());
        sheetDialog.setCancelable(true);
        // The sheet is shown before the click listeners are attached; taps can only arrive after
        // this method has returned, so none are missed.
        sheetDialog.show();
        bottomSheetBinding.viewTransaction.setOnClickListener(v -> {
            callBackListener.onItemClicked(v.getId(), 1);
            sheetDialog.cancel();
        });
        bottomSheetBinding.sendMail.setOnClickListener(v -> {
            callBackListener.onItemClicked(v.getId(), 2);
            sheetDialog.cancel();
        });
        bottomSheetBinding.sendSms.setOnClickListener(v -> {
            callBackListener.onItemClicked(v.getId(), 3);
            sheetDialog.cancel();
        });
        bottomSheetBinding.phoneCall.setOnClickListener(v -> {
            callBackListener.onItemClicked(v.getId(), 4);
            sheetDialog.cancel();
        });
        bottomSheetBinding.whatsapp.setOnClickListener(v -> {
            callBackListener.onItemClicked(v.getId(), 5);
            sheetDialog.cancel();
        });
        bottomSheetBinding.userDelete.setOnClickListener(v -> {
            callBackListener.onItemClicked(v.getId(), 6);
            sheetDialog.cancel();
        });
    }

    /**
     * Shows the shared popup_menu with one of six item groups visible, chosen by fromScreen:
     * "GoodsGroup", "ItemMaster", "Document", "DocumentInside", "expenses" or "Reports". The
     * comparison is case-sensitive, and any other string hides all six groups. The tapped item's
     * id goes to the listener.
     */
    public static void OptionDialog(Context context, View image, String fromScreen, OnItemOptionClickListener onItemOptionClickListener) {
        PopupMenu popupMenu = new PopupMenu(context, image);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());

        Menu menu = popupMenu.getMenu();
        // Each flag is computed independently, so a matching fromScreen shows its own group and
        // hides the other five.
        menu.setGroupVisible(R.id.llGroup, fromScreen.equals("GoodsGroup"));
        menu.setGroupVisible(R.id.llGroupItem, fromScreen.equals("ItemMaster"));
        menu.setGroupVisible(R.id.llDocument, fromScreen.equals("Document"));
        menu.setGroupVisible(R.id.llDocumentInSide, fromScreen.equals("DocumentInside"));
        menu.setGroupVisible(R.id.llExpenses, fromScreen.equals("expenses"));
        menu.setGroupVisible(R.id.llReports, fromScreen.equals("Reports"));
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            onItemOptionClickListener.onItemOptionClick(menuItem.getItemId());
            return false;
        });
        // The menu is displayed through MenuPopupHelper rather than popupMenu.show() so that
        // setForceShowIcon can draw the item icons. The cast relies on the support PopupMenu
        // building its menu as a MenuBuilder.
        MenuPopupHelper helper = new MenuPopupHelper(context, (MenuBuilder) popupMenu.getMenu(), image);
        helper.setForceShowIcon(true);
        helper.show();
    }

    /**
     * Generic popup for any menu resource id, anchored at v. Every item tap passes the item's id
     * on and is reported as handled by returning true.
     */
    public static void OpenSearchOptionMenu(Context context, int viewResourceId, View v, OnItemOptionClickListener onItemOptionClickListener) {
        PopupMenu popup = new PopupMenu(context, v);

        popup.getMenuInflater()
                .inflate(viewResourceId, popup.getMenu());

        popup.setOnMenuItemClickListener(menuItem -> {
            onItemOptionClickListener.onItemOptionClick(menuItem.getItemId());
            return true;
        });

        popup.show();
    }

    /**
     * Value drop-down adapter of the most recently opened sort dialog. SortingGoods,
     * SortingDocument and SortingDocumentInsideItem each replace it when they open and on every
     * option change.
     */
    public static ArrayAdapter<String> adapterValue;

    /**
     * Two-step goods sort. An option drop-down, with codes 101 to 106, decides which list of sort
     * values the second drop-down offers, and picking a value ends the dialog. Option and value
     * are both saved in AppPref. onItemSave is called, with an empty string, only when a value is
     * picked. If the user changes only the option and then backs out, the new option and its
     * default value stay saved and the caller is not notified.
     */
    public static void SortingGoods(Context context, OnItemSaveClickListener onItemOptionClick) {
        DialogSortItemGoodsBinding dialogSortItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sort_item_goods, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogSortItemBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        List<String> strListSortValue = new ArrayList<>();
        List<String> sortListValue1 = Arrays.asList(context.getResources().getStringArray(R.array.sortByValue1));
        List<String> sortListValue2 = Arrays.asList(context.getResources().getStringArray(R.array.sortByValue2));
        // Options 101 and 104 use the sortByValue1 entries; 102, 103, 105 and 106 use
        // sortByValue2. Any other stored code leaves the list empty, so no value is preselected
        // and the value drop-down offers no entries.
        switch (AppPref.getGoodsSortOptionName()) {
            case 101:
            case 104:
                strListSortValue = Arrays.asList(context.getResources().getStringArray(R.array.sortByValue1));
                break;
            case 102:
            case 103:
            case 105:
            case 106:
                strListSortValue = Arrays.asList(context.getResources().getStringArray(R.array.sortByValue2));
                break;
        }

        // Maps the stored value code to its display name and looks that name up among the offered
        // entries. A result of -1 means the stored value belongs to the other list or is unknown,
        // and then the value field stays blank.
        int indexValue = strListSortValue.indexOf(AppConstants.getGoodsSortingValueName(AppPref.getGoodsSortValue()));
        if (indexValue == -1) {
            indexValue = strListSortValue.indexOf(AppConstants.getGoodsSortingValueName(AppPref.getGoodsSortValue()));
        }
        if (indexValue != -1) {
            // Passing false sets the text without running the drop-down filter, so the adapter
            // keeps all its entries.
            dialogSortItemBinding.autoSortByValue.setText(strListSortValue.get(indexValue), false);
            dialogSortItemBinding.autoSortByValue.setHint(strListSortValue.get(indexValue));
            dialogSortItemBinding.inputSortValue.setHint(strListSortValue.get(indexValue));
        }

        // The value adapter is built from whichever list the stored option selected, so the
        // drop-down matches the option shown.
        adapterValue = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, strListSortValue);
        dialogSortItemBinding.autoSortByValue.setAdapter(adapterValue);

        List<String> strListSortOption = Arrays.asList(context.getResources().getStringArray(R.array.sortByOption));
        // The option lookup works the same way through the option-name mapping; an unmatched code
        // leaves the option field blank.
        int indexOption = strListSortOption.indexOf(AppConstants.getGoodsSortingOptionName(AppPref.getGoodsSortOptionName()));

        if (indexOption != -1) {
            dialogSortItemBinding.autoSortByOption.setText(strListSortOption.get(indexOption), false);
            dialogSortItemBinding.autoSortByOption.setHint(strListSortOption.get(indexOption));
            dialogSortItemBinding.inputSortOption.setHint(strListSortOption.get(indexOption));
        }

        ArrayAdapter adapterOption = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, strListSortOption);
        dialogSortItemBinding.autoSortByOption.setAdapter(adapterOption);

        dialogSortItemBinding.autoSortByOption.setOnItemClickListener((parent, view, position, id) -> {
            // This starting value is overwritten in every branch of the switch below.
            List<String> sortValueArrayList = sortListValue1;
            Object sortOption = parent.getAdapter().getItem(position);
            dialogSortItemBinding.inputSortOption.setHint(sortOption.toString());
            dialogSortItemBinding.autoSortByOption.setText(strListSortOption.get(position), false);
            dialogSortItemBinding.autoSortByOption.setHint(strListSortOption.get(position));
            // The option is saved from the clicked entry's text and then read back from AppPref to
            // choose the value list. The text-to-code mapping therefore decides which list
            // appears.
            AppPref.setGoodsSortOptionName(AppConstants.getGoodsSortingOption(sortOption.toString()));

            List<String> stringListSortValue = new ArrayList<>();
            switch (AppPref.getGoodsSortOptionName()) {
                case 101:
                case 104:
                    sortValueArrayList = sortListValue1;
                    break;
                case 102:
                case 103:
                case 105:
                case 106:
                    sortValueArrayList = sortListValue2;
                    break;
                default:
                    sortValueArrayList = stringListSortValue;
                    break;
            }
            // Swaps in a fresh adapter, so the value drop-down offers only entries that belong to
            // the new option.
            adapterValue = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, sortValueArrayList);
            dialogSortItemBinding.autoSortByValue.setAdapter(adapterValue);

            // Resets the value to the first entry of the new list and saves it at once, without
            // closing the dialog. Example: switching to an option stored as 102 saves the code of
            // the first sortByValue2 entry. An empty list, from an unmapped option, leaves the old
            // value saved.
            if (sortValueArrayList.size() > 0) {
                AppPref.setGoodsSortValue(AppConstants.getGoodsSortingValue(sortValueArrayList.get(0)));
                dialogSortItemBinding.autoSortByValue.setText(sortValueArrayList.get(0), false);
                dialogSortItemBinding.autoSortByValue.setHint(sortValueArrayList.get(0));
                dialogSortItemBinding.inputSortValue.setHint(sortValueArrayList.get(0));
            }
        });

        // Picking a value is the only step that notifies the caller and closes the dialog.
        dialogSortItemBinding.autoSortByValue.setOnItemClickListener((parent, view, position, id) -> {
            Object sortValue = parent.getAdapter().getItem(position);
            dialogSortItemBinding.inputSortValue.setHint(sortValue.toString());
            dialogSortItemBinding.autoSortByValue.setText(sortValue.toString(), false);
            dialogSortItemBinding.autoSortByValue.setHint(sortValue.toString());
            AppPref.setGoodsSortValue(AppConstants.getGoodsSortingValue(sortValue.toString()));
            onItemOptionClick.onItemSave("");
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Document-list variant of SortingGoods. Options come from sortByOptionDocument and are stored
     * with the document preferences, while the value list is always sortByValue2, whatever option
     * is chosen. It reuses the goods text-to-code mappings, so the option and value names in these
     * arrays must be ones those mappings know, or the stored codes will not match any entry when
     * the dialog reopens.
     */
    public static void SortingDocument(Context context, OnItemSaveClickListener onItemOptionClick) {
        DialogSortItemGoodsBinding dialogSortItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sort_item_goods, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogSortItemBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        List<String> strListSortValue;
        strListSortValue = Arrays.asList(context.getResources().getStringArray(R.array.sortByValue2));

        // A stored value whose name is not among the sortByValue2 entries gives -1 and leaves the
        // field blank.
        int indexValue = strListSortValue.indexOf(AppConstants.getGoodsSortingValueName(AppPref.getDocumentSortValue()));
        if (indexValue == -1) {
            indexValue = strListSortValue.indexOf(AppConstants.getGoodsSortingValueName(AppPref.getDocumentSortValue()));
        }
        if (indexValue != -1) {
            dialogSortItemBinding.autoSortByValue.setText(strListSortValue.get(indexValue), false);
            dialogSortItemBinding.autoSortByValue.setHint(strListSortValue.get(indexValue));
            dialogSortItemBinding.inputSortValue.setHint(strListSortValue.get(indexValue));
        }

        adapterValue = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, strListSortValue);
        dialogSortItemBinding.autoSortByValue.setAdapter(adapterValue);

        List<String> strListSortOption = Arrays.asList(context.getResources().getStringArray(R.array.sortByOptionDocument));
        // The stored document option is turned into a name through the goods option mapping before
        // it is looked up in the document option list.
        int indexOption = strListSortOption.indexOf(AppConstants.getGoodsSortingOptionName(AppPref.getDocumentSortOptionName()));

        if (indexOption != -1) {
            dialogSortItemBinding.autoSortByOption.setText(strListSortOption.get(indexOption), false);
            dialogSortItemBinding.autoSortByOption.setHint(strListSortOption.get(indexOption));
            dialogSortItemBinding.inputSortOption.setHint(strListSortOption.get(indexOption));
        }

        ArrayAdapter adapterOption = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, strListSortOption);
        dialogSortItemBinding.autoSortByOption.setAdapter(adapterOption);

        dialogSortItemBinding.autoSortByOption.setOnItemClickListener((parent, view, position, id) -> {
            Object sortOption = parent.getAdapter().getItem(position);
            dialogSortItemBinding.inputSortOption.setHint(sortOption.toString());
            dialogSortItemBinding.autoSortByOption.setText(strListSortOption.get(position), false);
            dialogSortItemBinding.autoSortByOption.setHint(strListSortOption.get(position));
            AppPref.setDocumentSortOptionName(AppConstants.getGoodsSortingOption(sortOption.toString()));
            // The value list is rebuilt unchanged on each option pick; the step that changes state
            // is the reset below, which saves the first sortByValue2 entry.
            adapterValue = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, strListSortValue);
            dialogSortItemBinding.autoSortByValue.setAdapter(adapterValue);

            if (strListSortValue.size() > 0) {
                AppPref.setDocumentSortValue(AppConstants.getGoodsSortingValue(strListSortValue.get(0)));
                dialogSortItemBinding.autoSortByValue.setText(strListSortValue.get(0), false);
                dialogSortItemBinding.autoSortByValue.setHint(strListSortValue.get(0));
                dialogSortItemBinding.inputSortValue.setHint(strListSortValue.get(0));
            }
        });

        // As in the goods dialog, only a value pick notifies the caller and closes the window.
        dialogSortItemBinding.autoSortByValue.setOnItemClickListener((parent, view, position, id) -> {
            Object sortValue = parent.getAdapter().getItem(position);
            dialogSortItemBinding.inputSortValue.setHint(sortValue.toString());
            dialogSortItemBinding.autoSortByValue.setText(sortValue.toString(), false);
            dialogSortItemBinding.autoSortByValue.setHint(sortValue.toString());
            AppPref.setDocumentSortValue(AppConstants.getGoodsSortingValue(sortValue.toString()));
            onItemOptionClick.onItemSave("");
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Variant for the items inside a document, using sortByOptionDocumentInside and the
     * document-item preferences. Only option codes 101 and 104, which use sortByValue1, and 102
     * and 103, which use sortByValue2, are mapped here. Any other code, including 105 and 106,
     * yields an empty value list, so no value is offered or reset until a mapped option is chosen.
     */
    public static void SortingDocumentInsideItem(Context context, OnItemSaveClickListener onItemOptionClick) {
        DialogSortItemGoodsBinding dialogSortItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sort_item_goods, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogSortItemBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        List<String> strListSortValue = new ArrayList<>();
        List<String> sortListValue1 = Arrays.asList(context.getResources().getStringArray(R.array.sortByValue1));
        List<String> sortListValue2 = Arrays.asList(context.getResources().getStringArray(R.array.sortByValue2));
        switch (AppPref.getDocumentItemSortOptionName()) {
            case 101:
            case 104:
                strListSortValue = Arrays.asList(context.getResources().getStringArray(R.array.sortByValue1));
                break;
            case 102:
            case 103:
                strListSortValue = Arrays.asList(context.getResources().getStringArray(R.array.sortByValue2));
                break;
        }

        // Looks up the stored item sort value only in the list chosen above; with an unmapped
        // option the list is empty and the result is -1.
        int indexValue = strListSortValue.indexOf(AppConstants.getGoodsSortingValueName(AppPref.getDocumentItemSortValue()));
        if (indexValue == -1) {
            indexValue = strListSortValue.indexOf(AppConstants.getGoodsSortingValueName(AppPref.getDocumentItemSortValue()));
        }
        if (indexValue != -1) {
            dialogSortItemBinding.autoSortByValue.setText(strListSortValue.get(indexValue), false);
            dialogSortItemBinding.autoSortByValue.setHint(strListSortValue.get(indexValue));
            dialogSortItemBinding.inputSortValue.setHint(strListSortValue.get(indexValue));
        }

        adapterValue = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, strListSortValue);
        dialogSortItemBinding.autoSortByValue.setAdapter(adapterValue);

        // The option list comes from its own resource array, so its entries decide which codes
        // this dialog can store.
        List<String> strListSortOption = Arrays.asList(context.getResources().getStringArray(R.array.sortByOptionDocumentInside));
        int indexOption = strListSortOption.indexOf(AppConstants.getGoodsSortingOptionName(AppPref.getDocumentItemSortOptionName()));

        if (indexOption != -1) {
            dialogSortItemBinding.autoSortByOption.setText(strListSortOption.get(indexOption), false);
            dialogSortItemBinding.autoSortByOption.setHint(strListSortOption.get(indexOption));
            dialogSortItemBinding.inputSortOption.setHint(strListSortOption.get(indexOption));
        }

        ArrayAdapter adapterOption = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, strListSortOption);
        dialogSortItemBinding.autoSortByOption.setAdapter(adapterOption);

        dialogSortItemBinding.autoSortByOption.setOnItemClickListener((parent, view, position, id) -> {
            List<String> sortValueArrayList = sortListValue1;
            Object sortOption = parent.getAdapter().getItem(position);
            dialogSortItemBinding.inputSortOption.setHint(sortOption.toString());
            dialogSortItemBinding.autoSortByOption.setText(strListSortOption.get(position), false);
            dialogSortItemBinding.autoSortByOption.setHint(strListSortOption.get(position));
            AppPref.setDocumentItemSortOptionName(AppConstants.getGoodsSortingOption(sortOption.toString()));

            List<String> stringListSortValue = new ArrayList<>();
            switch (AppPref.getDocumentItemSortOptionName()) {
                case 101:
                case 104:
                    sortValueArrayList = sortListValue1;
                    break;
                case 102:
                case 103:
                    sortValueArrayList = sortListValue2;
                    break;
                default:
                    sortValueArrayList = stringListSortValue;
                    break;
            }
            adapterValue = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, sortValueArrayList);
            dialogSortItemBinding.autoSortByValue.setAdapter(adapterValue);

            // Example: choosing an option stored as 104 saves the first sortByValue1 entry's code
            // as the item sort value before any value is tapped.
            if (sortValueArrayList.size() > 0) {
                AppPref.setDocumentItemSortValue(AppConstants.getGoodsSortingValue(sortValueArrayList.get(0)));
                dialogSortItemBinding.autoSortByValue.setText(sortValueArrayList.get(0), false);
                dialogSortItemBinding.autoSortByValue.setHint(sortValueArrayList.get(0));
                dialogSortItemBinding.inputSortValue.setHint(sortValueArrayList.get(0));
            }
        });

        dialogSortItemBinding.autoSortByValue.setOnItemClickListener((parent, view, position, id) -> {
            Object sortValue = parent.getAdapter().getItem(position);
            dialogSortItemBinding.inputSortValue.setHint(sortValue.toString());
            dialogSortItemBinding.autoSortByValue.setText(sortValue.toString(), false);
            dialogSortItemBinding.autoSortByValue.setHint(sortValue.toString());
            AppPref.setDocumentItemSortValue(AppConstants.getGoodsSortingValue(sortValue.toString()));
            onItemOptionClick.onItemSave("");
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Notice dialog with header s, message s2 and a check toggle. When the toggle is on, OK sets
     * one visibility preference to false, picked by i: 0 the copy-item alert, 1 the missing-item
     * alert, 2 the purchase-price alert. Other values of i change nothing. OK always calls
     * onItemSave with an empty string; Cancel closes without calling it.
     */
    public static void copyItemDialog(Context context, int i, String s, String s2, OnItemSaveClickListener onItemOptionClick) {
        DialogCopyItemBinding copyItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_copy_item, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(copyItemBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // One-element array so the click lambdas can flip the toggle. It starts off, and the image
        // Glide loads mirrors its current state.
        boolean[] isCheck = {false};
        copyItemBinding.header.setText(s);
        copyItemBinding.txtmsg.setText(s2);
        copyItemBinding.llCheck.setOnClickListener(v -> {
            isCheck[0] = !isCheck[0];
            Glide.with(context).load(isCheck[0] ? R.drawable.radio_check : R.drawable.radio_uncheck).into(copyItemBinding.imgCheck);
        });
        // The toggle is read only when OK is pressed, so switching it on and then cancelling
        // changes no preference.
        copyItemBinding.btnOk.setOnClickListener(v -> {
            if (isCheck[0]) {
                if (i == 0) {
                    AppPref.setVisibleCopyItemAlertDialog(false);
                } else if (i == 1) {
                    AppPref.setVisibleMissingItemAlertDialog(false);
                } else if (i == 2) {
                    AppPref.setVisiblePurchasePriceAlertDialog(false);
                }
            }
            onItemOptionClick.onItemSave("");
            dialog.dismiss();
        });
        copyItemBinding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Asks for a document type and reports it on OK as a string code: 1 incoming, 2 outgoing, 3
     * transfer, 4 stock-taking, or 0 when no button was chosen. Cancel and outside taps report
     * nothing.
     */
    public static void AddBarcodeItemDialog(Context context, OnItemSaveClickListener onItemOptionClick) {
        DialogAddDocumentBinding addDocumentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add_document, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(addDocumentBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        // The transfer option is made visible only when the current store's id is "0"; otherwise
        // it keeps the visibility set in the layout.
        if (AppPref.getCurrentStore().getStoreId().equals("0")) {
            addDocumentBinding.rbTransfer.setVisibility(View.VISIBLE);
        }

        // One-element array so the radio listener can update the code; it stays 0 until a button
        // is checked.
        int[] documentType = {0};
        addDocumentBinding.radioDocument.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton rb = radioGroup.findViewById(checkedId);
            if (rb.isChecked()) {
                // The code comes from the button's lower-cased label, so the labels must read
                // incoming, outgoing, transfer or stock-taking in some letter case. A label that
                // matches none of these keeps the previous code. Example: "Stock-Taking" lowers to
                // "stock-taking" and gives 4.
                switch (rb.getText().toString().toLowerCase()) {
                    case "incoming":
                        documentType[0] = 1;
                        break;
                    case "outgoing":
                        documentType[0] = 2;
                        break;
                    case "transfer":
                        documentType[0] = 3;
                        break;
                    case "stock-taking":
                        documentType[0] = 4;
                        break;
                }
            }
        });
        addDocumentBinding.btnCancel.setOnClickListener(v -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // OK does not require a selection, so "0" reaches the caller if the user never chose a
        // type.
        addDocumentBinding.btnOk.setOnClickListener(v -> {

            onItemOptionClick.onItemSave(String.valueOf(documentType[0]));
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        dialog.show();
    }

    /**
     * Two-button confirmation that back and outside taps cannot close. It is closed only through
     * btnDelete, which calls onOk, or Cancel, which calls onCancel.
     */
    public static void ConfirmationCommonDialog(Context context, String title, String msg, OnTwoButtonDialogClick onTwoButtonDialogClick) {
        DialogConfirmationItemBinding dialogRemoveItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirmation_item, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogRemoveItemBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialogRemoveItemBinding.dialogTitle.setText(title);
        dialogRemoveItemBinding.dialogMsg.setText(msg);
        dialogRemoveItemBinding.btnDelete.setOnClickListener(v -> {
            onTwoButtonDialogClick.onOk();
            dialog.dismiss();
        });
        dialogRemoveItemBinding.btnCancel.setOnClickListener(v -> {
            try {
                onTwoButtonDialogClick.onCancel();
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    /**
     * Bottom sheet of list display settings whose visible rows depend on from. With 1 the amount,
     * timestamp and group switches are hidden and the item-show radio group is restored. With 2
     * the switches left among those handled here are amount and timestamp. With 3 they are
     * barcode, description, item amount and group. Other values hide nothing.
     */
    public static void ListSettingCommonDialog(Context context, int from, String title, OnTwoButtonDialogClick onTwoButtonDialogClick) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(context);
        DialogListSettingBinding listSettingBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_list_setting, null, false);
        sheetDialog.setContentView(listSettingBinding.getRoot());
        // Not cancellable, so the sheet closes only through OK or Cancel.
        sheetDialog.setCancelable(false);
        sheetDialog.show();
        listSettingBinding.dialogTitle.setText(title);
        if (from == 1) {
            listSettingBinding.swShowAmountsItem.setVisibility(View.GONE);
            listSettingBinding.viewShowAmountsItem.setVisibility(View.GONE);
            listSettingBinding.swShowAmounts.setVisibility(View.GONE);
            listSettingBinding.viewShowAmounts.setVisibility(View.GONE);
            listSettingBinding.swShowTimestamps.setVisibility(View.GONE);
            listSettingBinding.viewShowTimestamps.setVisibility(View.GONE);
            listSettingBinding.swShowItemGroup.setVisibility(View.GONE);
            listSettingBinding.viewShowItemGroup.setVisibility(View.GONE);

            // Item-show codes are 1 for none, 2 for amount and 3 for price. They are checked
            // before the group listener is attached, so restoring them does not rewrite the
            // preference.
            if (AppPref.getItemShow() == 1) {
                listSettingBinding.rbNone.setChecked(true);
            }

            if (AppPref.getItemShow() == 2) {
                listSettingBinding.rbAmount.setChecked(true);
            }

            if (AppPref.getItemShow() == 3) {
                listSettingBinding.rbPrice.setChecked(true);
            }

        } else if (from == 2) {
            listSettingBinding.swHideZeroEntries.setVisibility(View.GONE);
            listSettingBinding.viewHideZeroEntries.setVisibility(View.GONE);
            listSettingBinding.swShowAmountsItem.setVisibility(View.GONE);
            listSettingBinding.viewShowAmountsItem.setVisibility(View.GONE);
            listSettingBinding.swShowBarcode.setVisibility(View.GONE);
            listSettingBinding.viewShowBarcode.setVisibility(View.GONE);
            listSettingBinding.swShowDescription.setVisibility(View.GONE);
            listSettingBinding.viewShowDescription.setVisibility(View.GONE);
            listSettingBinding.swShowMiniQty.setVisibility(View.GONE);
            listSettingBinding.viewShowMiniQty.setVisibility(View.GONE);
            listSettingBinding.swShowItemGroup.setVisibility(View.GONE);
            listSettingBinding.viewShowItemGroup.setVisibility(View.GONE);
            listSettingBinding.llItemShow.setVisibility(View.GONE);
        } else if (from == 3) {
            listSettingBinding.swHideZeroEntries.setVisibility(View.GONE);
            listSettingBinding.viewHideZeroEntries.setVisibility(View.GONE);
            listSettingBinding.llItemShow.setVisibility(View.GONE);
            listSettingBinding.swShowTimestamps.setVisibility(View.GONE);
            listSettingBinding.viewShowTimestamps.setVisibility(View.GONE);
            listSettingBinding.swShowAmounts.setVisibility(View.GONE);
            listSettingBinding.viewShowAmounts.setVisibility(View.GONE);
            listSettingBinding.swShowMiniQty.setVisibility(View.GONE);
            listSettingBinding.viewShowMiniQty.setVisibility(View.GONE);
        }

        // Each switch listener saves its new state the moment it changes. onOk and onCancel
        // therefore only tell the caller which button closed the sheet, and Cancel does not undo
        // changes already saved.
        listSettingBinding.swShowAmounts.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listSettingBinding.swShowAmounts.setChecked(isChecked);
            AppPref.setShowAmount(isChecked);
        });
        listSettingBinding.swShowTimestamps.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listSettingBinding.swShowTimestamps.setChecked(isChecked);
            AppPref.setShowTimestamps(isChecked);
        });

        listSettingBinding.swShowBarcode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listSettingBinding.swShowBarcode.setChecked(isChecked);
            AppPref.setShowBarcode(isChecked);
        });

        listSettingBinding.swShowDescription.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listSettingBinding.swShowDescription.setChecked(isChecked);
            AppPref.setShowDescription(isChecked);
        });

        listSettingBinding.swShowAmountsItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listSettingBinding.swShowAmountsItem.setChecked(isChecked);
            AppPref.setShowAmountItem(isChecked);
        });
        listSettingBinding.swShowItemGroup.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listSettingBinding.swShowItemGroup.setChecked(isChecked);
            AppPref.setShowItemsGroup(isChecked);
        });

        listSettingBinding.swHideZeroEntries.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listSettingBinding.swHideZeroEntries.setChecked(isChecked);
            AppPref.setHideZeroEntries(isChecked);
        });
        listSettingBinding.swShowMiniQty.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listSettingBinding.swShowMiniQty.setChecked(isChecked);
            AppPref.setShowMiniQuantity(isChecked);
        });

        // Saves item-show code 1 for rb_None, 2 for rb_Amount or 3 for rb_price as soon as the
        // choice changes; an unmatched id saves nothing.
        listSettingBinding.radioItemShow.setOnCheckedChangeListener((radioGroupItemShow, checkedId) -> {
            RadioButton rb = radioGroupItemShow.findViewById(checkedId);
            if (rb.isChecked()) {
                int rbId = rb.getId();
                if (rbId == R.id.rb_None) {
                    AppPref.setItemShow(1);
                } else if (rbId == R.id.rb_Amount) {
                    AppPref.setItemShow(2);
                } else if (rbId == R.id.rb_price) {
                    AppPref.setItemShow(3);
                }
            }
        });

        // OK and Cancel both close the sheet; the preferences have already been written by the
        // listeners above.
        listSettingBinding.btnOK.setOnClickListener(view -> {
            onTwoButtonDialogClick.onOk();
            sheetDialog.cancel();
        });

        listSettingBinding.btnCancel.setOnClickListener(view -> {
            try {
                onTwoButtonDialogClick.onCancel();
                sheetDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Grid of document colours, four per row, taken from the doc_color string array. Tapping one
     * passes that array entry, not its position, to onItemSave and closes the dialog. Back or
     * outside taps close it with no choice reported.
     */
    public static void DocumentColorCommonDialog(Context context, OnItemSaveClickListener onTwoButtonDialogClick) {
        DialogDocumentColorBinding documentColorBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_document_color, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(documentColorBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        documentColorBinding.rvColor.setHasFixedSize(true);
        documentColorBinding.rvColor.setLayoutManager(new GridLayoutManager(context, 4));
        String[] colorArray = context.getResources().getStringArray(R.array.doc_color);
        // The adapter receives the same array, so itemPosition indexes colorArray directly.
        // Example: tapping the fifth tile sends colorArray[4].
        DocumentColorAdapter adapter = new DocumentColorAdapter(context, colorArray, (itemId, itemPosition) -> {
            onTwoButtonDialogClick.onItemSave(colorArray[itemPosition]);
            dialog.dismiss();
        });
        documentColorBinding.rvColor.setAdapter(adapter);
        dialog.show();
    }

    /**
     * Shares the chosen text fields together with the images selected in the horizontal list.
     * Select-all toggles both the icon and the adapter's selection. However the dialog closes,
     * the item's images are left unselected.
     */
    public static void itemShare(Context context, ItemCombine itemCombine) {
        // One-element array so the select-all click lambda can flip the flag; it starts false, so
        // the first tap selects every image.
        boolean[] isCheckAll = {false};
        DialogItemShareBinding itemShareBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_item_share, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(itemShareBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        itemShareBinding.rvItemImages.setHasFixedSize(true);
        itemShareBinding.rvItemImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter's item callback does nothing. Image selection is held by the adapter itself
        // and read back with getSelected when the user shares.
        ImagesListAdapter imagesListAdapter = new ImagesListAdapter(context, 0, itemCombine.getItemImages(), (itemId, itemPosition) -> {
        });
        itemShareBinding.rvItemImages.setAdapter(imagesListAdapter);

        itemShareBinding.imgSelectAll.setOnClickListener(v -> {
            isCheckAll[0] = !isCheckAll[0];
            Glide.with(context).load(isCheckAll[0] ? R.drawable.ic_check : R.drawable.ic_unchecked).into(itemShareBinding.imgSelectAll);
            imagesListAdapter.setSelectAll(isCheckAll[0]);
        });

        // Cancel, back or outside taps, and a finished share all clear the selection. The next
        // time the dialog opens on this item, no image starts selected.
        itemShareBinding.btnCancel.setOnClickListener(v -> {
            imagesListAdapter.setSelectAll(false);
            dialog.dismiss();
        });
        dialog.setOnCancelListener(d -> imagesListAdapter.setSelectAll(false));
        itemShareBinding.btnOk.setOnClickListener(v -> {
            // The text and URIs are built inside the progress dialog's onShow callback, which ends
            // by closing that dialog through dismissDialog.
            DataListProgressDialog(context, () -> {
                // Lines are added in the order name, barcode, description, quantity. Each line
                // appears only if its switch is on, and barcode and description also only if they
                // are not empty. Example: with only name and quantity on, the text is the name, a
                // newline, the quantity, a newline, and then the blank line added below.
                StringBuilder textBody = new StringBuilder();
                if (itemShareBinding.swName.isChecked()) {
                    textBody.append(itemCombine.getItemMaster().getItemName()).append("\n");
                }
                if (itemShareBinding.swBarcode.isChecked()) {
                    if (!TextUtils.isEmpty(itemCombine.getItemMaster().getItemBarcode())) {
                        textBody.append(itemCombine.getItemMaster().getItemBarcode()).append("\n");
                    }
                }
                if (itemShareBinding.swDescription.isChecked()) {
                    if (!TextUtils.isEmpty(itemCombine.getItemMaster().getItemDescription())) {
                        textBody.append(itemCombine.getItemMaster().getItemDescription()).append("\n");
                    }
                }
                if (itemShareBinding.swQuantity.isChecked()) {
                    textBody.append(itemCombine.getItemQuantity()).append("\n");
                }

                textBody.append("\n");
                // Only the images currently selected in the adapter are shared; if none are
                // selected, the stream list is empty.
                ArrayList<Uri> imageUris = new ArrayList<>();
                List<ItemImages> selectedPosition = imagesListAdapter.getSelected();
                for (int i = 0; i < selectedPosition.size(); i++) {
                    ItemImages itemImages = selectedPosition.get(i);
                    // Each selected file is looked for in the app's Images folder under its stored
                    // name. FileProvider turns it into a content URI, which needs a provider
                    // declared with this authority and a path covering that folder; otherwise
                    // getUriForFile throws IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(context, "com.zalremex.stockinventory.provider", new File(AppConstants.getFolder("Images") + "/" + itemImages.getImageName()));
                    imageUris.add(photoURI);
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                // Grants the receiving app read access to the content URIs, which it needs to open
                // the shared images.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_TEXT, textBody.toString());
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                shareIntent.setType("image/*");

                // A chooser always appears, even when only one app can receive the share.
                context.startActivity(Intent.createChooser(shareIntent, "share"));
                // The shared progress dialog is closed first, then the share dialog, and finally
                // the selection is cleared.
                dismissDialog();
                dialog.dismiss();
                imagesListAdapter.setSelectAll(false);
            });
        });
        dialog.show();
    }

    /**
     * Batch-scan mode choice, stored in AppPref as a display string. The autoincrement_msg string
     * selects auto-increment, and any other stored value shows manual setting. The radio listener
     * saves the choice at once. OK reports the stored string to the caller; Cancel closes without
     * reporting but keeps any change already saved.
     */
    public static void batchScanItemDialog(Context context, OnItemSaveClickListener itemSaveClickListener) {
        DialogBatchScanItemBinding dialogBatchScanItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_batch_scan_item, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogBatchScanItemBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        String batchScan = AppPref.getBatchScan();
        // The stored string is compared with the current resource text, so any value that differs,
        // including an unset preference, checks the manual button.
        if (batchScan.equals(context.getString(R.string.autoincrement_msg))) {
            dialogBatchScanItemBinding.rbAutoincrement.setChecked(true);
        } else {
            dialogBatchScanItemBinding.rbManuallySet.setChecked(true);
        }
        // Attached after the restore above, so opening the dialog does not rewrite the preference.
        dialogBatchScanItemBinding.radioBatchScan.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton rb = radioGroup.findViewById(checkedId);
            if (rb.isChecked()) {
                int rbId = rb.getId();
                if (rbId == R.id.rb_autoincrement) {
                    AppPref.setBatchScan(context.getString(R.string.autoincrement_msg));
                } else if (rbId == R.id.rb_manuallySet) {
                    AppPref.setBatchScan(context.getString(R.string.manuallySet_msg));
                }
            }
        });
        // Reports what is now saved in AppPref rather than reading the radio group, so the result
        // matches the last change the listener saved.
        dialogBatchScanItemBinding.btnOk.setOnClickListener(v -> {
            itemSaveClickListener.onItemSave(AppPref.getBatchScan());
            dialog.dismiss();
        });

        dialogBatchScanItemBinding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Sale-price input mode picker: 1 manual input, 2 calculated from the purchase price, 3
     * remember last use. Choosing a button saves the code, passes it as a string to onItemSave and
     * closes the dialog; there is no OK step.
     */
    public static void SalePriseInputDialog(Context context, OnItemSaveClickListener itemSaveClickListener) {
        DialogSalePriceInputBinding dialogSalePriceInputBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sale_price_input, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogSalePriceInputBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        // Restored before the listener is attached; a stored code other than 1 to 3 leaves nothing
        // checked.
        if (AppPref.getSalePriceInput() == 1) {
            dialogSalePriceInputBinding.rbManuallyInput.setChecked(true);
        }
        if (AppPref.getSalePriceInput() == 2) {
            dialogSalePriceInputBinding.rbCalculateFromPurchasePrise.setChecked(true);
        }
        if (AppPref.getSalePriceInput() == 3) {
            dialogSalePriceInputBinding.rbRememberLastUse.setChecked(true);
        }

        dialogSalePriceInputBinding.radioSale.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton rb = radioGroup.findViewById(checkedId);
            // Stays -1 when the button is unchecked or its id is none of the three. The preference
            // is written only for a checked button, but the callback fires in every case with the
            // code as text.
            int i = -1;
            if (rb.isChecked()) {
                int rbId = rb.getId();
                if (rbId == R.id.rb_manually_input) {
                    i = 1;
                } else if (rbId == R.id.rb_calculate_from_purchase_prise) {
                    i = 2;
                } else if (rbId == R.id.rb_remember_last_use) {
                    i = 3;
                }
                AppPref.setSalePriceInput(i);
            }
            itemSaveClickListener.onItemSave(String.valueOf(i));
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    /**
     * Edits the quantity and unit price of one item and shows their product as the amount.
     * quantity must be numeric text, because the starting amount is parsed from it. Save validates
     * both fields and passes the parsed values to onItemQuantity, and Cancel calls onItemCancel.
     * Back and outside taps cannot close the dialog, so every close goes through one of these two
     * buttons.
     */
    public static void AddQuantityPriceDialog(Context mContext, ItemCombine itemCombine, String quantity, double price, int docType, OnQuantitySaveListener onItemOptionClick) {
        DialogAddQuantityPriceBinding dialogAddItemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_add_quantity_price, null, false);
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(dialogAddItemBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialogAddItemBinding.txtItemName.setText(itemCombine.getItemMaster().getItemName());
        // An empty barcode or description hides both its icon and its text row, instead of leaving
        // a blank line.
        if (!TextUtils.isEmpty(itemCombine.getItemMaster().getItemBarcode())) {
            dialogAddItemBinding.txtItemBarcode.setText(itemCombine.getItemMaster().getItemBarcode());
        } else {
            dialogAddItemBinding.imgBarcode.setVisibility(View.GONE);
            dialogAddItemBinding.txtItemBarcode.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemCombine.getItemMaster().getItemDescription())) {
            dialogAddItemBinding.txtItemDescription.setText(itemCombine.getItemMaster().getItemDescription());
        } else {
            dialogAddItemBinding.imgDescription.setVisibility(View.GONE);
            dialogAddItemBinding.txtItemDescription.setVisibility(View.GONE);
        }
        // Stock is formatted with the quantity decimal-places preference; price and amount below
        // use the price decimal-places preference.
        dialogAddItemBinding.txtItemStockQty.setText("In Stock: " + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), itemCombine.getItemQuantity()));
        dialogAddItemBinding.etQuantity.requestFocus();
        dialogAddItemBinding.etQuantity.setText(quantity);
        dialogAddItemBinding.etQuantity.setSelection(dialogAddItemBinding.etQuantity.getText().length());

        // document type 2 is outgoing, which uses the sale price
        if (docType == 2) {
            dialogAddItemBinding.txtPrice.setText(mContext.getString(R.string.sale_price));
        } else {
            dialogAddItemBinding.txtPrice.setText(mContext.getString(R.string.purchase_price));
        }

        dialogAddItemBinding.etPrice.setText(AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), price));
        // Starting amount is quantity times price, formatted for editing. Example: quantity "3"
        // and price 2.5 give 7.5 before formatting.
        dialogAddItemBinding.etAmount.setText(AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), Double.parseDouble(String.valueOf(quantity)) * price));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The amount is recalculated live only when the user-prices preference is on; otherwise it
        // keeps its opening value whatever is typed.
        if (AppPref.getUserPrices()) {
            dialogAddItemBinding.etQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // onTextChanged already sees the new quantity text. The amount is recomputed
                    // only when both that text and the current price text pass isNumeric, so
                    // partial input leaves the last amount on screen.
                    String priceText = dialogAddItemBinding.etPrice.getText().toString();
                    if (AppConstants.isNumeric(s.toString()) && AppConstants.isNumeric(priceText)) {
                        double myPrice = Double.parseDouble(TextUtils.isEmpty(priceText) ? "0.0" : priceText);
                        dialogAddItemBinding.etAmount.setText(AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), myPrice * Double.parseDouble(String.valueOf(TextUtils.isEmpty(s) ? 0.0 : s))));
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            dialogAddItemBinding.etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Recomputes from the new price and the current quantity, with an empty
                    // quantity counted as 0. Example: price 4 and quantity 2.5 give 10 before
                    // formatting.
                    if (AppConstants.isNumeric(s.toString())) {
                        double myPrice = Double.parseDouble(String.valueOf(TextUtils.isEmpty(s) ? 0.0 : s));
                        double myQuantity = Double.parseDouble(String.valueOf(TextUtils.isEmpty(dialogAddItemBinding.etQuantity.getText().toString()) ? 0.0 : dialogAddItemBinding.etQuantity.getText().toString()));

                        dialogAddItemBinding.etAmount.setText(AppConstants.getPointAfterEditDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice(), myPrice * myQuantity));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
        dialogAddItemBinding.btnSave.setOnClickListener(v -> {
            String qty = dialogAddItemBinding.etQuantity.getText().toString().trim();
            String price_ = dialogAddItemBinding.etPrice.getText().toString().trim();

            // The checks run in order: quantity present, quantity numeric, price numeric. Only the
            // first failure is toasted, and the dialog stays open.
            if (TextUtils.isEmpty(qty)) {
                AppConstants.showToast("Quantity is Required.");
            } else if (!AppConstants.isNumeric(qty)) {
                AppConstants.showToast("Enter Valid Quantity");
            } else if (!AppConstants.isNumeric(price_)) {
                // The message reuses the price label, so it names the sale or purchase price
                // according to docType.
                AppConstants.showToast("Enter Valid " + dialogAddItemBinding.txtPrice.getText().toString());
            } else {
                // Quantity is parsed from the trimmed text and price from the field's raw text.
                onItemOptionClick.onItemQuantity(Double.parseDouble(qty), Double.parseDouble(dialogAddItemBinding.etPrice.getText().toString()));
                dialog.dismiss();
            }
        });

        // Cancel notifies the caller before closing, so the caller can drop any pending item.
        dialogAddItemBinding.btnCancel.setOnClickListener(v -> {
            try {
                onItemOptionClick.onItemCancel();
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    /**
     * Excel is reported as onOk and PDF as onCancel.
     */
    public static void reportSharingOptionDialog(Activity context, OnTwoButtonDialogClick onTwoButtonDialogClick) {
        DialogReportOptionBinding dialogReportOptionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_report_option, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogReportOptionBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Cancellable, so back or outside taps close it without calling either callback.
        dialog.setCancelable(true);
        dialogReportOptionBinding.mcvExportToExcel.setOnClickListener(v -> {
            onTwoButtonDialogClick.onOk();
            dialog.dismiss();
        });
        dialogReportOptionBinding.mcvExportToPDF.setOnClickListener(v -> {
            onTwoButtonDialogClick.onCancel();
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void backupRestoreOptionDialog(Activity context, OnItemOptionClickListener onItemOptionClickListener) {
        DialogBackupRestoreOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_backup_restore_option, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Unlike the other dialogs, this one fills the whole screen in both directions.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        // The three clickable views each report their own view id, so the caller tells close,
        // backup and restore apart by id; the close button also reaches the listener.
        binding.imgClose.setOnClickListener(v -> {
            onItemOptionClickListener.onItemOptionClick(v.getId());
            dialog.dismiss();
        });
        binding.rlBackupNext.setOnClickListener(v -> {
            onItemOptionClickListener.onItemOptionClick(v.getId());
            dialog.dismiss();
        });
        binding.rlRestoreNext.setOnClickListener(v -> {
            onItemOptionClickListener.onItemOptionClick(v.getId());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Report filter dialog with an optional spinner for a group or a customer or supplier, and a
     * grid of five date-range presets. A spinner pick is reported at once through onItemIdListener
     * with the chosen id. The preset code, 1 to 5, is reported through onItemSave only when OK is
     * pressed. Cancel reports no preset and cannot undo an id already reported. cursorPostion is
     * the code OK sends if no preset is tapped.
     */
    public static void reportDateRange(Context context, boolean isShowSpinner, boolean isSuppliers, boolean isGroup, int cursorPostion, OnItemSaveClickListener onTwoButtonDialogClick, OnItemIdListener onItemIdListener) {
        // Index of the current spinner entry, held in an array so the adapter callbacks can update
        // it.
        int[] mPos = {0};
        DialogReportDateRangeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_report_date_range, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        int[] reportPosition = {cursorPostion};
        // Group and user rows are read through the DAOs on the calling thread, before the dialog
        // is shown.
        AppDatabase appDatabase = AppDatabase.getAppDatabase(context);
        List<User> userList = new ArrayList<>();
        List<GroupSpinnerModel> groupSpinnerModelList = new ArrayList<>();
        // isShowSpinner only shows or hides the spinner; its entries are still loaded and its
        // adapter is still set.
        if (isShowSpinner) {
            binding.spinner.setVisibility(View.VISIBLE);
            binding.view.setVisibility(View.VISIBLE);
        } else {
            binding.spinner.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
        }

        if (isGroup) {
            // Both lists start with an "All" entry whose id is "0", so choosing the first position
            // reports "0".
            groupSpinnerModelList.add(new GroupSpinnerModel("0", "All"));
            groupSpinnerModelList.addAll(appDatabase.groupDao().getGroupSpinnerData());
        } else {
            userList.add(new User("0", "All"));
            // user type 2 lists suppliers, type 1 customers
            if (isSuppliers) {
                userList.addAll(appDatabase.userDao().getAllUser(2));
            } else {
                userList.addAll(appDatabase.userDao().getAllUser(1));
            }
        }
        binding.spinner.setSelection(mPos[0]);
        if (isGroup) {
            SpinnerGroupAdapter adapter = new SpinnerGroupAdapter(context, groupSpinnerModelList, itemPosition -> {
                mPos[0] = itemPosition;
                String userId = groupSpinnerModelList.get(itemPosition).getGroupId();
                binding.spinner.setSelection(mPos[0]);
                // The drop-down is closed by hand, and the id is reported immediately, without
                // waiting for OK.
                hideSpinnerDropDown(binding.spinner);
                onItemIdListener.onItemSaveId(userId);
            });
            binding.spinner.setAdapter(adapter);
        } else {
            SpinnerAdapter adapter = new SpinnerAdapter(context, userList, itemPosition -> {
                mPos[0] = itemPosition;
                String userId = userList.get(itemPosition).getUserId();
                binding.spinner.setSelection(mPos[0]);
                hideSpinnerDropDown(binding.spinner);
                onItemIdListener.onItemSaveId(userId);
            });
            binding.spinner.setAdapter(adapter);
        }

        binding.rvReportTypeRange.setHasFixedSize(true);
        binding.rvReportTypeRange.setLayoutManager(new GridLayoutManager(context, 2));
        List<ReportDateRangeModel> dateRangeModelList = new ArrayList<>();
        // Preset codes are 1 current month, 2 last 30 days, 3 last 90 days, 4 current year and 5
        // set date range. The code stored in each model, not the grid position, is what gets
        // reported.
        dateRangeModelList.add(new ReportDateRangeModel(context.getString(R.string.current_month), 1));
        dateRangeModelList.add(new ReportDateRangeModel(context.getString(R.string.last30day), 2));
        dateRangeModelList.add(new ReportDateRangeModel(context.getString(R.string.last90day), 3));
        dateRangeModelList.add(new ReportDateRangeModel(context.getString(R.string.current_year), 4));
        dateRangeModelList.add(new ReportDateRangeModel(context.getString(R.string.set_date_range), 5));

        ReportDateRangeAdapter reportDateRangeAdapter = new ReportDateRangeAdapter(context, dateRangeModelList, cursorPostion, new RecycleViewCallBackListener() {
            @Override
            public void onItemClicked(int itemId, int itemPosition) {
                // Only remembers the tapped preset's code; nothing is reported until OK. Example:
                // tapping the third tile stores 3, and OK then sends "3".
                reportPosition[0] = dateRangeModelList.get(itemPosition).getReportPosition();

            }
        });
        binding.rvReportTypeRange.setAdapter(reportDateRangeAdapter);
        binding.btnCancel.setOnClickListener(v -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.btnOk.setOnClickListener(v -> {
            // The preset code is sent as text, so the caller parses it back to an integer.
            onTwoButtonDialogClick.onItemSave(String.valueOf(reportPosition[0]));
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        dialog.show();
    }


    // closes an open spinner drop-down by invoking the hidden detach callback
    public static void hideSpinnerDropDown(Spinner spinner) {
        try {
            // The method is looked up on Spinner itself. If it is missing or cannot be invoked,
            // the exception is printed and the drop-down stays open.
            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(spinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
