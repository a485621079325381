/*
 * Holds a font file's weight and whether it is italic, both fixed.
 */
package fontres;

public final class FontFileEntry {
    public final int weight;

    public final boolean italic;

    public FontFileEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
