/*
 * Base for the app's screens that fixes their startup order and shared resources. onCreate sets
 * mContext and the Room database, then calls setBinding, setToolbar, init and setViewListener in
 * that order, so each hook can use what the earlier ones set up, such as the binding made in
 * setBinding. Subclasses share the activity-result launcher and a CompositeDisposable that is
 * disposed when the screen is destroyed.
 */
package com.zalremex.stockinventory.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.BetterActivityResult;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.databinding.ToolbarBinding;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity {

    Activity mContext;
    AppDatabase database;
    /**
     * Registered as a field so registration happens while the activity is being constructed,
     * before it starts, which the Activity Result API requires.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /** Work a screen adds here is disposed when the screen is destroyed. */
    public CompositeDisposable disposable = new CompositeDisposable();

    public abstract void setBinding();

    public abstract void setToolbar();

    public abstract void init();

    public abstract void setViewListener();

    /**
     * isBack adds the back arrow; the title goes into the toolbar's own text view while the action
     * bar's title is hidden, and any failure is only printed so onCreate continues.
     */
    public void setToolbarData(boolean isBack, String title, ToolbarBinding toolbar) {
        try {
            setSupportActionBar(toolbar.toolbar1);
            if (isBack) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                toolbar.toolbar1.setNavigationIcon(R.drawable.ic_back);
            }
            getSupportActionBar().setElevation(0);
            toolbar.toolbarTitle.setText(title);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through onBackPressed, so any back handling a subclass adds
        // also applies to it.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        database = AppDatabase.getAppDatabase(this);
        setBinding();
        setToolbar();
        init();
        setViewListener();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending background results from reaching views of a screen that is
        // being destroyed.
        disposable.dispose();
        super.onDestroy();
    }
}
