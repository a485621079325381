/*
 * A final class with no members, used only as a type.
 */
package fragment;

public final class TransitionInfo {
}
