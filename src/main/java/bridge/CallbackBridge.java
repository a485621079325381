/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package bridge;

public final class CallbackBridge {
}
