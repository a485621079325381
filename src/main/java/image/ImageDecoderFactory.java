/*
 * Answers with an int for each track format it is asked about.
 */
package image;

import media.TrackFormat;

public interface ImageDecoderFactory {
    int supportsFormat(TrackFormat format);
}
