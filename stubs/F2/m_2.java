/*
 * Stand-in for a library callback type; only its type is used here.
 */
package F2;

public interface m_2 {
}
