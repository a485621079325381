/*
 * An abstract raw collection; subclasses supply iterator and size, as AbstractCollection requires.
 */
package collections;

import java.util.AbstractCollection;

public abstract class BaseCollection extends AbstractCollection {
}
