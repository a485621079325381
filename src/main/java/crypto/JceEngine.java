/*
 * Creates Cipher instances by transformation name. It uses the given provider when one is passed
 * and the default provider lookup otherwise.
 */
package crypto;

import engine.EngineProvider;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class JceEngine implements EngineProvider {
    public JceEngine(int kind) {
        // Kind 0, the cipher engine, is the only kind, so it is not kept.
    }

    public final Cipher createInstance(String algorithm, Provider provider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Either lookup throws NoSuchAlgorithmException or NoSuchPaddingException when the chosen
        // source lacks the transformation.
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
}
