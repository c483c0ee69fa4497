/*
 * Checks IntentContract's synchronous-result default through a minimal subclass whose createIntent
 * gives an empty Intent and whose parseResult gives null.
 */
package contract;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentContractTest {
    private final IntentContract contract = new IntentContract() {
        @Override
        public Intent createIntent(f.t_2 context, Object input) {
            return new Intent();
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return null;
        }
    };

    @Test
    public void synchronousResultNeedsAContextAndIsNull() {
        // A null context is expected to throw NullPointerException; with a context the answer is
        // null.
        assertThrows(NullPointerException.class, () -> contract.getSynchronousResult(null, "input"));
        assertNull(contract.getSynchronousResult(new f.t_2(), "input"));
    }
}
