/*
 * Hex encoding of byte arrays, two lowercase digits a byte, and a plain %s template filler.
 */
package app.util

object HexCodec {
    private const val DIGITS = "0123456789abcdef"

    fun encode(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            builder.append(DIGITS[(b.toInt() shr 4) and 0xf]).append(DIGITS[b.toInt() and 0xf])
        }
        return builder.toString()
    }

    /**
     * The inverse of encode; either letter case is read.
     */
    fun decode(hex: String): ByteArray = ByteArray(hex.length / 2) { i ->
        ((Character.digit(hex[2 * i], 16) shl 4) + Character.digit(hex[2 * i + 1], 16)).toByte()
    }

    /**
     * Replaces each %s of the template, in order, with the next argument's text.
     */
    fun format(template: String, vararg args: Any?): String {
        val builder = StringBuilder()
        var start = 0
        for (arg in args) {
            val at = template.indexOf("%s", start)
            if (at < 0) break
            builder.append(template, start, at).append(arg)
            start = at + 2
        }
        return builder.append(template, start, template.length).toString()
    }
}
