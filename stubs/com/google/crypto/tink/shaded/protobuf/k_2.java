// Stand-in for the protobuf runtime's immutable byte string: only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

public final class k_2 {
    public final byte[] bytes;

    public k_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
