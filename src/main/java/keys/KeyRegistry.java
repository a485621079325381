/*
 * Generates fresh key material from a template. A KeyGenerator for the template's algorithm
 * produces the key, and its encoded bytes become the key data.
 */
package keys;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;

import keysetproto.KeyDataProto;
import keysetproto.KeyTemplateProto;

public final class KeyRegistry {
    public static KeyDataProto newKeyData(KeyTemplateProto template) throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance(template.keyType);
        // Template sizes are in bytes while init takes bits, so a 16-byte template gives a 128-bit
        // key.
        generator.init(template.keySizeInBytes * 8);
        return new KeyDataProto(template.keyType, generator.generateKey().getEncoded());
    }
}
