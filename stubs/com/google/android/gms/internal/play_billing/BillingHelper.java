// Stand-in for the billing library's internal result helper: only the members this project calls.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class BillingHelper {
    public static BillingResult getBillingResultFromIntent(Intent data, String tag) {
        if (data == null || !data.hasExtra("RESPONSE_CODE")) {
            logWarn(tag, "No response code in the activity result; reporting an error.");
            return new BillingResult(6);
        }
        return new BillingResult(data.getIntExtra("RESPONSE_CODE", 6));
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }
}
