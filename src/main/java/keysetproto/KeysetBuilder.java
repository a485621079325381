/*
 * A builder seeded with an empty keyset, duplicated through KeysetProto's copy.
 */
package keysetproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeysetBuilder extends GeneratedMessageLite.Builder {
    public KeysetBuilder() {
        super(new KeysetProto(), message -> ((KeysetProto) message).copy());
    }
}
