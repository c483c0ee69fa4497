/*
 * Checks that getImpl returns the very ThreadLocalRandom the calling thread gets from current(),
 * compared by reference rather than equality.
 */
package random;

import static org.junit.Assert.assertSame;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadLocalRandomProviderTest {
    @Test
    public void returnsTheThreadsRandom() {
        // Both calls run on the test thread, so any other Random fails assertSame.
        assertSame(ThreadLocalRandom.current(), new ThreadLocalRandomProvider().getImpl());
    }
}
