/*
 * Stand-in for the library's font weight and style reader.
 */
package Z;

public interface m_2 {
    int y(Object item);

    boolean z(Object item);
}
