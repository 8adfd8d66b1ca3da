/*
 * Reads or creates a GoodsGroup in setBinding and binds it to the form. On save it copies the
 * name, barcode and minimum quantity from the fields, settles the picture and writes the row
 * through the group DAO. A picked or removed picture lives only in pickedImageUri and
 * isImageChanged until save; only then is the old file deleted and the new one written to the
 * image folder. The barcode field can be filled from FullScreenScannerActivity once the camera
 * permission is held, and EasyPermissions routes a later grant back to the scanner.
 */
package com.zalremex.stockinventory.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.GoodsGroup;
import com.zalremex.stockinventory.databinding.ActivityAddGroupBinding;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Adds a goods group under "parentId" (null or empty for the top level), or edits the GoodsGroup
 * passed as "Group". The saved group goes back to the caller under "Group" with RESULT_OK.
 */
public class AddGroupActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    ActivityAddGroupBinding binding;
    GoodsGroup mGroup;
    /**
     * Starts true. setBinding clears it when no "Group" extra arrived, and it then picks the
     * title, the form of the name check, and insert versus update.
     */
    boolean isEdit = true;
    /**
     * A picked picture not yet written to the Images folder; it is saved only with the group.
     */
    Uri pickedImageUri;
    /**
     * True when the group's stored picture is to be replaced or removed on save.
     */
    boolean isImageChanged = false;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_group);
        mGroup = getIntent().getParcelableExtra("Group");
        if (mGroup == null) {
            isEdit = false;
            mGroup = new GoodsGroup();
            String parentId = getIntent().getStringExtra("parentId");
            // An empty or missing parent id becomes null, so a top-level group never stores an
            // empty string as its parent.
            mGroup.setParentGroupId(TextUtils.isEmpty(parentId) ? null : parentId);
        }
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, isEdit ? getString(R.string.edit_group) : getString(R.string.add_group), binding.toolbar);
    }

    @Override
    public void init() {
        binding.setModel(mGroup);
        // Draws the stored picture of an edited group, or hides the frame when the group has none.
        showImage();
    }

    @Override
    public void setViewListener() {
        binding.imgBarcode.setOnClickListener(v -> {
            // Without the camera permission it is requested under ZBAR_CAMERA_PERMISSION, and
            // onPermissionsGranted then opens the scanner.
            if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) {
                openScanner();
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.scanner_permission), Constant.ZBAR_CAMERA_PERMISSION, Manifest.permission.CAMERA);
            }
        });

        binding.fabGallery.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activityLauncher.launch(Intent.createChooser(intent, getString(R.string.select_image)), result -> {
                // Cancelling the picker, or getting a result with no Uri, leaves the current
                // picture and both flags untouched.
                if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    pickedImageUri = result.getData().getData();
                    isImageChanged = true;
                    showImage();
                }
            });
        });

        binding.imgDelete.setOnClickListener(v -> {
            // Removing clears any pending pick and sets isImageChanged, so showImage hides the
            // stored picture too and saveGroup deletes its file.
            pickedImageUri = null;
            isImageChanged = true;
            showImage();
        });
    }

    private void openScanner() {
        activityLauncher.launch(new Intent(mContext, FullScreenScannerActivity.class), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                String barcode = result.getData().getStringExtra("barcode");
                // An empty scan result keeps whatever the barcode field already holds.
                if (!TextUtils.isEmpty(barcode)) {
                    binding.InputEditGroupBarcode.setText(barcode);
                }
            }
        });
    }

    /**
     * Shows the picked picture, else the stored one unless it was removed; hides the frame when
     * there is none.
     */
    private void showImage() {
        if (pickedImageUri != null) {
            binding.mcvGroupImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(pickedImageUri).into(binding.imgGroup);
        } else if (!isImageChanged && !TextUtils.isEmpty(mGroup.getGroupImage())) {
            binding.mcvGroupImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(AppConstants.getImageFolder() + "/" + mGroup.getGroupImage()).into(binding.imgGroup);
        } else {
            binding.mcvGroupImage.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            saveGroup();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The name is required and, with the unique-group setting on, must not be used by another
     * group. The minimum quantity is read from its field; an empty field stores 0.
     */
    public void saveGroup() {
        String name = binding.InputEditGroupName.getText() == null ? "" : binding.InputEditGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            AppConstants.showSnackBar(this, getString(R.string.EnterNameEntity));
            return;
        }
        if (AppPref.getUniqueGroupName()) {
            // An edit also passes the group's own id to the count query; a new group is checked by
            // name alone.
            int count = isEdit ? database.groupDao().isValidGroupName(name, mGroup.getGroupId()) : database.groupDao().isValidGroupName(name);
            if (count > 0) {
                AppConstants.showSnackBar(this, getString(R.string.group_name_exists));
                return;
            }
        }
        double miniQuantity = 0;
        if (AppPref.getMiniQuantityEnable()) {
            // Grouping commas are removed before the number check, so "1,250" becomes 1250; a
            // blank field leaves 0.
            String mini = binding.InputEditMiniQuantity.getText() == null ? "" : binding.InputEditMiniQuantity.getText().toString().trim().replace(",", "");
            if (!TextUtils.isEmpty(mini)) {
                if (!AppConstants.isNumeric(mini)) {
                    AppConstants.showSnackBar(this, getString(R.string.EnterValidQuantity));
                    return;
                }
                miniQuantity = Double.parseDouble(mini);
            }
        } else {
            // With the minimum-quantity setting off, the field is ignored and the group keeps the
            // value it already has.
            miniQuantity = mGroup.getGroupMiniQuantity();
        }
        String barcode = binding.InputEditGroupBarcode.getText() == null ? "" : binding.InputEditGroupBarcode.getText().toString().trim();

        mGroup.setGroupName(name);
        mGroup.setGroupBarcode(barcode);
        mGroup.setGroupMiniQuantity(miniQuantity);

        if (isImageChanged) {
            // The old picture's file is deleted and the name cleared first, so removing a picture
            // without picking another leaves the group with an empty image name.
            AppConstants.DeleteImageFile(mGroup.getGroupImage());
            mGroup.setGroupImage("");
            if (pickedImageUri != null) {
                // The new file name is the current time in milliseconds plus ".jpg", and the
                // picture is written under that name before the group stores it.
                String imageName = System.currentTimeMillis() + ".jpg";
                AppConstants.saveImageFile(pickedImageUri, imageName);
                mGroup.setGroupImage(imageName);
            }
        }

        if (isEdit) {
            database.groupDao().update(mGroup);
        } else {
            // The id is assigned only for a new group, just before insert.
            mGroup.setGroupId(AppConstants.getUniqueId());
            database.groupDao().insert(mGroup);
        }
        // Sets the shared static flag REFRESH_GOODS_AMOUNT; nothing in this screen clears it.
        Constant.REFRESH_GOODS_AMOUNT = true;
        // The launching intent is reused for the result, so its own extras, such as "parentId", go
        // back along with "Group".
        Intent intent = getIntent();
        intent.putExtra("Group", mGroup);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == Constant.ZBAR_CAMERA_PERMISSION) {
            openScanner();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The app-settings dialog is offered only when a permission was permanently denied; a
        // plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
