// Stand-in for the billing library's result: only the member this project calls.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public final int getResponseCode() {
        return responseCode;
    }
}
