/*
 * Stack frame markers that nonIntrinsicIntercept stops at; callers implement them.
 */
package app.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A frame past which the walk up the callers does not go.
 */
interface DispatchedFrame : CoroutineStackFrame

/**
 * A frame that takes back the context and the value it replaced.
 */
interface RecoverableFrame : CoroutineStackFrame {
    fun recover(context: CoroutineContext, oldValue: Any?)
}
