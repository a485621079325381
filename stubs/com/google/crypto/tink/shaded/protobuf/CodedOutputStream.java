// Stand-in for the protobuf runtime's coded output stream: only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

import app.bridge.TaggedBridge;

import java.io.ByteArrayOutputStream;

public final class CodedOutputStream extends ByteArrayOutputStream {
    public TaggedBridge wrapper;

    public final void write(byte value) {
        super.write(value);
    }

    public final void writeBytesNoTag(ByteString value) {
        writeUInt32NoTag(value.bytes.length);
        writeBytes(value.bytes);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeLittleEndian(value, 4);
    }

    /**
     * The value comes before the field number here, the reverse of the library's writeFixed64(int
     * fieldNumber, long value).
     */
    public final void writeFixed64(long value, int fieldNumber) {
        writeTag(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    public final void writeInt32NoTag(int value) {
        // Widening to long sign-extends, so a negative value takes all ten varint bytes.
        writeVarint(value);
    }

    public final void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    public final void writeUInt32NoTag(int value) {
        writeVarint(value & 0xFFFFFFFFL);
    }

    /**
     * The argument order is reversed here as well; the library's method is writeUInt64(int
     * fieldNumber, long value).
     */
    public final void writeUInt64(long value, int fieldNumber) {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            write((int) value & 0x7F | 0x80);
            value >>>= 7;
        }
        write((int) value);
    }

    private void writeLittleEndian(long value, int byteCount) {
        for (int index = 0; index < byteCount; index++) {
            write((int) (value >> 8 * index));
        }
    }
}
