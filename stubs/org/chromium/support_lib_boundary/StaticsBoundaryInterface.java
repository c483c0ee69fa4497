/*
 * Stand-in for the WebView support library's boundary interface; only its type is used here.
 */
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
