/*
 * Holds standalone helpers: AES-CBC encryption and decryption of strings whose hex ciphertext
 * carries its random IV spliced into fixed positions, a cycle check over a component dependency
 * graph, coroutine context merging for copyable thread-context elements, a wait on an already
 * finished future, point and rect mapping through a graphics matrix, and a walk up coroutine stack
 * frames. encryptCbc and decryptCbc mirror each other. encryptCbc hex-encodes the output of
 * aesEncrypt and the IV and interleaves them, while decryptCbc pulls the same slices apart again
 * before calling aesDecrypt. resolveContextJ builds on mergeContexts, and the remaining helpers
 * stand alone.
 */
package app.util

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.view.Surface
import components.ComponentSpec
import components.CycleException
import components.GraphNode
import components.ProviderKey
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.resume
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import security.RandomBytes

/**
 * Top-level mutable field, exposed to Java as a static field through JvmField; it starts as null.
 */
@JvmField
var sharedState: SharedState? = null

/**
 * Suspends until the producer's channel is closed, then runs onClose; because onClose sits in
 * finally, it also runs when the wait is cancelled.
 */
suspend fun ProducerScope<*>.awaitClose2(onClose: () -> Unit) {
    // Requires the caller's Job to be this producer scope itself, so a call from a nested
    // coroutine throws IllegalStateException.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        // The close handler resumes the suspended continuation, which ends the wait.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        onClose()
    }
}

/**
 * Maps a right angle in degrees to a quarter-turn index from 0 to 3, so 270 gives 3; any other
 * value, including 360 or a negative angle, throws.
 */
fun degreesToRotation(degrees: Int): Int = when (degrees) {
    0 -> Surface.ROTATION_0
    90 -> Surface.ROTATION_90
    180 -> Surface.ROTATION_180
    270 -> Surface.ROTATION_270
    else -> throw IllegalArgumentException("Invalid rotation: $degrees")
}

/**
 * Returns the decrypted UTF-8 text, or an empty string when the content is empty, the key is null
 * or shorter than 16 bytes, the content is too short to split, or decryption fails.
 */
fun decryptCbc(content: String?, key: ByteArray?): String {
    val TAG = "CBC"
    if (TextUtils.isEmpty(content)) {
        CipherLog.log(TAG, "decrypt 2 content is null")
        return ""
    }
    if (key == null) {
        CipherLog.log(TAG, "decrypt 2 key is null")
        return ""
    }
    if (key.size < 16) {
        CipherLog.log(TAG, "decrypt 2 key error: 2 key length less than 16 bytes.")
        return ""
    }
    // IV and ciphertext hex are interleaved in fixed segments
    val ivHex: String = if (!TextUtils.isEmpty(content)) {
        try {
            // The IV hex is taken from characters 6–11, 16–25 and 32–47, which is 6 + 10 + 16 = 32
            // hex characters for a 16-byte IV; content shorter than 48 characters makes substring
            // throw, and the catch leaves the IV empty.
            content!!.substring(6, 12) + content.substring(16, 26) + content.substring(32, 48)
        } catch (e: Exception) {
            CipherLog.log(TAG, "getIv exception : " + e.message)
            ""
        }
    } else {
        ""
    }
    val contentHex: String = if (!TextUtils.isEmpty(content)) {
        try {
            // The ciphertext hex is the rest of the string, taken from 0–5, 12–15, 26–31 and from
            // 48 onward, so the IV slices and the ciphertext slices cover every character exactly
            // once.
            content!!.substring(0, 6) + content.substring(12, 16) + content.substring(26, 32) +
                    content.substring(48)
        } catch (e: Exception) {
            CipherLog.log(TAG, "get encryptword exception : " + e.message)
            ""
        }
    } else {
        ""
    }
    if (TextUtils.isEmpty(ivHex)) {
        CipherLog.log(TAG, "decrypt 2 iv is null")
        return ""
    }
    if (TextUtils.isEmpty(contentHex)) {
        CipherLog.log(TAG, "decrypt 2 encrypt content is null")
        return ""
    }
    val iv = HexCodec.decode(ivHex)
    var data = ""
    if (TextUtils.isEmpty(contentHex)) {
        CipherLog.log(TAG, "decrypt 4 content is null")
    } else if (key.size < 16) {
        CipherLog.log(TAG, "decrypt 4 key error: 4 key length less than 16 bytes.")
    } else if (iv.size < 16) {
        CipherLog.log(TAG, "decrypt 4 iv error: 4 iv length less than 16 bytes.")
    } else {
        try {
            // aesDecrypt returns an empty array on any failure, so a wrong key or a damaged input
            // gives an empty string here.
            data = String(aesDecrypt(HexCodec.decode(contentHex), key, iv), charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            CipherLog.log(TAG, " cbc decrypt data error" + e.message)
        }
    }
    return data
}

/**
 * Decrypts with AES/CBC/PKCS5Padding; failed checks and cipher exceptions are logged and give an
 * empty array instead of throwing, so callers must treat empty as failure.
 */
fun aesDecrypt(content: ByteArray, key: ByteArray?, iv: ByteArray?): ByteArray {
    var resultByte = ByteArray(0)
    val TAG = "CBC"
    if (content.isEmpty()) {
        CipherLog.log(TAG, "decrypt 6 content length is 0")
        return resultByte
    }

    if (null == key) {
        CipherLog.log(TAG, "decrypt 6 key is null")
        return resultByte
    }

    if (key.size < 16) {
        CipherLog.log(TAG, "decrypt 6 key error: 6 key length less than 16 bytes.")
        return resultByte
    }

    if (null == iv) {
        CipherLog.log(TAG, "decrypt 6 iv is null")
        return resultByte
    }

    if (iv.size < 16) {
        CipherLog.log(TAG, "decrypt 6 iv error: 6 iv length less than 16 bytes.")
        return resultByte
    }

    // AES accepts only 16-, 24- or 32-byte keys, so a key of another length that passes the size
    // check fails at init as InvalidKeyException.
    val keySpec = SecretKeySpec(key, "AES")

    try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))

        resultByte = cipher.doFinal(content)
    } catch (e: NoSuchAlgorithmException) {
        CipherLog.log(TAG, "NoSuchAlgorithmException: " + e.message)
    } catch (e: NoSuchPaddingException) {
        CipherLog.log(TAG, "NoSuchPaddingException: " + e.message)
    } catch (e: InvalidKeyException) {
        CipherLog.log(TAG, "InvalidKeyException: " + e.message)
    } catch (e: InvalidAlgorithmParameterException) {
        CipherLog.log(TAG, "InvalidAlgorithmParameterException: " + e.message)
    } catch (e: IllegalBlockSizeException) {
        CipherLog.log(TAG, "IllegalBlockSizeException: " + e.message)
    } catch (e: BadPaddingException) {
        // On decryption, a padding failure is the usual sign of a wrong key or IV, hence the extra
        // log line.
        CipherLog.log(TAG, "BadPaddingException: " + e.message)
        CipherLog.log(TAG, "key is not right")
    } catch (e: NullPointerException) {
        CipherLog.log(TAG, "NullPointerException: " + e.message)
    }

    return resultByte
}

/**
 * Links each spec to the specs that provide its dependencies, then repeatedly removes nodes
 * nothing depends on; it throws IllegalArgumentException when two single providers share a type
 * and CycleException when nodes remain after the removal.
 */
fun detectCycles(components: ArrayList<ComponentSpec>) {
    val providers = HashMap<ProviderKey, MutableSet<GraphNode>>(components.size)
    for (spec in components) {
        val node = GraphNode(spec)
        for (type in spec.providedTypes) {
            // A spec whose kind is not 0 contributes to a set binding, so several specs may share
            // that key; only a key for kind 0 must have a single provider.
            val isSet = spec.kind != 0
            val key = ProviderKey(type, isSet)
            if (!providers.containsKey(key)) {
                providers[key] = HashSet()
            }
            val nodes = providers[key]!!
            if (nodes.isNotEmpty() && !isSet) {
                throw IllegalArgumentException("Multiple components provide $type.")
            }
            nodes.add(node)
        }
    }
    // link every node to the providers of its direct dependencies
    for (nodes in providers.values) {
        for (node in nodes) {
            for (dependency in node.spec.dependencies) {
                // Only dependencies with injection 0 become edges; a dependency whose type nobody
                // provides is skipped by continue.
                if (dependency.injection == 0) {
                    // Dependency kind 2 looks up the set-binding key, and every other kind looks
                    // up the single-provider key.
                    val isSet = dependency.kind == 2
                    val dependencyProviders = providers[ProviderKey(dependency.type, isSet)] ?: continue
                    for (provider in dependencyProviders) {
                        node.dependencies.add(provider)
                        provider.dependents.add(node)
                    }
                }
            }
        }
    }
    // A spec that provides several types is one node stored under several keys, so the set counts
    // it once.
    val allNodes = HashSet<GraphNode>()
    for (nodes in providers.values) {
        allNodes.addAll(nodes)
    }
    // Roots start as the nodes that nothing depends on.
    val roots = HashSet<GraphNode>()
    for (node in allNodes) {
        if (node.dependents.isEmpty()) {
            roots.add(node)
        }
    }
    // peel off nodes nothing depends on; whatever stays is part of a cycle
    var processed = 0
    while (roots.isNotEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        processed++
        for (dependency in node.dependencies) {
            dependency.dependents.remove(node)
            if (dependency.dependents.isEmpty()) {
                roots.add(dependency)
            }
        }
    }
    if (processed == components.size) {
        return
    }
    val cyclic = ArrayList<ComponentSpec>()
    // The specs reported are the nodes still left with both dependents and dependencies after the
    // peeling.
    for (node in allNodes) {
        if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
            cyclic.add(node.spec)
        }
    }
    throw CycleException("Dependency cycle detected: " + Arrays.toString(cyclic.toArray()))
}

/**
 * Encrypts with a fresh random 16-byte IV on every call, so equal texts give different outputs; it
 * returns an empty string on bad input or on failure.
 */
fun encryptCbc(content: String?, key: ByteArray?): String {
    val TAG = "CBC"
    if (TextUtils.isEmpty(content)) {
        CipherLog.log(TAG, "encrypt 2 content is null")
        return ""
    }
    if (key == null) {
        CipherLog.log(TAG, "encrypt 2 key is null")
        return ""
    }
    if (key.size < 16) {
        CipherLog.log(TAG, "encrypt 2 key error: 2 key length less than 16 bytes.")
        return ""
    }
    val iv = RandomBytes.generate(16)
    val encryptLocal = if (TextUtils.isEmpty(content)) {
        CipherLog.log(TAG, "encrypt 5 content is null")
        ByteArray(0)
    } else if (key.size < 16) {
        CipherLog.log(TAG, "encrypt 5 key error: 5 key length less than 16 bytes.")
        ByteArray(0)
    } else if (iv.size < 16) {
        CipherLog.log(TAG, "encrypt 5 iv error: 5 iv length less than 16 bytes.")
        ByteArray(0)
    } else {
        try {
            aesEncrypt(content!!.toByteArray(charset("UTF-8")), key, iv)
        } catch (e: UnsupportedEncodingException) {
            CipherLog.log(TAG, " cbc encrypt data error" + e.message)
            ByteArray(0)
        }
    }

    var encryptLocalString = ""

    // Splicing runs only when encryption produced bytes; PKCS5 padding always yields at least one
    // 16-byte block, so the ciphertext hex has at least 32 characters for the fixed slices.
    if (encryptLocal.isNotEmpty()) {
        val ivHex = HexCodec.encode(iv)
        val encryptLocalHex = HexCodec.encode(encryptLocal)

        if (!TextUtils.isEmpty(ivHex)) {
            if (!TextUtils.isEmpty(encryptLocalHex)) {
                try {
                    // IV and ciphertext hex are interleaved in fixed segments
                    encryptLocalString = encryptLocalHex.substring(0, 6) +
                            ivHex.substring(0, 6) +
                            encryptLocalHex.substring(6, 10) +
                            ivHex.substring(6, 16) +
                            encryptLocalHex.substring(10, 16) +
                            ivHex.substring(16) +
                            encryptLocalHex.substring(16)
                } catch (e: Exception) {
                    CipherLog.log(TAG, "mix exception: " + e.message)
                }
            }
        }
    }
    return encryptLocalString
}


/**
 * Encrypts with AES/CBC/PKCS5Padding under the same checks as aesDecrypt, and returns an empty
 * array instead of throwing.
 */
fun aesEncrypt(content: ByteArray?, key: ByteArray?, iv: ByteArray): ByteArray {
    var resultByte = ByteArray(0)
    val TAG = "CBC"
    if (content == null) {
        CipherLog.log(TAG, "encrypt 6 content is null")
        return resultByte
    }

    if (0 == content.size) {
        CipherLog.log(TAG, "encrypt 6 content length is 0")
        return resultByte
    }

    if (key == null) {
        CipherLog.log(TAG, "encrypt 6 key is null")
        return resultByte
    }

    if (key.size < 16) {
        CipherLog.log(TAG, "encrypt 6 key error: 6 key length less than 16 bytes.")
        return resultByte
    }

    if (iv.size < 16) {
        CipherLog.log(TAG, "encrypt 6 iv error: 6 iv length less than 16 bytes.")
        return resultByte
    }

    val keySpec = SecretKeySpec(key, "AES")

    try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))

        resultByte = cipher.doFinal(content)

    } catch (e: NoSuchAlgorithmException) {
        CipherLog.log(TAG, "NoSuchAlgorithmException: " + e.message)
    } catch (e: NoSuchPaddingException) {
        CipherLog.log(TAG, "NoSuchPaddingException: " + e.message)
    } catch (e: InvalidKeyException) {
        CipherLog.log(TAG, "InvalidKeyException: " + e.message)
    } catch (e: InvalidAlgorithmParameterException) {
        CipherLog.log(TAG, "InvalidAlgorithmParameterException: " + e.message)
    } catch (e: IllegalBlockSizeException) {
        CipherLog.log(TAG, "IllegalBlockSizeException: " + e.message)
    } catch (e: BadPaddingException) {
        CipherLog.log(TAG, "BadPaddingException: " + e.message)
    } catch (e: NullPointerException) {
        CipherLog.log(TAG, "NullPointerException: " + e.message)
    }

    return resultByte
}


/**
 * Merges two contexts, letting CopyableThreadContextElements be copied or merged for a child; with
 * none on either side it is plain addition, where right-hand elements replace left-hand ones that
 * have the same key.
 */
fun mergeContexts(
    context: CoroutineContext,
    afterCoroutineContext: CoroutineContext,
    simplify: Boolean,
): CoroutineContext {
    val left2Copy = context.fold(false) { result, element ->
        result || element is CopyableThreadContextElement<*>
    }
    val right2Copy = afterCoroutineContext.fold(false) { result, element ->
        result || element is CopyableThreadContextElement<*>
    }

    if (!left2Copy && !right2Copy) {
        return context + afterCoroutineContext
    }
    // elements of the right context merged into the left one are removed from it
    var copiedContext = afterCoroutineContext
    // For each copyable element on the left, a right-hand element with the same key is combined
    // through mergeForChild and removed from the right side so it is not added twice; otherwise
    // the element is copied for the child only when simplify is true.
    val simplifiedContext = context.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is CopyableThreadContextElement<*>) {
            result + element
        } else {
            val overwriting = copiedContext[element.key]
            if (overwriting == null) {
                result + (if (simplify) element.copyForChild() else element)
            } else {
                copiedContext = copiedContext.minusKey(element.key)
                result + element.mergeForChild(overwriting)
            }
        }
    }
    if (right2Copy) {
        // Copyable elements still left on the right side are copied for the child.
        copiedContext = copiedContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            if (element is CopyableThreadContextElement<*>) result + element.copyForChild() else result + element
        }
    }
    return simplifiedContext + copiedContext
}

/**
 * Merges the scope's context with the given one, always with simplify set, and adds
 * Dispatchers.Default when the result carries no ContinuationInterceptor.
 */
fun CoroutineScope.resolveContextJ(
    continuationContext: CoroutineContext,
): CoroutineContext {
    // merge
    val normalContext = mergeContexts(coroutineContext, continuationContext, true)
    // return as is if the merged context contains a ContinuationInterceptor
    // otherwise attach Dispatchers.Default
    return if (normalContext !== Dispatchers.Default &&
        normalContext[ContinuationInterceptor] == null
    ) {
        normalContext + Dispatchers.Default
    } else {
        normalContext
    }
}

/**
 * Requires the future to be done already, otherwise it throws IllegalStateException. An interrupt
 * during get is swallowed and get is retried, then the thread's interrupt flag is set again in
 * finally so the caller still sees it. Any ExecutionException from get propagates.
 */
@Throws(ExecutionException::class)
fun awaitDone(future: Future<*>) {
    if (!future.isDone) {
        throw IllegalStateException(HexCodec.format("Future was expected to be done: %s", future))
    }
    var interrupted = false
    try {
        while (true) {
            try {
                future.get()
                break
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * Transforms the points in place through one packed array, where point i sits at indices 2i and
 * 2i+1, so point 3 uses indices 6 and 7.
 */
fun mapPoints(points: ArrayList<PointF>, matrix: Matrix) {
    val size = points.size
    val coords = FloatArray(size + size)
    for (index in 0 until points.size) {
        val offset = index + index
        coords[offset] = points[index].x
        coords[offset + 1] = points[index].y
    }
    matrix.mapPoints(coords)
    for (index in 0 until points.size) {
        val offset = index + index
        points[index].set(coords[offset], coords[offset + 1])
    }
}

/**
 * Matrix.mapRect produces the axis-aligned bounds of the transformed rect. toInt truncates toward
 * zero, so 10.9 becomes 10 and -0.5 becomes 0.
 */
fun mapRect(matrix: Matrix, rect: Rect) {
    val mapped = RectF(rect)
    matrix.mapRect(mapped)
    rect.set(mapped.left.toInt(), mapped.top.toInt(), mapped.right.toInt(), mapped.bottom.toInt())
}

/**
 * Returns null unless the continuation is a stack frame and the context has CoroutineIdKey. It
 * then follows callerFrame links, without checking the starting frame itself, and stops at the
 * first RecoverableFrame, at a DispatchedFrame or at the top of the chain. A RecoverableFrame
 * found this way gets recover called with the context and oldValue.
 */
fun nonIntrinsicIntercept(
    continuation: Continuation<*>,
    context: CoroutineContext,
    oldValue: Any?,
): RecoverableFrame? {
    if (continuation !is CoroutineStackFrame) return null
    if (context[CoroutineIdKey] == null) return null

    var frame: CoroutineStackFrame = continuation
    var result: RecoverableFrame? = null
    // walk up the caller frames until a dispatched frame or a recoverable one is reached
    while (frame !is DispatchedFrame) {
        frame = frame.callerFrame ?: break
        if (frame is RecoverableFrame) {
            result = frame
            break
        }
    }

    result?.recover(context, oldValue)
    return result
}
