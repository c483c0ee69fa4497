/*
 * Stand-in for the library's future callback: a result or a failure.
 */
package J;

public interface c_2 {
    void b(Object result);

    void x(Throwable error);
}
