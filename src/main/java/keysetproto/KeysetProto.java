/*
 * A list of keys plus the id of the primary key, changed through static setters. getKeyList
 * returns the live list, so a caller's edits to it change the keyset itself.
 */
package keysetproto;

import java.util.ArrayList;
import java.util.List;

public final class KeysetProto {
    public int primaryKeyId;

    private final List<KeyProto> keys = new ArrayList<>();

    public static void addKey(KeysetProto keyset, KeyProto key) {
        keyset.keys.add(key);
    }

    public static void setPrimaryKeyId(KeysetProto keyset, int keyId) {
        keyset.primaryKeyId = keyId;
    }

    public final List<KeyProto> getKeyList() {
        return keys;
    }

    public final int getKeyCount() {
        return keys.size();
    }

    public final KeyProto getKey(int index) {
        return keys.get(index);
    }

    // The key list is copied too, so adding a key to the copy leaves this keyset as it is.
    final KeysetProto copy() {
        KeysetProto copy = new KeysetProto();
        copy.primaryKeyId = primaryKeyId;
        // Only the list is new; the KeyProto objects in it are shared with this keyset.
        copy.keys.addAll(keys);
        return copy;
    }
}
