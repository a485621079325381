// Stand-in for the protobuf runtime's internal null check: only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Objects;

public final class Internal {
    public static Object checkNotNull(Object value, String name) {
        return Objects.requireNonNull(value, name);
    }
}
