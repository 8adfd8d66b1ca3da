/*
 * Shows the backups returned by BackupRestore.driveBackupList and lets the user sort, delete or
 * restore them. setBinding builds the RestoreListModel, and its ArrayList is the one list that the
 * adapter, the sort and every callback work on. Rows are only added to, removed from or reordered
 * in that list; it is never swapped for a new one. Tapping a row opens a confirmation dialog, and
 * the delete or restore then runs through BackupRestore with the shared progress dialog and
 * reports back through OnBackupRestore. After a successful restore, leaving the screen returns
 * RESULT_OK with an "isUpdate" extra.
 */
package com.zalremex.stockinventory.backupRestore;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalremex.stockinventory.Activity.BaseActivity;
import com.zalremex.stockinventory.CallbackListener.OnTwoButtonDialogClick;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.databinding.ActivityRestoreListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RestoreDriveListActivity extends BaseActivity {


    /**
     * isDesc starts false and each tap on the sort item flips it; shortList shows which order each
     * value gives.
     */
    private boolean isResultOK, isDesc;
    /**
     * Set only after a successful restore; onBackPressed reads it to decide whether to report
     * RESULT_OK.
     */
    boolean backupScuccess = false;
    private ActivityRestoreListBinding binding;
    private RestoreListModel model;
    private BackupRestoreProgress progressDialog;
    MenuItem menuItemSort;
    Context context;
    private BackupRestore backupRestore;


    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_list);
        model = new RestoreListModel();
        // The list is created empty here, before init runs setRecycler, so the adapter gets a real
        // list and the no-data state can show until backups arrive.
        model.setArrayList(new ArrayList<RestoreRowModel>());
        model.setNoDataIcon(R.drawable.nodata_backup);
        model.setNoDataText(getString(R.string.noDataTitleBackup));
        model.setNoDataDetail(getString(R.string.noDataDescBackup));
        binding.setModel(model);
        // Both helpers are created once per screen and reused by the list, delete, restore and
        // sign-in calls, so every operation reports progress in the same dialog.
        backupRestore = new BackupRestore(this);
        progressDialog = new BackupRestoreProgress(this);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.take_Backup), binding.toolbar);
    }

    @Override
    public void setViewListener() {

    }


    @Override
    public void init() {
        // Must be assigned before setRecycler, which passes context to the layout manager and the
        // adapter.
        context = this;
        setRecycler();
        fillData();
        binding.txtPath.setVisibility(View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sort, menu);
        // Kept so shortList can swap the icon; shortList is only reached from this menu, so the
        // item exists by then.
        menuItemSort = menu.findItem(R.id.sort);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.sort:
                // The flag is flipped before sorting, so the first tap sorts with isDesc true.
                isDesc = !isDesc;
                shortList();

                break;
        }

        return super.onOptionsItemSelected(item);
    }


    protected void fillData() {
        getDriveBackupList();

    }

    private void getDriveBackupList() {
        // Only getList does work here: rows are appended to the current list rather than replacing
        // it, so rows already shown stay.
        backupRestore.driveBackupList(progressDialog, new OnBackupRestore() {
            @Override
            public void onSuccess(boolean isSuccess) {

            }

            @Override
            public void getList(ArrayList<RestoreRowModel> list) {
                model.getArrayList().addAll(list);
                notifyAdapter();

            }
        });
    }

    private void shortList() {

        menuItemSort.setIcon(isDesc ? R.drawable.menu_down : R.drawable.menu_up);
        Collections.sort(model.getArrayList(), new Comparator<RestoreRowModel>() {
            @Override
            public int compare(RestoreRowModel o1, RestoreRowModel o2) {

                // With timestamps 100 and 200, isDesc false gives Long.compare(200, 100) > 0,
                // which puts 200 first (largest timestamp first); isDesc true puts 100 first.
                return isDesc ? Long.compare(o1.getTimestamp(), o2.getTimestamp())
                        : Long.compare(o2.getTimestamp(), o1.getTimestamp());

            }
        });
        notifyAdapter();
    }

    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(new RestoreAdapter(context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int type) {
                // type 2 is the delete action, anything else restores
                if (type == 2)
                    deleteItem(position);
                else
                    restoreItem(position);

            }
        }));
    }

    private void notifyAdapter() {
        // Visibility is updated first because isListData reads the list; the null check skips the
        // refresh when no adapter is attached.
        setViewVisibility();
        if (binding.recycler.getAdapter() != null)
            binding.recycler.getAdapter().notifyDataSetChanged();
    }

    private void setViewVisibility() {
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);
    }

    public void deleteItem(final int position) {

        String message = getString(R.string.delete_msg) + " this backup";
        AllDialog.ConfirmationCommonDialog(context, getResources().getString(R.string.delete), message, new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                deleteFile(position);

            }

            @Override
            public void onCancel() {
            }
        });
    }


    private void deleteFile(final int position) {

        // The row is looked up by index now and removed by the same index in the callback, so this
        // assumes the list is not reordered while the delete runs.
        backupRestore.deleteFromDrive(progressDialog, model.getArrayList().get(position).getPath(), new OnBackupRestore() {
            @Override
            public void onSuccess(boolean isSuccess) {
                if (isSuccess) {
                    model.getArrayList().remove(position);
                    // notifyAdapter then refreshes the data and no-data panels, which matters when
                    // the last backup is removed.
                    binding.recycler.getAdapter().notifyItemRemoved(position);
                    AppConstants.showToast("File delete");
                    notifyAdapter();
                } else {
                    AppConstants.showToast("Unable to delete");

                }

            }

            @Override
            public void getList(ArrayList<RestoreRowModel> list) {

            }
        });

    }


    public void restoreItem(final int position) {
        AllDialog.ConfirmationCommonDialog(context, getString(R.string.restore), getString(R.string.restore_msg), new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                isResultOK = true;
                // Restores from the chosen row's path with isOverride false.
                backupData(model.getArrayList().get(position).getPath(), false);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    private void backupData(String path, boolean isOverride) {
        backupRestore.backupRestore(progressDialog, false, false, path, isOverride, new OnBackupRestore() {

            @Override
            public void onSuccess(boolean isSuccess) {
                if (isSuccess) {
                    // Remembered so that leaving the screen tells the caller the data changed.
                    backupScuccess = true;
                    AppConstants.showToast(context.getString(R.string.import_successfully));
                } else
                    AppConstants.showToast(context.getString(R.string.failed_to_import));

            }

            @Override
            public void getList(ArrayList<RestoreRowModel> list) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Only this request code is handled, and only when the result is RESULT_OK; a
            // cancelled sign-in does nothing.
            case 1006:
                if (resultCode == RESULT_OK) {
                    handleSignIn(intent);
                }
                break;
        }
    }

    private void handleSignIn(Intent intent) {

        // Rows delivered after sign-in are appended the same way as in getDriveBackupList.
        backupRestore.handleSignInResult(intent, true, true, null, progressDialog, new OnBackupRestore() {
            @Override
            public void onSuccess(boolean isSuccess) {

            }

            @Override
            public void getList(ArrayList<RestoreRowModel> list) {
                model.getArrayList().addAll(list);
                notifyAdapter();
            }
        });


    }


    @Override
    public void onBackPressed() {
        // Without a successful restore the activity finishes without calling setResult, so the
        // caller gets the default RESULT_CANCELED. After a successful restore, the launching
        // intent is returned with isUpdate set to true.
        if (backupScuccess) {
            Intent intent = getIntent();
            intent.putExtra("isUpdate", backupScuccess);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
