/*
 * Treats a MIME type as an image when it starts with image/; a null argument throws
 * NullPointerException.
 */
package media;

public final class MimeTypes {
    public static boolean isImage(String mimeType) {
        return mimeType.startsWith("image/");
    }
}
