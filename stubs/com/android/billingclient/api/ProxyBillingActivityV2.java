// Stand-in for the billing library's proxy activity: only the member this project calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public final class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver externalOfferInformationDialogResultReceiver;
}
