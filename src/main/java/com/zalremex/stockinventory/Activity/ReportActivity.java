/*
 * Shows the current store's report menu as a two-column grid and turns a tapped report into a
 * launch of that report's screen. The list of report entries is read from AppPref off the main
 * thread, and the adapter is built once it arrives. A tap picks a date range through a shared
 * dialog, a year picker or a date-range fragment, depending on the report id. The chosen range
 * goes into an Intent as start and end millis, along with the column headers, the title and the
 * current userId filter. Flag fields and userId carry state between the click handler and the
 * dialog callbacks.
 */
package com.zalremex.stockinventory.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.twigsntwines.daterangepicker.DatePickerDialog;
import com.zalremex.stockinventory.Adapter.ReportListAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AdConstant;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.databinding.ActivityReportBinding;
import com.zalremex.stockinventory.databinding.DialogNumberPickerBinding;
import com.zalremex.stockinventory.model.GroupSpinnerModel;
import com.zalremex.stockinventory.model.ReportModel;
import com.zalremex.stockinventory.reports.Headers;
import com.zalremex.stockinventory.reports.expneses.ExpenseReportActivity;
import com.zalremex.stockinventory.reports.listofdoc.ListOfDocumentReportActivity;
import com.zalremex.stockinventory.reports.listofdoctransaction.ListOfDocumentTransactionsActivity;
import com.zalremex.stockinventory.reports.purchasebysupplier.PurchaseBySupplierReportActivity;
import com.zalremex.stockinventory.reports.salesByCustomer.SalesByCustomerReportActivity;
import com.zalremex.stockinventory.reports.salesByDate.SalesByDateReportActivity;
import com.zalremex.stockinventory.reports.salesByItems.SalesByItemsReportActivity;
import com.zalremex.stockinventory.reports.salesByMonth.SalesByMonthReportActivity;
import com.zalremex.stockinventory.reports.storeWiseQty.storeWiseQtyReportActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Base-activity hooks run setBinding first, because toolbar and init both read the binding. It
 * also receives NumberPicker changes so the year dialog can track the picked year.
 */
public class ReportActivity extends BaseActivity implements NumberPicker.OnValueChangeListener {

    ActivityReportBinding binding;
    /**
     * Report entries read from AppPref, replaced wholesale in init. Each entry's last chosen range
     * is saved back through it.
     */
    List<ReportModel> reportList = new ArrayList<>();
    ReportListAdapter adapter;
    DialogNumberPickerBinding numberPickerBinding;
    Stores stores;
    /**
     * A single Dialog instance, created in init and reused for every year-picker opening.
     * isShowing on it keeps the Sales by Month tap from stacking pickers.
     */
    Dialog dialog;
    /**
     * These three flags are passed straight to AllDialog.reportDateRange on the next openDialogs
     * call. Each click case sets the ones it needs first.
     */
    boolean isSpinner = false;
    /**
     * Only cases 5 and 7 assign this flag, so other reports pass on whatever value the last of
     * those two left.
     */
    boolean isSupplier = false;
    boolean isGroup = false;
    Calendar calendar = Calendar.getInstance();
    /**
     * Filter id sent as the "UserId" extra. It is null until a click case or the dialog's
     * selection callback assigns it.
     */
    String userId;
    /**
     * Year picked in the year dialog. It is reset to the current year on each opening and updated
     * by onValueChange.
     */
    int year;
    /**
     * Millis of the Sales by Month range, written only by the year dialog's Set button.
     */
    long startCalendar = 0;
    long endCalendar = 0;

    @Override
    public void setBinding() {
        // The store must already be saved in AppPref, since its name is read right away to label
        // the screen.
        binding = DataBindingUtil.setContentView(ReportActivity.this, R.layout.activity_report);
        stores = AppPref.getCurrentStore();
        binding.txtStoreName.setText(stores.getStoreName());
        AdConstant.loadBanner(ReportActivity.this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.reports), binding.toolbar);
    }

    @Override
    public void setViewListener() {


    }

    @Override
    public void init() {

        SplashActivity.isRated = true;
        dialog = new Dialog(ReportActivity.this);
        binding.rvReport.setHasFixedSize(true);
        // A span count of 2 lays the report tiles out two per row.
        binding.rvReport.setLayoutManager(new GridLayoutManager(ReportActivity.this, 2));

        // A progress dialog shows while the list loads. setRecyclerView dismisses it once the
        // adapter is attached.
        AllDialog.DataListProgressDialog(mContext, () -> {
            // The AppPref read runs on the io scheduler. The adapter is then built on the main
            // thread, since RecyclerView may only be touched there. The subscription goes into
            // disposable so it can be cleared with the activity.
            disposable.add(Observable.fromCallable(() -> {
                reportList = AppPref.getReportModelList();
                return true;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                        setRecyclerView();
                    }));
        });

    }


    public void setRecyclerView() {

        // The click listener maps each tile's report id, not its position, to a report screen. pos
        // is used only to fetch and update the entry in reportList.
        adapter = new ReportListAdapter(mContext, reportList, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int itemId, int pos) {

                // reportList is indexed by adapter position, so it must keep the order the adapter
                // was given.
                ReportModel model = reportList.get(pos);

                switch (model.getReportId()) {
                    case 1://expense Report
                        isSpinner = false;
                        isGroup = false;
                        // Ids 1 and 11 both open the expense report with the expense headers,
                        // without a spinner.
                        openDialogs(model, pos, AppPref.getExpenseHeaders(), ExpenseReportActivity.class);
                        break;

                    case 2://List Of Document
                        isSpinner = false;
                        isGroup = false;
                        openDialogs(model, pos, AppPref.getListOfDocument(), ListOfDocumentReportActivity.class);
                        break;

                    case 3://List Of Transaction

                        isSpinner = false;
                        isGroup = false;
                        openDialogs(model, pos, AppPref.getListOfDocumentTransaction(), ListOfDocumentTransactionsActivity.class);

                        break;
                    case 4://Store Wise Quantity

                        isSpinner = false;
                        isGroup = false;
                        // Store Wise Quantity skips the range dialog. It sends the current time as
                        // both start and end, together with whatever userId is set at that moment.
                        Intent intent3 = new Intent(ReportActivity.this, storeWiseQtyReportActivity.class);
                        intent3.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) AppPref.getStoreWiseQty());
                        intent3.putExtra("title", model.getReportName());
                        intent3.putExtra("startDate", System.currentTimeMillis());
                        intent3.putExtra("endDate", System.currentTimeMillis());
                        intent3.putExtra("UserId", userId);
                        startActivity(intent3);

                        break;
                    case 5://Purchase By Supplier
                        isSupplier = true;
                        // The supplier list holds only the ALL entry with id "0". The size check
                        // therefore always passes, and userId starts as "0" before the dialog
                        // opens.
                        List<User> supplierList = new ArrayList<>();
                        supplierList.add(new User("0", "ALL"));
                        if (supplierList.size() > 0) {
                            userId = supplierList.get(0).getUserId();
                        }

                        isSpinner = true;
                        isGroup = false;
                        openDialogs(model, pos, AppPref.getPurchaseBySupplier(), PurchaseBySupplierReportActivity.class);
                        break;
                    case 6://Reorder Report
                        // Id 6 only shows a toast and starts no screen.
                        Toast.makeText(mContext, "reorder report", Toast.LENGTH_SHORT).show();
                        break;
                    case 7://Sales by Customer
                        isSupplier = false;
                        // Same setup as the supplier case, but isSupplier is false so the dialog
                        // is told it is choosing customers. userId again starts as "0".
                        List<User> customerList = new ArrayList<>();
                        customerList.add(new User("0", "ALL"));
                        if (customerList.size() > 0) {
                            userId = customerList.get(0).getUserId();
                        }

                        isSpinner = true;
                        isGroup = false;
                        openDialogs(model, pos, AppPref.getSalesByCustomer(), SalesByCustomerReportActivity.class);
                        break;
                    case 8://Sales by Date
                        isSpinner = false;
                        isGroup = false;
                        openDialogs(model, pos, AppPref.getSalesByDate(), SalesByDateReportActivity.class);
                        break;
                    case 9://Sales by Items

                        // For Sales by Items, userId holds a group id ("0", ALL) rather than a
                        // user id, and isGroup tells the dialog to list groups.
                        List<GroupSpinnerModel> groupList = new ArrayList<>();
                        groupList.add(new GroupSpinnerModel("0", "ALL"));
                        if (groupList.size() > 0) {
                            userId = groupList.get(0).getGroupId();
                        }

                        isSpinner = true;
                        isGroup = true;
                        openDialogs(model, pos, AppPref.getSalesByItems(), SalesByItemsReportActivity.class);

                        break;
                    case 10://Sales by Month
                        // The year picker is opened only when the shared dialog is not already
                        // visible, so double taps do not rebuild it while it shows.
                        if (!dialog.isShowing())
                            openYearDialog(model, pos);
                        break;
                    case 11://Expense Report
                        isSpinner = false;
                        isGroup = false;
                        openDialogs(model, pos, AppPref.getExpenseHeaders(), ExpenseReportActivity.class);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClicked(View view, int pos) {
                // Long press only shows the sharing-option dialog. Its two callbacks take no
                // action in this class.
                AllDialog.reportSharingOptionDialog(mContext, new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        binding.rvReport.setAdapter(adapter);
        // Dismisses the progress dialog opened in init, now that the grid has its data.
        AllDialog.dismissDialog();  //Data loaded successfully

    }

    /**
     * Opens the range dialog with the entry's last choice preselected. The dialog returns the
     * chosen option as a numeric string from 1 to 5, and other values start nothing. Options 1 to
     * 4 save the choice and launch report right away. Option 5 saves it and waits for a date-range
     * fragment. The last lambda copies the dialog's spinner selection into userId before any
     * launch reads it.
     */
    private void openDialogs(ReportModel model, int pos, List<Headers> headerList, Class report) {
        AllDialog.reportDateRange(mContext, isSpinner, isSupplier, isGroup, model.getLastpos(), s -> {
            // Integer.parseInt throws NumberFormatException if s is not a decimal string.
            int pos1 = Integer.parseInt(s);
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            switch (pos1) {
                case 1://This Month
                    // Each option stores its number as lastpos and persists the whole list. The
                    // same option is then preselected the next time this report's dialog opens.
                    model.setLastpos(1);
                    reportList.set(pos, model);
                    AppPref.setReportModelList(reportList);
                    // Only the day of month changes, so start keeps the current time of day.
                    // Tapped on the 17th at 10:00, the range runs from the 1st at 10:00 to now.
                    startDate.set(Calendar.DATE, 1);
                    Intent intent = new Intent(ReportActivity.this, report);
                    intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) headerList);
                    intent.putExtra("title", model.getReportName());
                    intent.putExtra("startDate", startDate.getTimeInMillis());
                    intent.putExtra("endDate", endDate.getTimeInMillis());
                    intent.putExtra("UserId", userId);
                    startActivity(intent);
                    break;
                case 2://Last 30 days
                    model.setLastpos(2);
                    reportList.set(pos, model);
                    AppPref.setReportModelList(reportList);
                    Intent intent1 = new Intent(ReportActivity.this, report);
                    intent1.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) headerList);
                    // Start is exactly 30 days before now, time of day included. End is read from
                    // the system clock rather than from endDate, which gives practically the same
                    // instant.
                    startDate.add(Calendar.DATE, -30);
                    intent1.putExtra("title", model.getReportName());
                    intent1.putExtra("startDate", startDate.getTimeInMillis());
                    intent1.putExtra("endDate", System.currentTimeMillis());
                    intent1.putExtra("UserId", userId);
                    startActivity(intent1);
                    break;
                case 3://Last 90 days
                    model.setLastpos(3);
                    reportList.set(pos, model);
                    AppPref.setReportModelList(reportList);
                    Intent intent2 = new Intent(ReportActivity.this, report);
                    intent2.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) headerList);
                    // Start moves back 90 days from now. endDate is still the moment the Calendar
                    // was created.
                    startDate.add(Calendar.DATE, -90);
                    intent2.putExtra("title", model.getReportName());
                    intent2.putExtra("startDate", startDate.getTimeInMillis());
                    intent2.putExtra("endDate", endDate.getTimeInMillis());
                    intent2.putExtra("UserId", userId);
                    startActivity(intent2);
                    break;
                case 4://This Year
                    model.setLastpos(4);
                    reportList.set(pos, model);
                    // DAY_OF_YEAR 1 moves start to the first of January of the current year,
                    // keeping the current time of day.
                    startDate.set(Calendar.DAY_OF_YEAR, 1);
                    AppPref.setReportModelList(reportList);
                    Intent intent5 = new Intent(ReportActivity.this, report);
                    intent5.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) headerList);
                    intent5.putExtra("title", model.getReportName());
                    intent5.putExtra("startDate", startDate.getTimeInMillis());
                    intent5.putExtra("endDate", endDate.getTimeInMillis());
                    intent5.putExtra("UserId", userId);
                    startActivity(intent5);
                    break;
                case 5://Dates

                    // lastpos is saved as soon as Dates is chosen, even if the picker is closed
                    // without picking a range. The report starts only from the range listener.
                    model.setLastpos(5);
                    reportList.set(pos, model);
                    AppPref.setReportModelList(reportList);
                    FragmentManager fm = getSupportFragmentManager();
                    DatePickerDialog newFragment = DatePickerDialog.newInstance();
                    newFragment.show(fm, "Date Picker");
                    newFragment.setOnDateRangePickedListener((startMonth, endMonth) -> {
                        Intent intent6 = new Intent(ReportActivity.this, report);
                        intent6.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) headerList);
                        intent6.putExtra("title", model.getReportName());
                        // Start and end come directly from the picker's Calendars, with no
                        // adjustment to day boundaries.
                        intent6.putExtra("startDate", startMonth.getTimeInMillis());
                        intent6.putExtra("endDate", endMonth.getTimeInMillis());
                        intent6.putExtra("UserId", userId);
                        startActivity(intent6);
                    });
                    break;
            }
        }, userId -> this.userId = userId);
    }

    /**
     * Builds the year picker into the shared dialog and shows it. The report launches only from
     * Set, using the year kept in the field.
     */
    private void openYearDialog(ReportModel model, int pos) {

        // Inflated with a null parent, so the dialog's setLayout call below sets the width and
        // height.
        numberPickerBinding = DataBindingUtil.inflate(LayoutInflater.from(ReportActivity.this), R.layout.dialog_number_picker, null, false);
        dialog.setContentView(numberPickerBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Years range from 1900 to 2100 with no wrap-around, so scrolling stops at either end
        // instead of jumping across.
        numberPickerBinding.numberPicker1.setMinValue(1900);
        numberPickerBinding.numberPicker1.setMaxValue(2100);
        numberPickerBinding.numberPicker1.setWrapSelectorWheel(false);
        numberPickerBinding.numberPicker1.setOnValueChangedListener(this);
        // year is set here as well as on the picker, because setValue does not call onValueChange.
        // Without this line, Set with an untouched picker would use the last year picked.
        year = Calendar.getInstance().get(Calendar.YEAR);
        numberPickerBinding.numberPicker1.setValue(Calendar.getInstance().get(Calendar.YEAR));

        numberPickerBinding.buttonSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first so it is gone before the report screen starts.
                dialog.dismiss();
                calendar.set(Calendar.YEAR, year);
                Calendar startCalendar1 = Calendar.getInstance();
                startCalendar1.set(Calendar.YEAR, year);
                // Start is the first of January of the picked year, at the current time of day.
                startCalendar1.set(Calendar.DAY_OF_YEAR, 1);
                startCalendar = startCalendar1.getTimeInMillis();

                // The same Calendar is reused for the end. MONTH and DAY_OF_MONTH are set after
                // DAY_OF_YEAR, so they take precedence and the end lands on December 31 of the
                // picked year, again at the current time of day.
                startCalendar1.set(Calendar.YEAR, year);
                startCalendar1.set(Calendar.MONTH, Calendar.DECEMBER);
                startCalendar1.set(Calendar.DAY_OF_MONTH, 31);
                endCalendar = startCalendar1.getTimeInMillis();

                Intent intent = new Intent(ReportActivity.this, SalesByMonthReportActivity.class);
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) AppPref.getSalesByMonth());
                intent.putExtra("title", model.getReportName());
                intent.putExtra("startDate", startCalendar);
                intent.putExtra("endDate", endCalendar);
                // Sales by Month gets no filter of its own and sends whatever userId an earlier
                // report left.
                intent.putExtra("UserId", userId);
                startActivity(intent);
            }
        });

        numberPickerBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Keeps the field in step with the wheel so Set reads the latest year.
        year = newVal;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
