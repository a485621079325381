/*
 * Scheduling flags, of which DEVICE_IDLE is the only one.
 */
package scheduling;

public enum Flag {
    DEVICE_IDLE
}
