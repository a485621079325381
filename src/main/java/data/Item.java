/*
 * A final class with no members, used only as a data type.
 */
package data;

public final class Item {
}
