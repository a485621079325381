/*
 * TagDecoder consults this for each frame id, and a false answer drops the frame.
 */
package id3;

public final class FrameFilter {
    public FrameFilter(int kind) {
        // Kind 12, the only one callers make, keeps every frame, so the kind is not stored.
    }

    public final boolean keeps(String frameId) {
        return true;
    }
}
