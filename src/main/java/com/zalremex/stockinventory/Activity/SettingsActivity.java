/*
 * Settings screen that shows one of four sections (general, document properties, goods properties
 * or price) based on the "settingsName" intent extra. Every control writes its change straight
 * into AppPref as soon as it changes, with no save step. setBinding inflates the layout,
 * setToolbar reads the extra, and init uses both to fill the chosen section, so those two must run
 * before init. The destructive actions run raw SQL deletes on a writable database handle behind a
 * confirmation and a progress dialog. Changes that affect how amounts are shown set static
 * Constant flags, and currency choice goes through its own dialog built on CurrencyAdapter.
 */
package com.zalremex.stockinventory.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalremex.stockinventory.Adapter.CurrencyAdapter;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.Utility.Currency;
import com.zalremex.stockinventory.databinding.ActivitySettingsBinding;
import com.zalremex.stockinventory.databinding.DialogCurrencyBinding;
import com.zalremex.stockinventory.model.CurrencyModel;

import java.util.List;

/**
 * Hooks into BaseActivity's setBinding, setToolbar, init and setViewListener steps and uses its
 * database and mContext members.
 */
public class SettingsActivity extends BaseActivity {
    /**
     * Layout binding that holds every section; the currency dialog's own binding shadows this
     * name, which is why it refers to this.binding.
     */
    ActivitySettingsBinding binding;
    /**
     * Writable handle opened in init and used only by the clear-database and delete-documents
     * actions.
     */
    SupportSQLiteDatabase dbSql;
    /**
     * Title from the intent extra; it is also the key init switches on, so it must match one of
     * the four case labels exactly.
     */
    String settingsName;
    /**
     * Selection state shared between init and the currency dialog: the adapter callback overwrites
     * it and Save persists it.
     */
    CurrencyModel currentCurrency;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
    }

    @Override
    public void setToolbar() {
        // The extra must be present, because init switches on this string and a switch on a null
        // String throws NullPointerException.
        settingsName = getIntent().getStringExtra("settingsName");
        setToolbarData(true ,settingsName , binding.toolbar);
    }

    @Override
    public void init() {
        // Opened here rather than inside each delete action, so every delete runs on the same
        // handle.
        dbSql = database.getOpenHelper().getWritableDatabase();
        // Only the section belonging to the opened settings screen is shown
        switch (settingsName) {
            case "General Settings":
                binding.llGeneral.setVisibility(View.VISIBLE);
                // Color.parseColor throws IllegalArgumentException on text it cannot read, so
                // stored colors must stay in a form it accepts, such as "#RRGGBB".
                binding.MiniQuantityColor.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPref.getMiniQuantityColor())));
                break;
            case "Document Properties":
                binding.llView.setVisibility(View.VISIBLE);
                binding.colorIncoming.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPref.getIncomingColor())));
                binding.colorOutgoing.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPref.getOutgoingColor())));
                binding.colorStocktaking.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPref.getStockTakingColor())));
                binding.colorTransfer.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPref.getTransferColor())));
                binding.colorMiniQuantity.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppPref.getMiniQuantityColor())));
                break;
            case "Goods Properties":
                binding.llGoodsProperties.setVisibility(View.VISIBLE);
                break;
            case "Price":
                // currentCurrency is loaded here for the currency row; getCurrencyDialog reloads
                // it from preferences each time it opens.
                currentCurrency = AppPref.getCurrency();
                binding.llPrices.setVisibility(View.VISIBLE);
                // Sale price input is a code: 1 manual, 2 calculated from purchase price, 3
                // remember last use; any other value leaves the label as the layout sets it.
                if (AppPref.getSalePriceInput() == 1)
                    binding.salePriceType.setText(getString(R.string.manually_input));
                if (AppPref.getSalePriceInput() == 2) {
                    binding.coefficientSalePrice.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice() , AppPref.getSalePriceCoefficient()));
                    binding.salePriceType.setText(getString(R.string.calculate_from_purchase_prise));
                }
                if (AppPref.getSalePriceInput() == 3)
                    binding.salePriceType.setText(getString(R.string.remember_last_use));
                binding.llCoefficientSalePrice.setVisibility(AppPref.getSalePriceInput() == 2 ? View.VISIBLE : View.GONE);
                binding.txtCurrency.setText(currentCurrency.getCurrencyName());
                break;

        }
    }

    @Override
    public void setViewListener() {
        // All listeners are attached whichever section is visible, but only the controls in the
        // shown section can be reached.
        binding.swSystemAppLock.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setAppLock(isChecked));

        // The dialog returns the chosen option's display name, which is only copied into the label
        // here.
        binding.llBatchScan.setOnClickListener(v -> AllDialog.batchScanItemDialog(mContext, selectedName -> binding.batchOption.setText(selectedName)));

        binding.llRestDocNumber.setOnClickListener(v -> AllDialog.ConfirmationCommonDialog(mContext, getString(R.string.reset), getString(R.string.reset_msg), new OnTwoButtonDialogClick() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                // Runs the DAO reset on the calling thread before the snackbar confirms it.
                database.documentNumberDao().isResetDocumentCounter();
                AppConstants.showSnackBar(SettingsActivity.this, getString(R.string.ResetDocumentNumber));
            }
        }));

        binding.llClearDatabase.setOnClickListener(v -> AllDialog.ConfirmationCommonDialog(mContext, getString(R.string.clear_database), getString(R.string.clear_database_msg), new OnTwoButtonDialogClick() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                // The whole block runs inside the progress dialog and dismisses it itself once the
                // work is done.
                AllDialog.DataListProgressDialog(SettingsActivity.this.mContext, () -> {
                    // DELETE with no WHERE empties each of the nine tables but keeps their schema.
                    dbSql.execSQL("DELETE FROM Document");
                    dbSql.execSQL("DELETE FROM DocumentNumber");
                    dbSql.execSQL("DELETE FROM Expenses");
                    dbSql.execSQL("DELETE FROM GoodsGroup");
                    dbSql.execSQL("DELETE FROM ItemImages");
                    dbSql.execSQL("DELETE FROM ItemMaster");
                    dbSql.execSQL("DELETE FROM Stores");
                    dbSql.execSQL("DELETE FROM Transactions");
                    dbSql.execSQL("DELETE FROM User");
                    // Stored item images are removed along with the ItemImages rows.
                    AppConstants.DeleteImageFolder();
                    // The default-inserted flag is cleared before setDefaultEntary is called.
                    AppPref.setDefaultInserted(false);
                    AppConstants.setDefaultEntary();
                    // Static flag set only after all deletes and the default reset have run.
                    Constant.CLEAR_DATA = true;
                    AllDialog.dismissDialog();
                    AppConstants.showSnackBar(SettingsActivity.this, getString(R.string.ClearDatabaseAlert));
                });
            }
        }));

        binding.llDeleteAllDocuments.setOnClickListener(v -> AllDialog.ConfirmationCommonDialog(mContext, getString(R.string.delete_documents), getString(R.string.delete_documents_msg), new OnTwoButtonDialogClick() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                AllDialog.DataListProgressDialog(SettingsActivity.this.mContext, () -> {
                    // Purchase prices are reset before documents and transactions go; items,
                    // groups, stores and users are kept.
                    database.itemMasterDao().resetPurchasePrice();
                    dbSql.execSQL("DELETE FROM Document");
                    dbSql.execSQL("DELETE FROM Transactions");
                    // Separate flag from CLEAR_DATA, set only by this narrower delete.
                    Constant.DOCUMENT_CLEAR_DATA = true;
                    AllDialog.dismissDialog();
                    AppConstants.showSnackBar(SettingsActivity.this, getString(R.string.ClearAllDocumentAlert));
                });

            }
        }));

        // Each document color row tints its swatch first and then stores the same string that init
        // later reads back with Color.parseColor.
        binding.llIncoming.setOnClickListener(v -> AllDialog.DocumentColorCommonDialog(mContext, selectedColor -> {
           binding.colorIncoming.setImageTintList(ColorStateList.valueOf(Color.parseColor(selectedColor)));
            AppPref.setIncomingColor(selectedColor);
        }));

        binding.llOutgoing.setOnClickListener(v -> AllDialog.DocumentColorCommonDialog(mContext, selectedColor -> {
            binding.colorOutgoing.setImageTintList(ColorStateList.valueOf(Color.parseColor(selectedColor)));
            AppPref.setOutgoingColor(selectedColor);
        }));

        binding.llStocktaking.setOnClickListener(v -> AllDialog.DocumentColorCommonDialog(mContext, selectedColor -> {
            binding.colorStocktaking.setImageTintList(ColorStateList.valueOf(Color.parseColor(selectedColor)));
            AppPref.setStockTakingColor(selectedColor);
        }));

        binding.llTransfer.setOnClickListener(v -> AllDialog.DocumentColorCommonDialog(mContext, selectedColor -> {
            binding.colorTransfer.setImageTintList(ColorStateList.valueOf(Color.parseColor(selectedColor)));
            AppPref.setTransferColor(selectedColor);
        }));

        // Writes the same preference as the mini-quantity color row in the general section, so
        // both rows show one value.
        binding.llMiniQuantity.setOnClickListener(v -> AllDialog.DocumentColorCommonDialog(mContext, selectedColor -> {
            binding.colorMiniQuantity.setImageTintList(ColorStateList.valueOf(Color.parseColor(selectedColor)));
            AppPref.setMiniQuantityColor(selectedColor);
        }));

        binding.swAlwaysShowDocumentHeader.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setAlwaysDocumentHeader(isChecked));

        binding.swShowTotalDocument.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setShowTotalsDocument(isChecked));

        binding.swShowTimestamps.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setShowTimestamps(isChecked));

        binding.swBarcodeDisable.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setBarcodeEnable(isChecked));

        binding.swDescriptionDisable.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setDescriptionEnable(isChecked));

        // Writes the same preference as swShowMiniQuantityInGoods further down.
        binding.swMiniQuantityDisable.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setMiniQuantityEnable(isChecked));

        binding.swUniqueBarcodeItem.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setUniqueBarcodeItem(isChecked));

        binding.swUniqueGroupName.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setUniqueGroupName(isChecked));

        // The current quantity digit count is passed as the start value; the returned text must be
        // a whole number for Integer.parseInt.
        binding.llNumberOfDecimalPoint.setOnClickListener(v -> AllDialog.AddCommonDialog(mContext, getString(R.string.number_of_digit_decimal_point), String.valueOf(AppPref.getNumberOfDigitsAfterPointQty()), "Number", value -> {
            binding.digitsPoint.setText(value);
            AppPref.setNumberOfDigitsAfterPointQty(Integer.parseInt(value));
            // Only the goods amount flag is raised here, while the price digit count below also
            // raises the expenses flag.
            Constant.REFRESH_GOODS_AMOUNT = true;
        }));

        binding.swLettersInBarcode.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setLettersInBarcodes(isChecked));

        binding.swAllowNegativeQuantity.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setAllowNegativeQuantity(isChecked));

        binding.swUserPrice.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setUserPrices(isChecked));

        // Maps the checked button to a boolean: rb_paid stores true and rb_unpaid stores false.
        binding.radioPaid.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton selectRadio = group.findViewById(checkedId);
            if (selectRadio.isChecked()) {
                switch (selectRadio.getId()) {
                    case R.id.rb_paid: AppPref.setIsPaid(true); break;
                    case R.id.rb_unpaid: AppPref.setIsPaid(false); break;
                }
            }
        });

        // The dialog returns the code as a string; "1", "2" and "3" are swapped for their labels,
        // and any other value is shown as it is.
        binding.llPriceSale.setOnClickListener(v -> AllDialog.SalePriseInputDialog(mContext, selectedValue -> {
            if (selectedValue.equals(String.valueOf(1))) selectedValue = getString(R.string.manually_input);
            else if (selectedValue.equals(String.valueOf(2))) {
                selectedValue = getString(R.string.calculate_from_purchase_prise);
                binding.coefficientSalePrice.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice() ,AppPref.getSalePriceCoefficient()));
            }
            else if (selectedValue.equals(String.valueOf(3))) selectedValue = getString(R.string.remember_last_use);
            binding.salePriceType.setText(selectedValue);
            // Visibility reads the stored preference, not selectedValue, so it shows whatever is
            // saved when the callback runs; for example, a stored 2 shows the coefficient row.
            binding.llCoefficientSalePrice.setVisibility(AppPref.getSalePriceInput() == 2 ? View.VISIBLE : View.GONE);
        }));

        // The value is parsed twice, once for display with the price digit count and once for
        // storage, so it must be readable by Double.parseDouble.
        binding.llCoefficientSalePrice.setOnClickListener(v -> AllDialog.AddCommonDialog(mContext, getString(R.string.sale_price_Coefficient), String.valueOf(AppPref.getSalePriceCoefficient()), "Double", value -> {
            binding.coefficientSalePrice.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointPrice() ,Double.parseDouble(value)));
            AppPref.setSalePriceCoefficient(Double.parseDouble(value));
        }));

        // Price digits affect both goods and expenses amounts, so both flags are raised.
        binding.llPriceNumberOfDecimalPoint.setOnClickListener(v -> AllDialog.AddCommonDialog(mContext, getString(R.string.number_of_digit_decimal_point), String.valueOf(AppPref.getNumberOfDigitsAfterPointPrice()), "Number", value -> {
            binding.priceDigitsPoint.setText(value);
            AppPref.setNumberOfDigitsAfterPointPrice(Integer.parseInt(value));
            Constant.REFRESH_GOODS_AMOUNT = true;
            Constant.REFRESH_EXPENSES = true;
        }));

        // The dialog saves the currency itself; this callback only refreshes the symbol row and
        // raises the flags.
        binding.llCurrency.setOnClickListener(v -> getCurrencyDialog(Currency.CurrencyList(), new OnTwoButtonDialogClick() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                // Save has overwritten the symbol with the chosen currency's own, so the symbol
                // row is refreshed, and the amounts shown with the symbol are flagged for redraw.
                binding.txtCurrencySymbol.setText(AppPref.getCurrencySymbol());
                Constant.REFRESH_GOODS_AMOUNT = true;
                Constant.REFRESH_EXPENSES = true;
            }
        }));

        // A symbol typed here is replaced whenever a currency is later saved from the currency
        // dialog, since Save writes that currency's own symbol.
        binding.llCurrencySymbol.setOnClickListener(v -> AllDialog.AddCommonDialog(mContext, getString(R.string.currencySymbol), AppPref.getCurrencySymbol(), "text", value -> {
            binding.txtCurrencySymbol.setText(value);
            AppPref.setCurrencySymbol(value);
            Constant.REFRESH_GOODS_AMOUNT = true;
            Constant.REFRESH_EXPENSES = true;
        }));

        // Format 1 stores prefix true and format 2 stores false, and the goods amount flag is
        // raised after either choice.
        binding.radioFormat.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton selectRadio = group.findViewById(checkedId);
            if (selectRadio.isChecked()) {
                switch (selectRadio.getId()) {
                    case R.id.rb_format1:
                        AppPref.setCurrencyFormatPrefix(true);
                        break;
                    case R.id.rb_format2:
                        AppPref.setCurrencyFormatPrefix(false);
                        break;
                }
                Constant.REFRESH_GOODS_AMOUNT = true;
            }

        });

        binding.llMiniQuantityColor.setOnClickListener(v -> AllDialog.DocumentColorCommonDialog(mContext, selectedColor -> {
            binding.MiniQuantityColor.setImageTintList(ColorStateList.valueOf(Color.parseColor(selectedColor)));
            AppPref.setMiniQuantityColor(selectedColor);
        }));

        // Shares its preference with swMiniQuantityDisable in the document section.
        binding.swShowMiniQuantityInGoods.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setMiniQuantityEnable(isChecked));

        binding.swShowMiniQuantityInList.setOnCheckedChangeListener((buttonView, isChecked) -> AppPref.setShowMiniQuantity(isChecked));



    }
    /**
     * Builds the currency picker. Tapping a row only moves the currentCurrency field; Save
     * persists it, and Cancel dismisses without persisting, although the field keeps the tapped
     * value until the next opening reloads it from preferences.
     */
    public void getCurrencyDialog(List<CurrencyModel> currencyList, OnTwoButtonDialogClick twoButtonDialogClick) {

        // This local binding shadows the activity field, so the Save handler reaches the activity
        // layout through this.binding.
        DialogCurrencyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_currency, null, false);
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(binding.getRoot());
        // A transparent window background lets the dialog layout's own background show; the width
        // then fills the screen and the height wraps the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.recyclerList.setHasFixedSize(true);
        currentCurrency = AppPref.getCurrency();
        // indexOf relies on CurrencyModel equality and gives -1 when no entry equals the stored
        // currency.
        int currentCurrencyPosition = currencyList.indexOf(currentCurrency);
        // The adapter callback supplies old and new positions, and only the new position is used
        // to pick the selection.
        CurrencyAdapter adapter = new CurrencyAdapter(this, currencyList, currentCurrencyPosition, (oldPosition, newPosition) -> currentCurrency = currencyList.get(newPosition));
        binding.recyclerList.setAdapter(adapter);
        // The layout manager may come only from the layout XML, so a null check guards the scroll
        // to the current entry.
        if (binding.recyclerList.getLayoutManager() != null)
            binding.recyclerList.getLayoutManager().scrollToPosition(currentCurrencyPosition);

        // Order matters: the symbol is stored before onOk runs, because the caller's onOk reads it
        // back from preferences.
        binding.btnSave.setOnClickListener(view -> {
            AppPref.setCurrency(currentCurrency);
            AppPref.setCurrencySymbol(currentCurrency.getCurrencySymbol());
            this.binding.txtCurrency.setText(currentCurrency.getCurrencyName());
            twoButtonDialogClick.onOk();
            dialog.dismiss();
        });
        binding.btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The help item is hidden right after inflation, so the branch in onOptionsItemSelected
        // runs only if something makes it visible.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        menu.findItem(R.id.menu_help).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens HelpActivity with title and hint extras, and the superclass still receives every
        // item.
        if (item.getItemId() == R.id.menu_help) {
            Intent helpIntent = new Intent(mContext, HelpActivity.class);
            helpIntent.putExtra("title", getString(R.string.settings));
            helpIntent.putExtra("HelpHint", getString(R.string.help_goods));
            startActivity(helpIntent);
        }
        return super.onOptionsItemSelected(item);
    }
}
