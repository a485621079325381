/*
 * Holds a product's type string, fixed at construction.
 */
package billing;

public final class ProductEntry {
    public final String productType;

    public ProductEntry(String productType) {
        this.productType = productType;
    }
}
