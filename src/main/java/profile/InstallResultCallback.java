/*
 * Told of install results by code and data, and separately of profile compression.
 */
package profile;

public interface InstallResultCallback {
    void onResultReceived(int code, Object data);

    void onProfileCompressed();
}
