// Stand-in for the protobuf runtime's internal null check: only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Objects;

public final class E_2 {
    public static Object a(Object value, String name) {
        return Objects.requireNonNull(value, name);
    }
}
