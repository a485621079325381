/*
 * One key entry of a keyset: its key data, id, status and output prefix type. The static setters
 * write fields directly. newBuilder hands a GeneratedMessageLite builder an empty key together
 * with copy as the function that duplicates it.
 */
package keysetproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyProto {
    public KeyDataProto keyData;

    /**
     * Prefix type and status start at their UNKNOWN values until a setter changes them.
     */
    public OutputPrefixType outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;

    private int keyId;

    private KeyStatus status = KeyStatus.UNKNOWN_STATUS;

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new KeyProto(), message -> ((KeyProto) message).copy());
    }

    public static void setKeyData(KeyProto key, KeyDataProto keyData) {
        key.keyData = keyData;
    }

    public static void setKeyId(KeyProto key, int keyId) {
        key.keyId = keyId;
    }

    /**
     * ENABLED is the only status a setter can assign.
     */
    public static void setEnabled(KeyProto key) {
        key.status = KeyStatus.ENABLED;
    }

    public static void setOutputPrefixType(KeyProto key, OutputPrefixType outputPrefixType) {
        key.outputPrefixType = outputPrefixType;
    }

    public final int getKeyId() {
        return keyId;
    }

    public final KeyStatus getStatus() {
        return status;
    }

    final KeyProto copy() {
        KeyProto copy = new KeyProto();
        // The copy shares the same KeyDataProto object, and so its byte array, with this key.
        copy.keyData = keyData;
        copy.outputPrefixType = outputPrefixType;
        copy.keyId = keyId;
        copy.status = status;
        return copy;
    }
}
