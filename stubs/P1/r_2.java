/*
 * Stand-in for the services library's remote call on a client.
 */
package P1;

public interface r_2 {
    void e(G2.j_2 client, Object source);
}
