// Stand-in for the identity credentials client's get-credential callback: only what this project calls.
package com.google.android.gms.identitycredentials.internal;

import android.os.Binder;
import android.os.Parcel;

import tasks.TaskSource;

public class InternalIdentityCredentialClient$getCredential$1$callback$1 extends Binder {
    private final TaskSource source;

    public InternalIdentityCredentialClient$getCredential$1$callback$1(TaskSource source) {
        this.source = source;
    }

    // Every transaction is the service's answer: a Bundle that completes the task.
    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.setResult(data.readBundle());
        return true;
    }
}
