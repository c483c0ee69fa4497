/*
 * Stand-in for the services library's task completion source.
 */
package g3;

public final class j_2 {
    public final i1.e_2 a = new i1.e_2();

    /** Completes the task it holds with the result. */
    public void b(Object result) {
        a.i(result);
    }
}
