/*
 * Tests the package's top-level helpers under Robolectric, which supplies the Android graphics
 * classes on a plain JVM. The helpers covered are CBC encryption, cycle checks on component specs,
 * coroutine context merging, the walk up coroutine stack frames, awaitClose2, waiting on finished
 * futures, matrix mapping of points and rects, and degree-to-rotation steps. Each test builds its
 * own inputs and fakes: a copyable context element and a few stack frames. It then asserts the
 * results or the exceptions thrown.
 */
package app.util

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import components.ComponentSpec
import components.CycleException
import components.Dependency
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CipherUtilsTest {
    /**
     * Sixteen ASCII bytes, the size of an AES-128 key; the 15-byte case below is cut from it.
     */
    private val key = "0123456789abcdef".toByteArray()

    @Test
    fun cbcRoundTripsAndRefusesAnotherKey() {
        val encrypted = encryptCbc("hello world", key)
        assertEquals("hello world", decryptCbc(encrypted, key))
        // Decrypting with a different 16-byte key is expected to give an empty string, not garbage
        // text or an exception.
        assertEquals("", decryptCbc(encrypted, "fedcba9876543210".toByteArray()))
        // The accented letters, euro sign and dash take more than one byte each in UTF-8, and the
        // text spans several 16-byte blocks, so the round trip checks both.
        val text = "Grüße, señor: ça coûte 5 € — a longer text over several blocks"
        assertEquals(text, decryptCbc(encryptCbc(text, key), key))
        // Two encryptions of the same text must differ, so the ciphertext cannot be derived from
        // text and key alone.
        assertNotEquals(encryptCbc(text, key), encryptCbc(text, key))
    }

    @Test
    fun cbcRefusesBadInput() {
        val encrypted = encryptCbc("hello world", key)
        // Each malformed input gives an empty string: empty ciphertext, a null key, and a 15-byte
        // key that is no valid AES key length.
        assertEquals("", decryptCbc("", key))
        assertEquals("", decryptCbc(encrypted, null))
        assertEquals("", decryptCbc(encrypted, key.copyOf(15)))
        // A 20-byte array is not a whole number of 16-byte blocks; the call is expected to return
        // zero bytes rather than throw.
        assertEquals(0, aesDecrypt(ByteArray(16), ByteArray(20), ByteArray(16)).size)
    }

    private fun spec(type: Class<*>, kind: Int, vararg dependencies: Dependency) =
        ComponentSpec(setOf(type), kind, dependencies.toSet())

    @Test
    fun detectCyclesPassesAnAcyclicGraph() {
        // String needs int through injection 0, which makes an edge, and int needs nothing, so
        // there is no cycle and nothing is thrown.
        detectCycles(arrayListOf(spec(String::class.java, 0, Dependency(Int::class.java, 0, 0)), spec(Int::class.java, 0)))
    }

    @Test
    fun detectCyclesRules() {
        val cycle = assertThrows(CycleException::class.java) {
            detectCycles(arrayListOf(
                spec(String::class.java, 0, Dependency(Int::class.java, 0, 0)),
                spec(Int::class.java, 0, Dependency(String::class.java, 0, 0)),
            ))
        }
        // Class.toString gives "class java.lang.String" for String but only "int" for the
        // primitive int class, and the message must name both.
        assertTrue(cycle.message!!.contains("class java.lang.String") && cycle.message!!.contains("int"))
        // Two kind-0 specs providing the same type are rejected.
        assertThrows(IllegalArgumentException::class.java) {
            detectCycles(arrayListOf(spec(String::class.java, 0), spec(String::class.java, 0)))
        }
        // Kind 1 marks set contributions, so the same type may be provided twice.
        detectCycles(arrayListOf(spec(String::class.java, 1), spec(String::class.java, 1)))
        // This is the same two-way dependency, but the first edge uses injection 1, which adds no
        // graph edge, so the loop is broken.
        detectCycles(arrayListOf(
            spec(String::class.java, 0, Dependency(Int::class.java, 0, 1)),
            spec(Int::class.java, 0, Dependency(String::class.java, 0, 0)),
        ))
    }

    /**
     * The fake shows copying and merging in its name: a child copy appends " copy", and a merge
     * joins both names with "+".
     */
    private class Copyable(val name: String) : CopyableThreadContextElement<Unit> {
        companion object Key : CoroutineContext.Key<Copyable>
        override val key: CoroutineContext.Key<*> get() = Key
        override fun updateThreadContext(context: CoroutineContext) {}
        override fun restoreThreadContext(context: CoroutineContext, oldState: Unit) {}
        override fun copyForChild() = Copyable("$name copy")
        override fun mergeForChild(overwritingElement: CoroutineContext.Element) =
            Copyable("$name+" + (overwritingElement as Copyable).name)
    }

    @Test
    fun mergeContextsCopiesAndMerges() {
        // Without copyable elements the right side wins per key: name b replaces a, and
        // Dispatchers.IO is added.
        val plain = mergeContexts(CoroutineName("a"), CoroutineName("b") + Dispatchers.IO, false)
        assertEquals(CoroutineName("b"), plain[CoroutineName])
        assertSame(Dispatchers.IO, plain[kotlin.coroutines.ContinuationInterceptor])
        // Both sides hold a Copyable under one key, so the left one's mergeForChild is expected to
        // build the single element "l+r"; the fold counts that one element.
        val merged = mergeContexts(Copyable("l"), Copyable("r"), false)
        assertEquals("l+r", merged[Copyable]!!.name)
        assertEquals(1, merged.fold(0) { count, _ -> count + 1 })
        // With the flag true and an empty right side, the left element comes through copyForChild,
        // hence "l copy".
        assertEquals("l copy", mergeContexts(Copyable("l"), EmptyCoroutineContext, true)[Copyable]!!.name)
    }

    @Test
    fun resolveContextJAddsDefaultDispatcherOnlyWhenMissing() {
        // A scope with no dispatcher gets Dispatchers.Default, while a scope holding
        // Dispatchers.IO keeps it.
        assertSame(Dispatchers.Default, CoroutineScope(CoroutineName("a")).resolveContextJ(EmptyCoroutineContext)[kotlin.coroutines.ContinuationInterceptor])
        assertSame(Dispatchers.IO, CoroutineScope(Dispatchers.IO).resolveContextJ(CoroutineName("b"))[kotlin.coroutines.ContinuationInterceptor])
    }

    @Test
    fun awaitDoneReturnsOrThrows() {
        awaitDone(CompletableFuture.completedFuture("done"))
        val pending = CompletableFuture<String>()
        // A pending future makes the call throw instead of blocking, with the future's toString in
        // the message.
        val notDone = assertThrows(IllegalStateException::class.java) { awaitDone(pending) }
        assertEquals("Future was expected to be done: $pending", notDone.message)
        val failure = RuntimeException("boom")
        // A failed future surfaces as ExecutionException wrapping the very same exception.
        val failed = assertThrows(ExecutionException::class.java) {
            awaitDone(CompletableFuture<String>().apply { completeExceptionally(failure) })
        }
        assertSame(failure, failed.cause)
    }

    @Test
    fun mapPointsAndRectThroughMatrix() {
        val points = arrayListOf(PointF(1f, 2f), PointF(3f, 4f))
        mapPoints(points, Matrix().apply { setScale(2f, 2f) })
        assertEquals(listOf(PointF(2f, 4f), PointF(6f, 8f)), points)
        val rect = Rect(1, 2, 5, 4)
        // A 90-degree rotation maps (x, y) to (-y, x), so x 1..5 and y 2..4 become x -4..-2 and y
        // 1..5, which is Rect(-4, 1, -2, 5).
        mapRect(Matrix().apply { setRotate(90f) }, rect)
        assertEquals(Rect(-4, 1, -2, 5), rect)
        val shifted = Rect(0, 0, 10, 10)
        // The shift gives edges -0.5 and 9.5; the expected 0 and 9 match truncation toward zero,
        // not rounding to nearest.
        mapRect(Matrix().apply { setTranslate(-0.5f, 0f) }, shifted)
        assertEquals(Rect(0, 0, 9, 10), shifted)
    }

    private open class Frame(override val callerFrame: CoroutineStackFrame?) : CoroutineStackFrame, Continuation<Unit> {
        override val context: CoroutineContext get() = EmptyCoroutineContext
        override fun resumeWith(result: Result<Unit>) {}
        override fun getStackTraceElement(): StackTraceElement? = null
    }

    /**
     * This frame has no caller and stores the context and old value handed to recover, so a test
     * can tell whether recover was called.
     */
    private class Recoverable : Frame(null), RecoverableFrame {
        var recovered: List<Any?>? = null
        override fun recover(context: CoroutineContext, oldValue: Any?) {
            recovered = listOf(context, oldValue)
        }
    }

    private class Dispatched(callerFrame: CoroutineStackFrame?) : Frame(callerFrame), DispatchedFrame

    @Test
    fun nonIntrinsicInterceptFindsTheRecoverableCaller() {
        val recoverable = Recoverable()
        // The walk goes from the plain frame up to its Recoverable caller and returns it after
        // calling recover.
        assertSame(recoverable, nonIntrinsicIntercept(Frame(recoverable), CoroutineIdKey, "old"))
        // CoroutineIdKey is its own element, so it serves as the whole context here.
        assertEquals(listOf(CoroutineIdKey, "old"), recoverable.recovered)
    }

    @Test
    fun nonIntrinsicInterceptStopsWithoutKeyOrAtDispatchedFrame() {
        val recoverable = Recoverable()
        assertNull(nonIntrinsicIntercept(Frame(recoverable), EmptyCoroutineContext, "old"))
        // A DispatchedFrame between the start and the Recoverable stops the walk, so null comes
        // back and recover is never called.
        assertNull(nonIntrinsicIntercept(Frame(Dispatched(recoverable)), CoroutineIdKey, "old"))
        assertNull(recoverable.recovered)
    }

    @Test
    fun awaitClose2RunsOnCloseAndRefusesNestedCallers() {
        var closed = 0
        var nested: Throwable? = null
        runBlocking {
            // The producer launches a child that closes the channel and then waits in awaitClose2,
            // whose block the close lets run once.
            val channel = produce<Int> {
                launch { close() }
                awaitClose2 { closed++ }
            }
            channel.receiveCatching()
            produce<Int> {
                // Here awaitClose2 runs in a child launched inside the producer rather than in the
                // producer's own body, and it is expected to throw IllegalStateException.
                launch {
                    try {
                        awaitClose2 {}
                    } catch (e: IllegalStateException) {
                        nested = e
                    }
                }
            }
        }
        assertEquals(1, closed)
        assertTrue(nested is IllegalStateException)
    }

    @Test
    fun degreesToRotationMapsRightAngles() {
        // The four right angles map to 0 through 3 in order; 360 and negative angles are rejected
        // rather than wrapped.
        assertEquals(listOf(0, 1, 2, 3), listOf(0, 90, 180, 270).map(::degreesToRotation))
        assertThrows(IllegalArgumentException::class.java) { degreesToRotation(360) }
        assertThrows(IllegalArgumentException::class.java) { degreesToRotation(-90) }
    }
}
