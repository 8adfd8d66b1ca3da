package com.zalremex.stockinventory.backupRestore;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.databinding.DialogProgressLayoutBinding;

/**
 * The progress dialog of backup, restore, listing and delete: a spinner with one line of text
 * made of the current message and, once reported, the percentage. It cannot be cancelled by the
 * user; the operation that showed it dismisses it. showDialog and dismissDialog may be called
 * repeatedly and do nothing when there is nothing to do.
 */
public class BackupRestoreProgress {
    private final Activity activity;
    private Dialog dialog;
    private DialogProgressLayoutBinding binding;
    private String message = "";
    private String percent = "";

    public BackupRestoreProgress(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is built on first use, so constructing this in setBinding or init costs nothing.
     */
    private void createDialog() {
        if (dialog != null) {
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_progress_layout, null, false);
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(false);
        updateText();
    }

    public void showDialog() {
        try {
            if (activity.isFinishing()) {
                return;
            }
            createDialog();
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * A new message starts without a percentage.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
        this.percent = "";
        updateText();
    }

    /**
     * Takes the text to show, such as "42%".
     */
    public void setPercent(String percent) {
        this.percent = percent == null ? "" : percent;
        updateText();
    }

    private void updateText() {
        if (binding == null) {
            return;
        }
        String text = TextUtils.isEmpty(percent) ? message : (TextUtils.isEmpty(message) ? percent : message + " " + percent);
        binding.txtExecuteTime.setText(TextUtils.isEmpty(text) ? "Please wait..." : text);
    }
}
