/*
 * Abstract contract pairing intent creation with result parsing; getSynchronousResult checks
 * context through Intrinsics.checkNotNullParameter, then always returns null.
 */
package contract;

import android.content.Intent;

import f.t_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class IntentContract {
  public abstract Intent createIntent(t_2 context, Object input);

  public abstract Object parseResult(int resultCode, Intent intent);

  public TaggedHolder getSynchronousResult(t_2 context, Object input) {
    Intrinsics.checkNotNullParameter(context, "context");
    return null;
  }
}
