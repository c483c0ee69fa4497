/*
 * Stand-in for the services library's binder client.
 */
package G2;

public abstract class e_2 implements j_2 {
    /** The service interface over the client's binder. */
    public abstract Object o();
}
