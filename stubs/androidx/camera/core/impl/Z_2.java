/*
 * Stand-in for the camera library's quirks type; only its type is used here.
 */
package androidx.camera.core.impl;

public class Z_2 {
}
