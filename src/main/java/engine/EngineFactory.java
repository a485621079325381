/*
 * Returns an engine object for an algorithm name, or throws the declared exceptions.
 */
package engine;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface EngineFactory {
    Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
