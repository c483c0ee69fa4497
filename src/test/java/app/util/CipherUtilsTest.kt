package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CipherUtilsTest {
    private val key = "0123456789abcdef".toByteArray()

    @Test
    fun cbcRoundTripsAndRefusesAnotherKey() {
        val encrypted = encryptCbc("hello world", key)
        assertEquals("hello world", decryptCbc(encrypted, key))
        assertEquals("", decryptCbc(encrypted, "fedcba9876543210".toByteArray()))
    }
}
