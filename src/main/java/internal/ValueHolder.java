/*
 * A final class with no members, used only as a type.
 */
package internal;

public final class ValueHolder {
}
