/*
 * Cryptographically strong random bytes.
 */
package security

import java.security.SecureRandom

object RandomBytes {
    fun generate(n: Int): ByteArray = ByteArray(n).also { SecureRandom().nextBytes(it) }
}
