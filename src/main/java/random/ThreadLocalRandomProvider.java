/*
 * Returns the calling thread's ThreadLocalRandom from a(), after passing it to r_2.e with a label.
 */
package random;

import Y2.r_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends g6.a_2 {
    @Override // g6.a_2
    public final Random a() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        r_2.e(current, "current(...)");
        return current;
    }
}
