/*
 * Describes a key to generate: algorithm, size in bytes and output prefix type, all fixed.
 * KeyRegistry reads the first two to create key material.
 */
package keysetproto;

public final class KeyTemplateProto {
    /**
     * A JCE key algorithm such as "AES" or "HmacSHA256".
     */
    public final String keyType;

    public final int keySizeInBytes;

    private final OutputPrefixType outputPrefixType;

    public KeyTemplateProto(String keyType, int keySizeInBytes, OutputPrefixType outputPrefixType) {
        this.keyType = keyType;
        this.keySizeInBytes = keySizeInBytes;
        this.outputPrefixType = outputPrefixType;
    }

    public final OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }
}
