/*
 * Collects one stock movement for a single item, either receiving, issuing or transferring goods,
 * and hands it back to the launching screen instead of writing it anywhere. setBinding builds the
 * DocumentCombine from intent extras: the item's prices, the store ids for the type, and the
 * current time as the date. The date picker, the user picker and the quantity calculator each
 * write into the bound fields or the document. On save, the inputs are checked and copied into the
 * document, which goes back with the stores in the result intent.
 */
package com.zalremex.stockinventory.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.zalremex.stockinventory.CustomClass.DatePickerDialogFragment;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.databinding.ActivityTransactionsBinding;
import com.zalremex.stockinventory.model.DocumentCombine;
import com.zalremex.stockinventory.model.ItemCombine;

import ir.esfandune.calculatorlibe.CalculatorDialog;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class TransactionsActivity extends BaseActivity {

    ActivityTransactionsBinding binding;
    DocumentCombine mDocument = new DocumentCombine();
    ItemCombine mItemMaster;
    /**
     * For type 3 only the sender and destination stores are set, and for other types only mStores.
     * The unused ones stay null and are still sent back.
     */
    Stores mStores = null, mSenderStores = null, mDestinationStores = null;
    /**
     * Initial value for the calculator, taken from the document's quantity in init.
     */
    double value = 0.0;

    /*
     * Document  Types
     * 1-Receiving Goods
     * 2-Sending Goods
     * 3-Transfer Goods
     *
     * */

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transactions);
        mDocument.setDocumentType(getIntent().getIntExtra("Type", 0));
        mItemMaster = getIntent().getParcelableExtra("itemMaster");
        // The stored purchase and sale prices of the item fill the form in advance, and the user
        // can still change them before saving.
        mDocument.setPurchasePrice(mItemMaster.getItemMaster().getItemPurchasePrise());
        mDocument.setSalePrice(mItemMaster.getItemMaster().getItemSalesPrise());
        // A transfer needs both SenderStore and DestinationStore extras, and the sender becomes
        // the document's store. Any other type, including the default 0 when "Type" is missing,
        // needs a "Store" extra.
        if (mDocument.getDocumentType() == 3) {
            mSenderStores = getIntent().getParcelableExtra("SenderStore");
            mDestinationStores = getIntent().getParcelableExtra("DestinationStore");
            binding.InputEditDestinationStore.setText(mDestinationStores.getStoreName());
            mDocument.setStoreId(mSenderStores.getStoreId());
            mDocument.setDestinationStoreId(mDestinationStores.getStoreId());
        } else {
            mStores = getIntent().getParcelableExtra("Store");
            mDocument.setStoreId(mStores.getStoreId());
        }
        mDocument.setDocumentDateTime(System.currentTimeMillis());
    }

    @Override
    public void setToolbar() {
        // Type 1 shows the receive title and type 2 the issue title. Every other type shows the
        // transfer title.
        setToolbarData(true, mDocument.getDocumentType() == 1 ? getString(R.string.receive_goods) : mDocument.getDocumentType() == 2 ? getString(R.string.issue_goods) : getString(R.string.transfer_item), binding.toolbar);
    }

    @Override
    public void init() {
        // The document is bound to the layout, so its fields, such as the preset prices, appear in
        // the inputs.
        binding.setModel(mDocument);
        value = mDocument.getItemQuantity();
    }

    @Override
    public void setViewListener() {
        binding.InputEditDate.setOnClickListener(view -> {
            // The picker opens on the document's current date. A pick updates both the shown text
            // and the stored timestamp.
            new DatePickerDialogFragment(mDocument.getDocumentDateTime(), selectedDate -> {
                binding.InputEditDate.setText(AppConstants.getFormattedDate(selectedDate, Constant.REMINDER_DATE_FORMAT_));
                mDocument.setDocumentDateTime(selectedDate);
            }).show(getSupportFragmentManager(), "DatePicker");
        });

        binding.InputEditCustomer.setOnClickListener(view -> {
            Intent i = new Intent(mContext, UserActivity.class);
            // type 1 asks UserActivity for customers and type 2 for suppliers. Both results go to
            // onActivityResultData.
            i.putExtra("type", 1);
            i.putExtra("isTransactionsMode", true);
            activityLauncher.launch(i, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    onActivityResultData(result.getData());
                }
            });
        });
        binding.InputEditSupplier.setOnClickListener(view -> {
            Intent i = new Intent(mContext, UserActivity.class);
            i.putExtra("type", 2);
            i.putExtra("isTransactionsMode", true);
            activityLauncher.launch(i, result -> {
                if (result.getResultCode() == RESULT_OK) {
                    onActivityResultData(result.getData());
                }
            });
        });

        binding.imgCalQuantity.setOnClickListener(view ->

                new CalculatorDialog(this) {
                    @Override
                    public void onResult(String result) {
                        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
                        try {
                            // The result is parsed with the English locale, so a dot is read as
                            // the decimal point, "12.5" gives 12.5. The number is then formatted
                            // to the quantity digits set in preferences. If parsing fails, the
                            // quantity field is left unchanged.
                            float f = numberFormat.parse(result).floatValue();
                            binding.InputEditQuantity.setText(AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), f));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }.setValue(value).showDIalog());
    }


    /**
     * Whichever picker returned, the user id goes into the document and the name is written to
     * both the supplier and customer fields.
     */
    public void onActivityResultData(Intent data) {
        User user = data.getParcelableExtra("User");
        mDocument.setUserId(user.getUserId());
        binding.InputEditSupplier.setText(user.getName());
        binding.InputEditCustomer.setText(user.getName());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                String Quantity = binding.InputEditQuantity.getText().toString().trim();
                // The quantity must be non-empty, numeric and above zero. Each failure shows its
                // own message and returns false before anything is saved, so for example "0" is
                // rejected.
                if (TextUtils.isEmpty(Quantity)) {
                    AppConstants.showSnackBar(this, getString(R.string.EnterTheQuantity));
                    return false;
                }
                if (!AppConstants.isNumeric(Quantity)) {
                    AppConstants.showSnackBar(this, getString(R.string.EnterValidQuantity));
                    return false;
                }
                if (Double.parseDouble(Quantity) <= 0) {
                    AppConstants.showSnackBar(this, getString(R.string.EnterValidQuantity));
                    return false;
                }
                // An empty or non-numeric price is replaced with "0.00", so the parseDouble calls
                // below get a number instead of throwing.
                if (TextUtils.isEmpty(binding.InputEditPurchasePrice.getText().toString()) || !AppConstants.isNumeric(binding.InputEditPurchasePrice.getText().toString())) {
                    binding.InputEditPurchasePrice.setText("0.00");
                }

                if (TextUtils.isEmpty(binding.InputEditSalePrice.getText().toString()) || !AppConstants.isNumeric(binding.InputEditSalePrice.getText().toString())) {
                    binding.InputEditSalePrice.setText("0.00");
                }

                mDocument.setItemQuantity(Double.parseDouble(binding.InputEditQuantity.getText().toString()));
                mDocument.setPurchasePrice(Double.parseDouble(binding.InputEditPurchasePrice.getText().toString()));
                mDocument.setSalePrice(Double.parseDouble(binding.InputEditSalePrice.getText().toString()));
                SaveTransactionData();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The refresh flags are set so that screens reading them reload their totals. The launching
     * intent is reused as the result, so its original extras, such as Type and itemMaster, also go
     * back along with the finished document and the three store slots.
     */
    public void SaveTransactionData() {
        Constant.REFRESH_GOODS_AMOUNT = true;
        Constant.REFRESH_DOCUMENTS_COUNT = true;
        Constant.REFRESH_USER_COUNT = true;
        Intent i = getIntent();
        i.putExtra("Document", mDocument);
        i.putExtra("Store", mStores);
        i.putExtra("SenderStore", mSenderStores);
        i.putExtra("DestinationStore", mDestinationStores);
        setResult(RESULT_OK, i);
        finish();
    }
}
