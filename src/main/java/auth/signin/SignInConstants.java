/*
 * Holds the sign-in ClientBuilder, constructed with 11; the scopes built in the static block are
 * not kept.
 */
package auth.signin;

import api.builder.ClientBuilder;

import com.google.android.gms.common.api.Scope;

public abstract class SignInConstants {
    public static final ClientBuilder API = new ClientBuilder(11);

    static {
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
