/*
 * Exercises the TaggedBridge roles from the media stack under Robolectric: ID3 peeking over an
 * InputSource, image format support by MIME type and SDK level, audio sink error delivery, and
 * stream error reporting. The tags are built by hand in byte arrays, so after each peek the next
 * peeked byte shows exactly where the peek position was left.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import extractor.InputSource;

import id3.FrameFilter;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import media.MetadataBundle;
import media.TrackFormat;

import mediautil.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import renderer.AudioRenderer;

import source.LoadingStream;
import source.StreamLoadException;

import util.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class MediaRolesTest {
    // Writes an ID3v2.4 tag of tagLength bytes at offset holding one UTF-8 TIT2 frame.
    private static void writeTag(byte[] data, int offset, int tagLength, String title) {
        byte[] text = title.getBytes(StandardCharsets.UTF_8);
        // Frame layout: a four-byte id, a four-byte size with only its low byte set (text length
        // plus the encoding byte), two flag bytes, the encoding byte 3, then the text. A long
        // title would overflow that single size byte.
        byte[] frame = new byte[11 + text.length];
        System.arraycopy("TIT2".getBytes(StandardCharsets.ISO_8859_1), 0, frame, 0, 4);
        frame[7] = (byte) (text.length + 1);
        frame[10] = 3;
        System.arraycopy(text, 0, frame, 11, text.length);
        // The tag size leaves out the 10-byte header and is stored seven bits per byte, with only
        // the last two bytes set, so it must be below 16384. For 1010: size 1000 gives bytes 7 and
        // 104, and 7 * 128 + 104 = 1000.
        int size = tagLength - 10;
        byte[] header = {'I', 'D', '3', 4, 0, 0, 0, 0, (byte) (size >> 7), (byte) (size & 0x7F)};
        System.arraycopy(header, 0, data, offset, 10);
        System.arraycopy(frame, 0, data, offset + 10, frame.length);
    }

    private static MetadataBundle peek(InputSource input) throws EOFException {
        // Every peek uses a fresh bridge and filter, so nothing carries over between calls.
        return new TaggedBridge(12, 0).peekId3Data(input, new FrameFilter(12));
    }

    private static byte nextPeekedByte(InputSource input) throws EOFException {
        byte[] next = new byte[1];
        input.peekFully(next, 0, 1);
        return next[0];
    }

    @Test
    public void peekId3DataDecodesFirstTagAndSkipsAllTags() throws EOFException {
        // The tags fill bytes 0–1009 and 1010–1219, zero-padded after their frames. Byte 1220 must
        // be the next one peeked, which proves both tags were skipped even though only the first
        // was decoded.
        byte[] data = new byte[1225];
        writeTag(data, 0, 1010, "First");
        writeTag(data, 1010, 210, "Second");
        data[1220] = 42;
        InputSource input = new InputSource(data);
        MetadataBundle bundle = peek(input);
        assertEquals(1, bundle.frames.size());
        assertEquals("TIT2", bundle.frames.get(0).getKey());
        assertEquals("First", bundle.frames.get(0).getValue());
        assertEquals(42, nextPeekedByte(input));

        // Without an ID3 header the result is null and the peek position stays on the first byte.
        InputSource untagged = new InputSource("no tag here at all".getBytes(StandardCharsets.ISO_8859_1));
        assertNull(peek(untagged));
        assertEquals('n', nextPeekedByte(untagged));

        // Three bytes are too few for the 10-byte header, and peeking returns null here instead of
        // throwing EOFException.
        assertNull(peek(new InputSource(new byte[] {'I', 'D', '3'})));
    }

    @Test
    public void supportsFormatByMimeTypeAndSdk() {
        TaggedBridge factory = new TaggedBridge();
        // At the default SDK level, png and avif both give 4 and gif gives 1. A non-image MIME
        // type and a null MIME type both give 0.
        assertEquals(4, factory.supportsFormat(new TrackFormat("image/png")));
        assertEquals(4, factory.supportsFormat(new TrackFormat("image/avif")));
        assertEquals(1, factory.supportsFormat(new TrackFormat("image/gif")));
        assertEquals(0, factory.supportsFormat(new TrackFormat("video/mp4")));
        assertEquals(0, factory.supportsFormat(new TrackFormat(null)));
        // Platform.sdkInt is static and shared, so it is restored in finally even when the
        // assertion fails. At SDK 33, avif drops to 1.
        int sdkInt = Platform.sdkInt;
        Platform.sdkInt = 33;
        try {
            assertEquals(1, factory.supportsFormat(new TrackFormat("image/avif")));
        } finally {
            Platform.sdkInt = sdkInt;
        }
    }

    @Test
    public void onAudioSinkErrorNotifiesListenerOnHandlerLooper() {
        List<Exception> errors = new ArrayList<>();
        List<Looper> loopers = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        Exception error = new Exception("sink");
        // The listener is not called inline. The error is posted to the handler and arrives only
        // after the main looper idles, on that handler's looper.
        new TaggedBridge(new AudioRenderer(new EventDispatcher(handler, received -> {
            errors.add(received);
            loopers.add(Looper.myLooper());
        }))).onAudioSinkError(error);
        assertTrue(errors.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertSame(error, errors.get(0));
        assertSame(handler.getLooper(), loopers.get(0));

        errors.clear();
        ShadowLog.clear();
        // With no handler nothing is delivered, and the error is logged under
        // MediaCodecAudioRenderer instead. ShadowLog is cleared first so that get(0) is this
        // entry.
        new TaggedBridge(new AudioRenderer(new EventDispatcher(null, errors::add))).onAudioSinkError(error);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(errors.isEmpty());
        assertSame(error, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").get(0).throwable);
    }

    @Test
    public void maybeThrowErrorPrefersLoaderErrorThenFatalError() {
        IOException loaderError = new IOException("loader");
        StreamLoadException fatalError = new StreamLoadException("fatal");
        // A loader error wins over the stored fatal error. With a quiet loader, the fatal error is
        // thrown. With neither, maybeThrowError returns normally.
        LoadingStream failingLoader = new LoadingStream(() -> {
            throw loaderError;
        }, fatalError);
        assertSame(loaderError, assertThrows(IOException.class,
                () -> new TaggedBridge(failingLoader, 0).maybeThrowError()));
        LoadingStream fatal = new LoadingStream(() -> { }, fatalError);
        assertSame(fatalError, assertThrows(IOException.class, () -> new TaggedBridge(fatal, 0).maybeThrowError()));
        new TaggedBridge(new LoadingStream(() -> { }, null), 0).maybeThrowError();
    }
}
