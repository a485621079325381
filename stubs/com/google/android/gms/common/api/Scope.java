// Stand-in for Play services' OAuth scope: only the constructor this project calls.
package com.google.android.gms.common.api;

public final class Scope {
    public final String uri;
    public final int version;

    public Scope(String uri, int version) {
        this.uri = uri;
        this.version = version;
    }
}
