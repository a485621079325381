/*
 * Reads the weight and the italic flag from an untyped font object.
 */
package typeface;

public interface FontStyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
