// Stand-in for the protobuf runtime's coded output stream: only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

import app.bridge.TaggedBridge;

import java.io.ByteArrayOutputStream;

public final class o_2 extends ByteArrayOutputStream {
    public TaggedBridge a;

    public final void A(byte value) {
        write(value);
    }

    public final void C(k_2 value) {
        K(value.bytes.length);
        writeBytes(value.bytes);
    }

    public final void D(int fieldNumber, int value) {
        J(fieldNumber, 5);
        writeLittleEndian(value, 4);
    }

    public final void F(long value, int fieldNumber) {
        J(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    public final void H(int value) {
        // Widening to long sign-extends, so a negative value takes all ten varint bytes.
        writeVarint(value);
    }

    public final void J(int fieldNumber, int wireType) {
        K(fieldNumber << 3 | wireType);
    }

    public final void K(int value) {
        writeVarint(value & 0xFFFFFFFFL);
    }

    public final void L(long value, int fieldNumber) {
        J(fieldNumber, 0);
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
