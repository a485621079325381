// Stand-in for the WebView provider's statics boundary interface: nothing of it is called here.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
