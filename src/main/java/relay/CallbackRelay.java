/*
 * A final class with no members, used only as a type.
 */
package relay;

public final class CallbackRelay {
}
