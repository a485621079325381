/*
 * Reads big-endian values from a fixed buffer at a moving position; each read advances the
 * position by the bytes it used.
 */
package mediautil;

public final class ByteReader {
    public final byte[] data;

    private int position;

    public ByteReader(int size) {
        this.data = new byte[size];
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void skipBytes(int count) {
        position += count;
    }

    public final int readUnsignedInt24() {
        // The bytes 0x01 0x02 0x03 give 0x010203, which is 66051; masking with 0xFF stops sign
        // extension.
        int value = (data[position] & 0xFF) << 16 | (data[position + 1] & 0xFF) << 8 | data[position + 2] & 0xFF;
        position += 3;
        return value;
    }

    public final int readSynchSafeInt() {
        int value = 0;
        for (int index = 0; index < 4; index++) {
            // Keeps 7 bits of each of 4 bytes, 28 bits in all; 0x00 0x00 0x02 0x01 gives 2 * 128 +
            // 1 = 257.
            value = value << 7 | data[position++] & 0x7F;
        }
        return value;
    }
}
