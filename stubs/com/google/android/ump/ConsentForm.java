// Stand-in for Google UMP consent SDK's com.google.android.ump.ConsentForm (no consent SDK in this build).
package com.google.android.ump;

import android.app.Activity;

/** A consent form. None is ever available in this build (consent is not required). */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
