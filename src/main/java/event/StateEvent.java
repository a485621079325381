/*
 * A state event with no members, identified only by its class.
 */
package event;

public final class StateEvent {
}
