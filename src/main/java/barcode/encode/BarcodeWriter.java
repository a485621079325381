/*
 * Turns text into a BarcodeMatrix for a given format, width, height and hints map.
 */
package barcode.encode;

import barcode.common.BarcodeMatrix;

import java.util.Map;

public interface BarcodeWriter {
    BarcodeMatrix encode(String text, int format, int width, int height, Map hints);
}
