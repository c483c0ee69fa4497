/*
 * Stand-in for the services library's task: completed once, with a result or an exception.
 */
package i1;

public final class e_2 {
    public final Object a = new Object();
    public boolean b;
    public Object d;
    public Exception e;

    /** Completes the task with the result under the lock; false when it was already done. */
    public boolean i(Object result) {
        synchronized (a) {
            if (b) {
                return false;
            }
            b = true;
            d = result;
            a.notifyAll();
            g();
            return true;
        }
    }

    /** The completion hook: nothing registers callbacks in this code, so there is none to run. */
    public void g() {
    }
}
