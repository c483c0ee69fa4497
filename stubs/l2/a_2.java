/*
 * Stand-in for the lifecycle library's observer of create, start and stop.
 */
package l2;

import t1.c_2;

public interface a_2 {
    void H(c_2 owner);

    void O(c_2 owner);

    void o(c_2 owner);
}
