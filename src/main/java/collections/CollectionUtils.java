/*
 * Adds each element of an iterable to a collection and returns true if at least one add changed
 * it; duplicates that a set refuses don't count.
 */
package collections;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        boolean changed = false;
        for (Object element : elements) {
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }
}
