/*
 * Peeks through an in-memory byte array without consuming it. peekFully copies from the peek
 * position and moves it forward, advancePeekPosition skips ahead, and resetPeekPosition returns to
 * the start.
 */
package extractor;

import java.io.EOFException;

public final class InputSource {
    private final byte[] data;

    private int peekPosition;

    public InputSource(byte[] data) {
        this.data = data;
    }

    /**
     * Throws EOFException when fewer than length bytes remain; the peek position is then left
     * where it was.
     */
    public final void peekFully(byte[] target, int offset, int length) throws EOFException {
        // With 10 bytes and the position at 8, asking for 3 throws, since 8 + 3 exceeds 10.
        if (peekPosition + length > data.length) {
            throw new EOFException();
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        // The position moves only after the copy succeeds.
        peekPosition += length;
    }

    public final void advancePeekPosition(int length) {
        peekPosition += length;
    }

    public final void resetPeekPosition() {
        peekPosition = 0;
    }
}
