// Stand-in for the restore credential client's clear callback: it answers as the get-credential one does.
package com.google.android.gms.auth.blockstore.restorecredential.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.identitycredentials.internal.InternalIdentityCredentialClient$getCredential$1$callback$1;

import tasks.TaskSource;

public final class InternalRestoreCredentialClient$clearRestoreCredential$1$callback$1
        extends InternalIdentityCredentialClient$getCredential$1$callback$1 implements IInterface {
    public InternalRestoreCredentialClient$clearRestoreCredential$1$callback$1(TaskSource source) {
        super(source);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
