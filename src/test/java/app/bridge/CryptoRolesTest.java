/*
 * Checks the TaggedBridge roles built on Tink's shaded protobuf and keyset types: protobuf field
 * writers, keyset management and a JCE cipher factory. Each writer check runs one call through a
 * fresh CodedOutputStream and compares the hex of the bytes produced. The expected strings are
 * therefore protobuf wire encodings: a tag of field number shifted left three bits OR the wire
 * type, then the payload. Keyset checks drive a KeysetBuilder directly and read its instance to
 * see what the bridge changed.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Schema;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import keys.KeysetHandleView;

import keysetproto.KeyProto;
import keysetproto.KeyStatus;
import keysetproto.KeyTemplateProto;
import keysetproto.KeysetBuilder;
import keysetproto.KeysetProto;
import keysetproto.OutputPrefixType;

import org.junit.Test;

public final class CryptoRolesTest {
    /**
     * Template for added keys: key type AES, 16 as size, so each added key carries 16 bytes of key
     * data, and a TINK output prefix.
     */
    private static final KeyTemplateProto AES_128 = new KeyTemplateProto("AES", 16, OutputPrefixType.TINK);

    /**
     * Runs one write against a new stream and returns its bytes as lowercase hex, so every
     * expectation starts from an empty buffer.
     */
    private static String written(Consumer<TaggedBridge> write) {
        CodedOutputStream output = new CodedOutputStream();
        write.accept(new TaggedBridge(output));
        return HexFormat.of().formatHex(output.toByteArray());
    }

    @Test
    public void scalarWritersGiveWireBytes() {
        // Field 1 as a varint gives tag 08. sint32 zigzag-encodes -1 as 1, while int32 on the next
        // line sign-extends -1 to ten varint bytes.
        assertEquals("0801", written(writer -> writer.writeSInt32(1, -1)));
        assertEquals("08ffffffffffffffffff01", written(writer -> writer.writeInt32(1, -1)));
        assertEquals("1001", written(writer -> writer.writeBool(2, true)));
        assertEquals("1a020102", written(writer -> writer.writeBytes(3, new ByteString(new byte[] {1, 2}))));
        // Fixed-width fields are little-endian: 0x04030201 is written as 01 02 03 04 after tag 25,
        // which is field 4 with wire type 5.
        assertEquals("2501020304", written(writer -> writer.writeFixed32(4, 0x04030201)));
        // writeFixed64, writeFloat, writeUInt64 and writeSInt64 take the value first and the field
        // number second. Here field 5 with wire type 1 gives tag 29, and MIN_VALUE + 1 is written
        // as 01 ... 80.
        assertEquals("290100000000000080", written(writer -> writer.writeFixed64(Long.MIN_VALUE + 1, 5)));
        assertEquals("31000000000000f03f", written(writer -> writer.writeDouble(6, 1.0)));
        assertEquals("3d0000803f", written(writer -> writer.writeFloat(1.0f, 7)));
        // uint32 reads -1 as 0xFFFFFFFF, which takes five varint bytes. sint64 zigzag maps -2 to
        // 3, and enum 300 becomes the varint ac 02.
        assertEquals("40ffffffff0f", written(writer -> writer.writeUInt32(8, -1)));
        assertEquals("48ffffffffffffffffff01", written(writer -> writer.writeUInt64(-1L, 9)));
        assertEquals("5003", written(writer -> writer.writeSInt64(-2L, 10)));
        assertEquals("58ac02", written(writer -> writer.writeEnum(11, 300)));
    }

    @Test
    public void messageAndGroupWrapTheSchemaBody() {
        // The body is field 1 with varint 150, encoded as 08 96 01. writeMessage prefixes tag 12
        // and length 03. writeGroup brackets the body with start tag 1b and end tag 1c for field
        // 3.
        Schema schema = (message, writer) -> writer.writeUInt32(1, 150);
        AbstractMessageLite message = new AbstractMessageLite() {
        };
        assertEquals("1203089601", written(writer -> writer.writeMessage(2, schema, message)));
        assertEquals("1b0896011c", written(writer -> writer.writeGroup(3, schema, message)));
    }

    @Test
    public void addKeySetPrimaryAndHandle() throws GeneralSecurityException {
        KeysetBuilder builder = new KeysetBuilder();
        // The keyset methods do not read the kind.
        TaggedBridge manager = new TaggedBridge(builder, 0);
        // A newly added key is enabled, holds 16 bytes of key data taken from the template, and
        // can be found by its id.
        manager.addKey(AES_128);
        KeyProto key = ((KeysetProto) builder.instance).getKey(0);
        assertEquals(KeyStatus.ENABLED, key.getStatus());
        assertEquals(16, key.keyData.value.length);
        assertTrue(manager.hasKeyId(key.getKeyId()));

        manager.setPrimary(key.getKeyId());
        assertEquals(key.getKeyId(), ((KeysetProto) builder.instance).primaryKeyId);

        // The handle keeps the keyset as it was when taken: the key added afterwards shows up in
        // the builder (2 keys) but not in the handle (1).
        KeysetHandleView handle = manager.getKeysetHandle();
        manager.addKey(AES_128);
        assertEquals(1, handle.keyset.getKeyCount());
        assertEquals(2, ((KeysetProto) builder.instance).getKeyCount());
    }

    @Test
    public void rejectsUnusableKeysAndTemplates() {
        // Key 7 is built with only its id set, so its status is not enabled. Id 8 is absent, which
        // gives the not-found message instead.
        GeneratedMessageLite.Builder keyBuilder = KeyProto.newBuilder();
        KeyProto.setKeyId((KeyProto) keyBuilder.instance, 7);
        KeysetBuilder builder = new KeysetBuilder();
        KeysetProto.addKey((KeysetProto) builder.instance, (KeyProto) keyBuilder.build());
        TaggedBridge manager = new TaggedBridge(builder, 0);

        assertEquals("key not found: 8",
                assertThrows(GeneralSecurityException.class, () -> manager.setPrimary(8)).getMessage());
        assertEquals("cannot set key as primary because it's not enabled: 7",
                assertThrows(GeneralSecurityException.class, () -> manager.setPrimary(7)).getMessage());
        KeyTemplateProto noPrefix = new KeyTemplateProto("AES", 16, OutputPrefixType.UNKNOWN_PREFIX);
        assertEquals("unknown output prefix type",
                assertThrows(GeneralSecurityException.class, () -> manager.addKey(noPrefix)).getMessage());
        KeyTemplateProto unknown = new KeyTemplateProto("NoSuchKeyType", 16, OutputPrefixType.TINK);
        // A key type name that has no registered manager surfaces as NoSuchAlgorithmException.
        assertThrows(NoSuchAlgorithmException.class, () -> manager.addKey(unknown));
    }

    @Test
    public void jceEngineMakesCiphers() throws Exception {
        // getInstance returns a javax.crypto Cipher for a JCE transformation name. Sealing and
        // then opening with the same key and nonce must give back the plaintext, and an unknown
        // name throws NoSuchAlgorithmException.
        TaggedBridge engine = new TaggedBridge(11, 0);
        Cipher cipher = (Cipher) engine.getInstance("AES/GCM/NoPadding");
        SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
        GCMParameterSpec nonce = new GCMParameterSpec(128, new byte[12]);
        cipher.init(Cipher.ENCRYPT_MODE, key, nonce);
        byte[] sealed = cipher.doFinal(new byte[] {1, 2, 3});
        cipher.init(Cipher.DECRYPT_MODE, key, nonce);
        assertArrayEquals(new byte[] {1, 2, 3}, cipher.doFinal(sealed));

        assertThrows(NoSuchAlgorithmException.class, () -> engine.getInstance("NoSuchCipher"));
    }
}
