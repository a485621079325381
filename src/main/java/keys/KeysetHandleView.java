/*
 * Wraps a keyset behind a static factory. fromKeyset keeps the given keyset itself, not a copy, so
 * later changes to that keyset show through.
 */
package keys;

import java.security.GeneralSecurityException;

import keysetproto.KeysetProto;

public final class KeysetHandleView {
    public final KeysetProto keyset;

    private KeysetHandleView(KeysetProto keyset) {
        this.keyset = keyset;
    }

    public static KeysetHandleView fromKeyset(KeysetProto keyset) throws GeneralSecurityException {
        return new KeysetHandleView(keyset);
    }
}
