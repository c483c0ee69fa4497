/*
 * Abstract contract pairing intent creation with result parsing; getSynchronousResult checks
 * context through r_2.f, then always returns null.
 */
package contract;

import Y2.r_2;

import android.content.Intent;

import f.t_2;

public abstract class IntentContract {
  public abstract Intent createIntent(t_2 context, Object input);

  public abstract Object parseResult(int resultCode, Intent intent);

  public TaggedHolder getSynchronousResult(t_2 context, Object input) {
    r_2.f(context, "context");
    return null;
  }
}
