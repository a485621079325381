/*
 * Output prefix choices; UNKNOWN_PREFIX is KeyProto's default until one is set.
 */
package keysetproto;

public enum OutputPrefixType {
    UNKNOWN_PREFIX,
    TINK,
    RAW
}
