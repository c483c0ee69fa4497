/*
 * Context key whose presence lets nonIntrinsicIntercept walk the stack frames; being its own
 * element, it can be added to a context as it is.
 */
package app.util

import kotlin.coroutines.CoroutineContext

object CoroutineIdKey : CoroutineContext.Key<CoroutineIdKey>, CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = this
}
