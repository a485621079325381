/*
 * Pairs a key type name with the key's encoded bytes, stored as given.
 */
package keysetproto;

public final class KeyDataProto {
    public final String keyType;

    public final byte[] value;

    public KeyDataProto(String keyType, byte[] value) {
        this.keyType = keyType;
        this.value = value;
    }
}
