/*
 * Holds one int kind, fixed at construction and read through a public field.
 */
package api.builder;

public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
