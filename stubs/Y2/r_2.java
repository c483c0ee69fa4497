/*
 * Stand-in for the Kotlin runtime's null checks on values handed to Java code.
 */
package Y2;

public final class r_2 {
    /** Throws NullPointerException naming the expression when the value it gave is null. */
    public static void e(Object value, String label) {
        if (value == null) {
            throw new NullPointerException(label + " must not be null");
        }
    }

    /** Throws NullPointerException naming the parameter when its value is null. */
    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
