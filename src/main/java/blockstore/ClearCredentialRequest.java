/*
 * Carries one Bundle across Binder as a Parcelable. writeToParcel writes only the bundle, and
 * CREATOR rebuilds the request by reading a single bundle back, so both sides must keep that
 * one-bundle layout.
 */
package blockstore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ClearCredentialRequest implements Parcelable {
    public static final Parcelable.Creator<ClearCredentialRequest> CREATOR = new Parcelable.Creator<>() {
        @Override
        public ClearCredentialRequest createFromParcel(Parcel source) {
            return new ClearCredentialRequest(source.readBundle());
        }

        @Override
        public ClearCredentialRequest[] newArray(int size) {
            return new ClearCredentialRequest[size];
        }
    };

    public final Bundle bundle;

    public ClearCredentialRequest(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final int describeContents() {
        // Returns 0, declaring no file descriptors among the parcelled contents.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
