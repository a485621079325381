/*
 * Tests the TaggedBridge roles that front Play billing and Play services credential calls. Billing
 * tests drive ProxyBillingActivityV2 through onActivityResult and capture whatever reaches its
 * result receiver in the shared sent list. Credential tests send real Parcel transactions to an
 * in-process Binder, which checks the interface token and argument order and then answers through
 * the callback binder. The task result is therefore already set when accept returns.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;

import billing.ProductEntry;

import blockstore.ClearCredentialRequest;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import identity.IdentityCredentialClient;
import identity.IdentityCredentialServiceProxy;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import restore.RestoreCredentialClient;
import restore.RestoreCredentialServiceProxy;

import result.ActivityOutcome;

import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesRolesTest {
    private static final String TAG = "ProxyBillingActivityV2";

    /**
     * Each billing result adds its code and then its extras, so the n-th call's code sits at index
     * 2n and its extras at 2n + 1.
     */
    private final List<Object> sent = new ArrayList<>();

    private ProxyBillingActivityV2 finishBilling(int resultCode, Intent data) {
        ProxyBillingActivityV2 activity = Robolectric.buildActivity(ProxyBillingActivityV2.class).setup().get();
        // Replacing the receiver after setup captures the forwarded result. With a null handler,
        // ResultReceiver runs onReceiveResult on the sending thread, so entries are present once
        // onActivityResult returns.
        activity.externalOfferInformationDialogResultReceiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int code, Bundle extras) {
                sent.add(code);
                sent.add(extras);
            }
        };
        new TaggedBridge(activity, 0).onActivityResult(new ActivityOutcome(resultCode, data));
        return activity;
    }

    @Test
    public void billingResultGoesToReceiverAndActivityFinishes() {
        // RESULT_OK with response code 0 forwards code 0 plus the intent extras, finishes the
        // activity and writes no log.
        Intent data = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("purchase", "p1");
        ProxyBillingActivityV2 activity = finishBilling(Activity.RESULT_OK, data);
        assertEquals(0, sent.get(0));
        assertEquals("p1", ((Bundle) sent.get(1)).getString("purchase"));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag(TAG).isEmpty());
    }

    @Test
    public void billingResultIsLoggedWhenNotOkOrFailed() {
        // A cancelled result, a nonzero response code and missing data are each logged. Without
        // data the forwarded code is 6 and the extras are null. RESULT_OK prints as -1 and
        // RESULT_CANCELED as 0.
        finishBilling(Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 0));
        finishBilling(Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 3));
        ProxyBillingActivityV2 activity = finishBilling(Activity.RESULT_OK, null);
        assertEquals(List.of(0, 3, 6), List.of(sent.get(0), sent.get(2), sent.get(4)));
        assertNull(sent.get(5));
        assertTrue(activity.isFinishing());
        String logs = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
            logs += item.msg + "\n";
        }
        assertTrue(logs.contains("resultCode: 0 and billing's responseCode: 0\n"));
        assertTrue(logs.contains("resultCode: -1 and billing's responseCode: 3\n"));
        assertTrue(logs.contains("resultCode: -1 and billing's responseCode: 6\n"));
    }

    @Test
    public void setProductsNeedsOneProductType() {
        // The (Object) cast picks the constructor. setProducts needs no delegate before it runs.
        TaggedBridge bridge = new TaggedBridge((Object) null, 0);
        assertEquals("Product list cannot be empty.",
                assertThrows(IllegalArgumentException.class, () -> bridge.setProducts(new ArrayList<>())).getMessage());
        // All products must share one type, but "subs" and "play_pass_subs" are accepted together.
        // The accepted list becomes an equal, unmodifiable delegate.
        ArrayList<ProductEntry> mixed = new ArrayList<>(List.of(new ProductEntry("inapp"), new ProductEntry("subs")));
        assertEquals("All products should be of the same product type.",
                assertThrows(IllegalArgumentException.class, () -> bridge.setProducts(mixed)).getMessage());
        ArrayList<ProductEntry> products =
                new ArrayList<>(List.of(new ProductEntry("subs"), new ProductEntry("play_pass_subs")));
        bridge.setProducts(products);
        List<?> delegate = (List<?>) bridge.delegate;
        assertEquals(products, delegate);
        assertThrows(UnsupportedOperationException.class, delegate::clear);
    }

    // The services host: checks what the call wrote, then sends the request back as its answer.
    private static final class Service extends Binder {
        /**
         * Transaction code, flags and the int read before the request, joined by spaces for the
         * tests to compare.
         */
        String seen;

        /**
         * When set, the call is answered with this exception in the reply and the callback is
         * never invoked.
         */
        RuntimeException failure;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IBinder callback;
            Bundle request;
            // The two interfaces order their arguments differently: the identity call sends the
            // callback first, and the restore call sends it last.
            if (code == 1) {
                data.enforceInterface("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                callback = data.readStrongBinder();
                seen = code + " " + flags + " " + data.readInt();
                request = GetCredentialRequest.CREATOR.createFromParcel(data).bundle;
            } else {
                data.enforceInterface(
                        "com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
                seen = code + " " + flags + " " + data.readInt();
                request = ClearCredentialRequest.CREATOR.createFromParcel(data).bundle;
                callback = data.readStrongBinder();
            }
            if (failure != null) {
                reply.writeException(failure);
                return true;
            }
            // The request bundle goes back as the callback's transaction 1, one-way.
            Parcel answer = Parcel.obtain();
            answer.writeBundle(request);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
            answer.recycle();
            // A one-way caller passes no reply parcel, so the write is skipped.
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }

    /**
     * Builds a request bundle whose "id" value lets the echoed answer be recognised.
     */
    private static Bundle id(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        return bundle;
    }

    @Test
    public void getCredentialCompletesWithAnswerOrThrowsServiceException() {
        Service service = new Service();
        TaskSource source = new TaskSource();
        IdentityCredentialClient client = new IdentityCredentialClient(new IdentityCredentialServiceProxy(service));
        TaggedBridge bridge = new TaggedBridge(new GetCredentialRequest(id("g")), 0);
        bridge.accept(client, source);
        // Code 1 with flags 0 is a two-way call, and the task result is the bundle the service
        // echoed.
        assertEquals("1 0 1", service.seen);
        assertEquals("g", ((Bundle) source.task.result).getString("id"));
        // The service's exception travels in the reply and is rethrown from accept with its
        // message.
        service.failure = new IllegalStateException("denied");
        assertEquals("denied",
                assertThrows(IllegalStateException.class, () -> bridge.accept(client, new TaskSource())).getMessage());
    }

    @Test
    public void clearCredentialIsOneWayAndCompletes() {
        Service service = new Service();
        TaskSource source = new TaskSource();
        new TaggedBridge(new ClearCredentialRequest(id("r")), 20)
                .accept(new RestoreCredentialClient(new RestoreCredentialServiceProxy(service)), source);
        // Clear uses transaction 4 and the one-way flag, yet the task result is still set by the
        // time accept returns.
        assertEquals("4 " + IBinder.FLAG_ONEWAY + " 1", service.seen);
        assertEquals("r", ((Bundle) source.task.result).getString("id"));
    }
}
