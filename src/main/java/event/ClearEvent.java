/*
 * An event class with no members, told apart only by its type.
 */
package event;

public final class ClearEvent {
}
