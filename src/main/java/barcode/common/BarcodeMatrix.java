/*
 * A class with no members, open to subclassing, used only as a type.
 */
package barcode.common;

public class BarcodeMatrix {
}
