/*
 * Stand-in for the telemetry client type of the services library; only its type is used here.
 */
package G2;

public interface j_2 {
}
