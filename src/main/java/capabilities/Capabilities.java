/*
 * Combines four capability fields into one int; for example, create(4, 8, 0, 0) returns 12.
 */
package capabilities;

public final class Capabilities {
    /** Callers pass each value already in its own bits, so or-ing them packs the four into one int. */
    public static int create(int format, int adaptive, int tunneling, int hardwareAcceleration) {
        return format | adaptive | tunneling | hardwareAcceleration;
    }
}
