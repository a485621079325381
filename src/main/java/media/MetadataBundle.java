/*
 * Stores the given list itself, so callers see TagDecoder's list rather than a copy.
 */
package media;

import java.util.List;
import java.util.Map;

public final class MetadataBundle {
    /** Frame ids with their values, in tag order; a value is a String for text frames, else a byte[]. */
    public final List<Map.Entry<String, Object>> frames;

    public MetadataBundle(List<Map.Entry<String, Object>> frames) {
        this.frames = frames;
    }
}
