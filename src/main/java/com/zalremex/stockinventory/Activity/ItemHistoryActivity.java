/*
 * Shows every document that involves one item in the current store, with invoiced, paid and due
 * totals, and can export that list to an Excel sheet. init reads the item from the intent and the
 * store from preferences, then getData loads the history on an IO thread behind a progress dialog
 * and, back on the main thread, builds the list and the totals. Tapping a document opens the
 * transaction screen; if it returns a changed document, that row is replaced, the item's stock is
 * summed again and back navigation returns the updated item. Export runs initExcel on the main
 * thread, fillExcelData on an IO thread, then closeExcel on the main thread to write and open the
 * file.
 */
package com.zalremex.stockinventory.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.Adapter.DocumentListAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.model.AllStoreQuantityModel;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ActivityItemHistoryBinding;
import com.zalremex.stockinventory.model.DocumentCombine;
import com.zalremex.stockinventory.model.ItemCombine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

import jxl.Cell;
import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ItemHistoryActivity extends BaseActivity {
    ActivityItemHistoryBinding binding;
    DocumentListAdapter adapter;
    /**
     * Shared by the adapter, the totals and the export. getData assigns a new list here instead of
     * filling this one, which is why setRecyclerView builds a new adapter after each load.
     */
    List<DocumentCombine> documentCombineList = new ArrayList<>();
    /**
     * Read from the intent in init; its stock is replaced when a returned document changes it, and
     * onBackPressed sends it back to the caller.
     */
    ItemCombine itemCombine;
    Stores stores;
    /**
     * Set once a returned document has changed the item's stock; it makes onBackPressed finish
     * with RESULT_OK and the updated item.
     */
    boolean isUpdateQuantity = false;

    @Override
    public void setBinding() {
      binding = DataBindingUtil.setContentView(ItemHistoryActivity.this, R.layout.activity_item_history);

    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.item_history), binding.toolbar);
        Glide.with(mContext).load(R.drawable.nodata_goods).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.no_available_history));

    }

    @Override
    public void setViewListener() {

    }


    @Override
    public void init() {
        // getData dereferences itemCombine and its item master, so the caller must put a
        // Parcelable under "ItemCombine".
        itemCombine = getIntent().getParcelableExtra("ItemCombine");
        stores = AppPref.getCurrentStore();

        getData();
    }



    public void getData() {
        // The load runs inside the dialog's callback, and the subscriber below dismisses the
        // dialog when the query ends.
        AllDialog.DataListProgressDialog(mContext, () -> {


            disposable.add(Observable.fromCallable(() -> {
                        documentCombineList.clear();

                        documentCombineList = database.documentDao().getItemHistory(itemCombine.getItemMaster().getItemId(),stores.getStoreId());

                        // The boolean carries no meaning; it only signals the subscriber that the
                        // query has finished.
                        return false;
                    })

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isComplete -> {

                        // Order matters: the list must exist before setRecyclerView shows it and
                        // before updateInvoiced sums it.
                        AllDialog.dismissDialog();
                        setRecyclerView();
                        updateInvoiced();
                    }));


        });
    }

    public void setRecyclerView() {
        binding.rvItemHistory.setHasFixedSize(true);
        binding.rvItemHistory.setLayoutManager(new LinearLayoutManager(ItemHistoryActivity.this));
        adapter = new DocumentListAdapter(getApplicationContext(), documentCombineList, 1, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int Onclick, int position) {


                // position indexes documentCombineList, the same list the adapter was built with.
                DocumentCombine documentCombineClick = documentCombineList.get(position);


                Intent intent = new Intent(ItemHistoryActivity.this, CommonTransactionListActivity.class);
                intent.putExtra("DocumentCombine", documentCombineClick);
                intent.putExtra("isFromItemHistory", true);

                activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == RESULT_OK) {

                        DocumentCombine documentCombine = result.getData().getParcelableExtra("DocumentCombine");
                        // The returned document is matched to its row by documentId; -1 means it
                        // is not in the list, and then only the totals are recomputed.
                        int pos =IntStream.range(0,documentCombineList.size())
                                .filter(i -> documentCombineList.get(i).getDocumentId().equals(documentCombine.getDocumentId()))
                                .findFirst().orElse(-1);
                        if(pos!=-1){
                            documentCombineList.set(pos,documentCombine);
                            adapter.notifyItemChanged(pos);
                            // The item's stock is read again for the current store, or for all
                            // stores together when "ALL Stores" is current.
                            double stock = 0;
                            // For example, with 5 units in store A and 3 in store B, current store
                            // A gives 5, and "ALL Stores" gives 8.
                            for (AllStoreQuantityModel model : database.storesDao().getAllStoreItemQuantity(itemCombine.getItemMaster().getItemId())) {
                                if (Constant.ALL_STORE_ID.equals(stores.getStoreId()) || stores.getStoreId().equals(model.getStoreId())) {
                                    stock += model.getItemQuantity();
                                }
                            }
                            itemCombine.setItemQuantity(stock);
                            isUpdateQuantity = true;
                        }
                        // Runs whether or not a row matched, because the returned document may
                        // have changed amount or paid state.
                        updateInvoiced();

                    }
                });
            }

            @Override
            public void onItemLongClicked(View imageView, int position) {

            }
        });
        binding.rvItemHistory.setAdapter(adapter);
        binding.nodata.nodata.setVisibility(documentCombineList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void updateInvoiced(){

        // Only document types 1 and 2 count; other types add 0. Example: type 1 for 100 and paid,
        // type 2 for 50 and unpaid, type 3 for 30 give invoiced 150, paid 100, due 50.
        double invoiced = documentCombineList.stream().mapToDouble(value -> value.getDocumentType() == 1 ||value.getDocumentType() == 2?value.getAmount():0).sum();
        binding.txtInvoiced.setText(AppConstants.getAmountWithCurrencyFormat(invoiced));

        double paid = documentCombineList.stream().mapToDouble(value -> (value.getDocumentType() == 1 ||value.getDocumentType() == 2) && value.isPaid()?value.getAmount():0).sum();
        binding.txtPaid.setText(AppConstants.getAmountWithCurrencyFormat(paid));

        double due = invoiced - paid;
        // A due above -1 is shown as computed; -1 or less is shown as 0.0, so invoiced 100 with
        // paid 102 shows 0.0.
        binding.txtDuePending.setText(AppConstants.getAmountWithCurrencyFormat(due>-1?due:0.0));
    }


    /*
    Generate Excel
    * */
    private WritableSheet excelSheet;
    /**
     * The cell formats are built in initExcel and read by fillExcelData; workbook and file are
     * created in initExcel and used again in closeExcel.
     */
    private WritableCellFormat writableCellFormatRow;
    private WritableCellFormat writableCellFormatRowRed;
    private WritableCellFormat writableCellFormatHeaderRed;
    private WritableCellFormat writableCellFormatRowGreen;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatHeaderBlue;
    private WritableCellFormat writableCellFormatHeaderIN;
    private WritableCellFormat writableCellFormatHeaderOUT;
    private WritableCellFormat writableCellFormatHeader;
    private WritableWorkbook workbook;
    File file;
    OutputStream outputStream;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.generate_transaction, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_excel) {
            // With an empty history no file is made; a toast is shown and the menu event is not
            // consumed.
            if (documentCombineList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_available_history));
                return false;
            }
            // Runs before the new workbook is created in the folder that AppConstants.getRootFile
            // gives.
            AppConstants.deleteRootFolder(mContext);
            try {
                GenerateExcel(AppConstants.getExcelFileName(getString(R.string.item_history)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void GenerateExcel(String fileName){
        // The progress bar stays visible until the subscriber runs closeExcel. initExcel must
        // finish first because fillExcelData writes into its sheet.
        binding.progressBar.setVisibility(View.VISIBLE);
        initExcel(fileName);

        disposable.add(Observable.fromCallable(() -> {
            try {
                // Errors from filling are printed and swallowed, so the subscriber still runs and
                // closeExcel writes whatever cells were added.
                fillExcelData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((it) -> {
                    binding.progressBar.setVisibility(View.GONE);
                    closeExcel();
                }));

    }

    private void initExcel(String fileName) {

        WorkbookSettings wbSettings = new WorkbookSettings();
        // The workbook settings use Locale.US, whatever the device locale.
        wbSettings.setLocale(Locale.US);
        file = new File(AppConstants.getRootFile(ItemHistoryActivity.this), fileName);
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The workbook holds a single sheet at index 0, which is read back into excelSheet for
        // every later cell write.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);

        //rows
        WritableFont writableFont = new WritableFont(WritableFont.TIMES, 10);
        // Right-aligned and shrink-to-fit; fillExcelData uses it for the quantity, amount and paid
        // columns.
        writableCellFormatRow = new WritableCellFormat(writableFont);
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(writableFontRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(writableFontGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        //header
        WritableFont writableFontHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // Plain wrapped black text, used for every header cell in row 0.
        writableCellFormatHeader = new WritableCellFormat(writableFontHeader);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(writableFontHeaderRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(writableFontHeaderGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(writableFontHeaderBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont writableFontHeaderIN = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(writableFontHeaderIN);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderOUT = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(writableFontHeaderOUT);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        CellView cellView = new CellView();
        cellView.setFormat(writableCellFormatHeader);
        cellView.setFormat(writableCellFormatHeaderRed);
        cellView.setFormat(writableCellFormatHeaderGreen);
        cellView.setFormat(writableCellFormatHeaderBlue);
        cellView.setFormat(writableCellFormatHeaderIN);
        cellView.setFormat(writableCellFormatHeaderOUT);
        cellView.setFormat(writableCellFormatRow);
        cellView.setFormat(writableCellFormatRowRed);
        cellView.setFormat(writableCellFormatRowGreen);
        cellView.setAutosize(true);
    }

    private void fillExcelData() {

        // Row 0 holds the nine column titles, columns 0 to 8, in the same order as the data cells
        // below.
        addLabel(excelSheet, 0, 0, "Type", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "State", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "No.", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "Date", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "Comment", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "Store", writableCellFormatHeader);
        addLabel(excelSheet, 6, 0, "Q-ty",  writableCellFormatHeader);
        addLabel(excelSheet, 7, 0, "Amount",  writableCellFormatHeader);
        addLabel(excelSheet, 8, 0, "Paid",  writableCellFormatHeader);



        // row is incremented before each write, so document i lands in row i + 1, just under the
        // header.
        int row = 0;
        for (int i = 0; i < documentCombineList.size(); i++) {
            row++;
            DocumentCombine documentCombine = documentCombineList.get(i);

            // Type 2 is written as "outgoing"; every other type is written as "incoming".
            addLabel(excelSheet, 0, row, documentCombine.getDocumentType()==2?"outgoing":"incoming", writableCellFormatRowGreen);
            addLabel(excelSheet, 1, row, documentCombine.isPaid() ? "Paid" : "Unpaid", writableCellFormatRowGreen);
            addLabel(excelSheet, 2, row, documentCombine.getDocumentNumber(), writableCellFormatRowGreen);
            addLabel(excelSheet, 3, row, AppConstants.getFormattedDate(documentCombine.getDocumentDateTime(), Constant.RANGE_DATE_FORMAT), writableCellFormatRowGreen);
            addLabel(excelSheet, 4, row, documentCombine.getComments(), writableCellFormatRowGreen);
            addLabel(excelSheet, 5, row, documentCombine.getStoreName(), writableCellFormatRowGreen);
            // Quantity is a numeric cell; amount and paid are written as currency-formatted text
            // labels.
            addNumber(excelSheet,6,row,documentCombine.getItemQuantity(),writableCellFormatRow);
            addLabel(excelSheet, 7,row,AppConstants.getAmountWithCurrencyFormat(documentCombine.getAmount()),writableCellFormatRow);
            // A paid document shows its full amount here; an unpaid one shows 0.0 formatted as
            // currency.
            addLabel(excelSheet, 8,row,AppConstants.getAmountWithCurrencyFormat(documentCombine.isPaid()?documentCombine.getAmount():0.0),writableCellFormatRow);


        }
        sheetAutoFitColumns(excelSheet);
    }

    private void sheetAutoFitColumns(WritableSheet sheet)
    {
        // Each column that has at least one non-empty cell gets autosize turned on in its column
        // view, which is then set back on the sheet.
        for (int i = 0; i < sheet.getColumns(); i++)
        {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0)
                continue;

            int longestStrLen = -1;
            for (int j = 0; j < cells.length; j++)
            {
                if (cells[j].getContents().length() > longestStrLen)
                {

                    String str = cells[j].getContents();
                    if (str == null || str.isEmpty())
                        continue;

                    longestStrLen = str.trim().length();

                }
            }
            // longestStrLen stays -1 only when every cell in the column is null or empty, and then
            // the column view is left unchanged.
            if (longestStrLen == -1)
                continue;

            CellView cv = sheet.getColumnView(i);
            cv.setAutosize(true);
            sheet.setColumnView(i, cv);
        }
    }

    /**
     * Writes a numeric cell; a WriteException is printed and that cell is skipped.
     */
    private void addNumber(WritableSheet sheet, int column, int row, double number,WritableCellFormat writableCellFormat) {
        jxl.write.Number numbers;
        numbers = new jxl.write.Number(column, row, number, writableCellFormat);
        try {
            sheet.addCell(numbers);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a text cell with the given format; a WriteException is printed and that cell is
     * skipped.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s,WritableCellFormat writableCellFormat) {

        Label label = new Label(column, row, s,writableCellFormat );
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * setBorder changes the format object passed in, so every cell that shares this format shows
     * the same border.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat format, Border border, BorderLineStyle lineStyle) {
        try {
            format.setBorder(border, lineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, s, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * write() must run before close(); cells added to the workbook reach the file only on write.
     * A failed write shows failed_to_export and nothing is opened.
     */
    private void closeExcel() {
        boolean written = true;
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write is remembered so the viewer is not opened for an incomplete file.
            written = false;
        }


        try {
            // The file is exposed as a content URI under this provider authority, so the viewer
            // app can read it through the read grant.
            Uri path = FileProvider.getUriForFile(mContext, "com.zalremex.stockinventory.provider", file);
            Intent intentView = new Intent(Intent.ACTION_VIEW);
            intentView.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intentView.setDataAndType(path, "application/vnd.ms-excel");
            // close runs after write on both paths; a WriteException or IOException here skips the
            // chooser and the snackbar.
            workbook.close();
            if (written) {
                startActivity(Intent.createChooser(intentView, "Open file"));
            } else {
                AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
            }

            // Closed only when outputStream has been set.
            if ((outputStream) != null) {
                outputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (jxl.write.WriteException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        // Only when the stock changed does back return the launching intent, now holding the
        // updated item, with RESULT_OK; otherwise back works as usual.
        if(isUpdateQuantity){
           Intent intent = getIntent();
           intent.putExtra("ItemCombine",itemCombine);
            setResult(RESULT_OK,intent);
           finish();

        }else {
            super.onBackPressed();
        }
    }
}
