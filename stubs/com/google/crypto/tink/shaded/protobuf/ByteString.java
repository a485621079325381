// Stand-in for the protobuf runtime's immutable byte string: only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

public final class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
