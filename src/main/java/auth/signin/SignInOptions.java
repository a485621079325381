/*
 * An options singleton with no fields. equals accepts only SignInOptions instances, and its result
 * depends on no field, so all instances compare alike.
 */
package auth.signin;

import api.ApiOptions;

import common.Objects;

import java.util.Arrays;

public final class SignInOptions implements ApiOptions {
    public static final SignInOptions INSTANCE = new SignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        boolean matched = false;
        if (Objects.equal(null, null)) {
            if (Objects.equal(null, null)) {
                if (Objects.equal(null, null)) {
                    matched = true;
                }
                if (matched && Objects.equal(null, null) && Objects.equal(null, null)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array is constant, so every instance gets the same hash, in line with equals reading
        // no fields.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
