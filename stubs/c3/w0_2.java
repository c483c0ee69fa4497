/*
 * Stand-in for the ads measurement service's consent types.
 */
package c3;

public enum w0_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
