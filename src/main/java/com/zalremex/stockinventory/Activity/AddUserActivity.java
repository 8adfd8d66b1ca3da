/*
 * Edits one contact-style record that is either passed in as a parcelable "User" extra or created
 * fresh, and saves it to the Room user table when the save menu item passes validation. The bound
 * mUser is the single object the layout, the contact-action buttons and the save step all read
 * from. A phone-book picker can fill the name, phone, email and address fields once READ_CONTACTS
 * is granted, with EasyPermissions routing the grant back to resume the pick. On save the record
 * goes back to the caller as the activity result, and the transactions menu item opens the
 * record's history only for records that already exist.
 */
package com.zalremex.stockinventory.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.databinding.ActivityAddUserBinding;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AddUserActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    ActivityAddUserBinding binding;
    User mUser;
    int type;
    /**
     * Starts true and is cleared only in setBinding when no "User" extra arrives, so it decides
     * between update and insert on save.
     */
    boolean isEdit = true;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_user);
        // Defaults to 1 when the caller sends no "type"; it sets the type of a new record and
        // picks the add_customer title for 1 and add_supplier for any other value.
        type = getIntent().getIntExtra("type", 1);
        // A missing extra means a new record, which gets a blank User carrying the requested type.
        mUser = getIntent().getParcelableExtra("User");
        if (mUser == null) {
            isEdit = false;
            mUser = new User();
            mUser.setType(type);
        }
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, type == 1 ? getString(R.string.add_customer) : getString(R.string.add_supplier), binding.toolbar);
    }

    @Override
    public void init() {
        // The validation in onOptionsItemSelected reads the text fields, while the action buttons
        // and SaveUserDetail read mUser, so both rely on this one bound object.
        binding.setModel(mUser);
    }

    @Override
    public void setViewListener() {

        binding.imgContact.setOnClickListener(view -> {
            // With the permission already held the picker opens at once; otherwise request code
            // 1001 is used, which onPermissionsGranted matches to open the picker after the grant.
            if (isHasPermissions(this, Manifest.permission.READ_CONTACTS)) {
                getContactData();
            } else {
                requestPermissions(this, getString(R.string.contact_permission), 1001, Manifest.permission.READ_CONTACTS);
            }
        });

        binding.imgEmail.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mUser.getEmail())) {
                AppConstants.showSnackBar(this, getString(R.string.no_email));
            } else {
                AppConstants.composeEmail(this, new String[]{mUser.getEmail()}, getString(R.string.app_name));
            }
        });

        binding.imgMessage.setOnClickListener(v -> {
            // The SMS, dial and WhatsApp buttons all need a phone number and show the same
            // snackbar when it is empty.
            if (TextUtils.isEmpty(mUser.getPhoneNumber())) {
                AppConstants.showSnackBar(this, getString(R.string.No_phoneNumber));
            } else {
                AppConstants.sendMessage(this, mUser.getPhoneNumber());
            }
        });

        binding.imgPhoneCall.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mUser.getPhoneNumber())) {
                AppConstants.showSnackBar(this, getString(R.string.No_phoneNumber));
            } else {
                // ACTION_DIAL only opens the dialer with the number filled in; the call is not
                // placed until the user confirms.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mUser.getPhoneNumber())));
            }
        });

        binding.imgMore.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mUser.getPhoneNumber())) {
                AppConstants.showSnackBar(this, getString(R.string.No_phoneNumber));
            } else {
                AppConstants.openWhatsApp(mContext,mUser.getPhoneNumber());
            }
        });
    }

    public void SaveUserDetail() {
        // An existing record is updated in place; a new one first gets a unique id and a creation
        // time in milliseconds so the insert stores both.
        if (isEdit) {
            database.userDao().update(mUser);
        } else {
            mUser.setUserId(AppConstants.getUniqueId());
            mUser.setCreated_date(System.currentTimeMillis());
            database.userDao().insert(mUser);
        }
        // The launching intent is reused as the result so the caller gets the saved object back,
        // including the id assigned to a new record.
        Intent intent = getIntent();
        intent.putExtra("User", mUser);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The transaction item is shown on every screen, and onOptionsItemSelected refuses it for
        // new records.
        menu.findItem(R.id.menu_transaction).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Name is required and phone is optional, but a non-empty phone must pass
            // isValidMobile; for example an empty name shows a snackbar and returns false with
            // nothing saved.
            if (TextUtils.isEmpty(binding.InputEditName.getText().toString())) {
                AppConstants.showSnackBar(this, getString(R.string.EnterNameEntity));
                return false;
            }
            if (!TextUtils.isEmpty(binding.InputEditPhoneNumber.getText().toString())) {
                if (!AppConstants.isValidMobile(binding.InputEditPhoneNumber.getText().toString())) {
                    AppConstants.showSnackBar(this, getString(R.string.EnterValidPhoneNumber));
                    return false;
                }
            }
            SaveUserDetail();
        }
        // A record that was never saved has no transactions, so only records opened in edit mode
        // reach the transactions screen.
        if (item.getItemId() == R.id.menu_transaction) {
            if (!isEdit) {
                AppConstants.showSnackBar(this, mUser.getType() == 1 ? getString(R.string.ThisCustomerHaveNoTransaction)
                        : getString(R.string.ThisSupplierHaveNoTransaction));
                return false;
            }
            Intent intent = new Intent(mContext, UserTransactionsActivity.class);
            intent.putExtra("User", mUser);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    private void getContactData() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The pick result comes back through the base activity's launcher callback, and the fields
        // are filled only for RESULT_OK with data.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    final Uri contactData = result.getData().getData();
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        // The contact _ID is the key for the later phone, email and postal
                        // queries, which read separate ContactsContract tables.
                        String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        binding.InputEditName.setText(TextUtils.isEmpty(id) ? "" : id);

                        String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // HAS_PHONE_NUMBER is read as a string and compared to "1"; only then is
                        // the phone table queried, and only its first row is used.
                        if (hasNumber.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                            phones.moveToFirst();
                            String number1 = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            binding.InputEditPhoneNumber.setText(TextUtils.isEmpty(number1) ? "" : number1);
                            phones.close();
                        }

                        Cursor emails = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                                new String[]{contactId}, null);
                        if (emails != null) {
                            // Only the first email row is used; a contact with no email leaves the
                            // email field unchanged.
                            if (emails.moveToFirst()) {
                                String emailAddress1 = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                                binding.InputEditEmail.setText(TextUtils.isEmpty(emailAddress1) ? "" : emailAddress1);
                            }
                            emails.close();
                        }

                        Cursor addr = getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                                null, ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + "=?", new String[]{contactId}, null);

                        // the last postal address of the contact wins
                        String street = "", city = "", post = "";
                        while (addr.moveToNext()) {
                            street = addr.getString(addr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
                            city = addr.getString(addr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
                            post = addr.getString(addr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
                        }
                        addr.close();

                        // TextUtils.isEmpty also treats null as empty, so a missing column value
                        // becomes "" instead of the text "null"; for example street "12 Main", no
                        // city and postcode "4000" give "12 Main  4000".
                        if (TextUtils.isEmpty(street)) {
                            street = "";
                        }
                        if (TextUtils.isEmpty(city)) {
                            city = "";
                        }
                        if (TextUtils.isEmpty(post)) {
                            post = "";
                        }
                        // The parts are joined with single spaces, so missing parts leave extra
                        // spaces rather than being skipped.
                        binding.InputEditAddress.setText(street + " " + city + " " + post);
                    }
                    cursor.close();
                }
            }
        });
    }

    private boolean isHasPermissions(@NonNull Context context, @NonNull String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    private void requestPermissions(@NonNull Context context, String rationale, int requestCode,
                                    @NonNull String... perms) {
        // The context is cast to Activity, so callers must pass an Activity, as the contact button
        // does with this.
        EasyPermissions.requestPermissions((Activity) context, rationale, requestCode, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AddUserActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1001) {
            getContactData();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial does nothing
        // and the user can tap the contact button again.
        if (EasyPermissions.somePermissionPermanentlyDenied(AddUserActivity.this, perms)) {
            new AppSettingsDialog.Builder(AddUserActivity.this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }
}
