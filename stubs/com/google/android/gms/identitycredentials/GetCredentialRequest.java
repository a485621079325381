// Stand-in for the identity credentials library's get-credential request: only what this project calls.
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class GetCredentialRequest implements Parcelable {
    public static final Parcelable.Creator<GetCredentialRequest> CREATOR = new Parcelable.Creator<>() {
        @Override
        public GetCredentialRequest createFromParcel(Parcel source) {
            return new GetCredentialRequest(source.readBundle());
        }

        @Override
        public GetCredentialRequest[] newArray(int size) {
            return new GetCredentialRequest[size];
        }
    };

    public final Bundle bundle;

    public GetCredentialRequest(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
