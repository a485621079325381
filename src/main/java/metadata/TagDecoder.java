/*
 * Walks a tag frame by frame from the byte after its 10-byte header. It stops at padding, at the
 * end of the tag, or at a frame too large to fit. The header layout of each frame depends on the
 * major version byte. FrameFilter decides which ids to keep. Kept text frames become trimmed
 * strings and the others raw byte copies, gathered in order into a MetadataBundle.
 */
package metadata;

import id3.FrameFilter;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import media.MetadataBundle;

/**
 * Decodes the frames of an ID3v2.2, 2.3 or 2.4 tag. Unsynchronisation, extended headers and
 * compression are not handled.
 */
public final class TagDecoder {
    // Indexed by a text frame's encoding byte; UTF_16 reads the byte order mark.
    private static final Charset[] TEXT_ENCODINGS = {StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16,
            StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};

    public final FrameFilter frameFilter;

    public TagDecoder(FrameFilter frameFilter) {
        this.frameFilter = frameFilter;
    }

    /** Decodes the frames of the tag in data[0, length), header included. */
    public final MetadataBundle decode(int length, byte[] data) {
        int majorVersion = data[3];
        // Version 2 has 3-character ids and 6-byte frame headers; later versions have 4-character
        // ids and 10-byte headers.
        int idLength = majorVersion == 2 ? 3 : 4;
        int frameHeaderLength = majorVersion == 2 ? 6 : 10;
        List<Map.Entry<String, Object>> frames = new ArrayList<>();
        int position = 10;
        // A zero byte where a frame id would start is padding, which runs to the end of the tag.
        while (position + frameHeaderLength <= length && data[position] != 0) {
            String id = new String(data, position, idLength, StandardCharsets.ISO_8859_1);
            // Version 2 has a plain 3-byte size after the id; 2.4 has a synchsafe 4-byte size and
            // 2.3 a plain one.
            int size = majorVersion == 2 ? readInt(data, position + 3, 3, 8)
                    : readInt(data, position + 4, 4, majorVersion == 4 ? 7 : 8);
            int start = position + frameHeaderLength;
            // A frame that runs past length ends decoding; the frames read before it are still
            // returned.
            if (start + size > length) {
                break;
            }
            if (frameFilter.keeps(id)) {
                Object value;
                if (id.startsWith("T") && !id.equals("TXXX")) {
                    // Skips the encoding byte, so a size of 1 gives an empty string.
                    String text = new String(data, start + 1, size - 1, TEXT_ENCODINGS[data[start]]);
                    int end = text.length();
                    // Strips trailing NUL characters, so "Hi" followed by a terminator yields
                    // "Hi".
                    while (end > 0 && text.charAt(end - 1) == 0) {
                        end--;
                    }
                    value = text.substring(0, end);
                } else {
                    value = Arrays.copyOfRange(data, start, start + size);
                }
                frames.add(new AbstractMap.SimpleImmutableEntry<>(id, value));
            }
            // Frames the filter drops still advance the position past their data.
            position = start + size;
        }
        return new MetadataBundle(frames);
    }

    // Reads count big-endian bytes keeping the low bitsPerByte bits of each: 7 for a synchsafe int.
    private static int readInt(byte[] data, int offset, int count, int bitsPerByte) {
        int value = 0;
        for (int index = offset; index < offset + count; index++) {
            // With 7 bits, the bytes 0x00 0x00 0x02 0x01 give 257; with 8 bits they give 513.
            value = value << bitsPerByte | data[index] & ((1 << bitsPerByte) - 1);
        }
        return value;
    }
}
