package extractor;

import java.io.EOFException;

public final class InputSource {
    private final byte[] data;

    private int peekPosition;

    public InputSource(byte[] data) {
        this.data = data;
    }

    /**
     * Throws EOFException without declaring it when fewer than length bytes remain; the peek
     * position is then left where it was.
     */
    public final void peekFully(byte[] target, int offset, int length) {
        if (peekPosition + length > data.length) {
            throw sneakyThrow(new EOFException());
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
    }

    public final void advancePeekPosition(int length) {
        peekPosition += length;
    }

    public final void resetPeekPosition() {
        peekPosition = 0;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
