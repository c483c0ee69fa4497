/*
 * Stand-in for the Kotlin runtime's platform random source.
 */
package g6;

import java.util.Random;

public abstract class a_2 {
    public abstract Random a();
}
