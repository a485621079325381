/*
 * Stores two int bounds as given, with no check on their order.
 */
package ranges;

/**
 * An inclusive range: both first and last belong to it.
 */
public final class Range {
    public final int first;
    public final int last;

    public Range(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
