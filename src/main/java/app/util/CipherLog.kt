/*
 * Debug log of the cipher helpers.
 */
package app.util

import android.util.Log

object CipherLog {
    /**
     * Writes the message under the tag at debug level.
     */
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
