/*
 * Key states: UNKNOWN_STATUS by default, or ENABLED.
 */
package keysetproto;

public enum KeyStatus {
    UNKNOWN_STATUS,
    ENABLED
}
