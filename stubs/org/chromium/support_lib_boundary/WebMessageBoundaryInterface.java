/*
 * Stand-in for the WebView support library's boundary interface of a web message.
 */
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface {
    String getData();
}
