/*
 * Stand-in for the ads measurement service's consent sources, each with a one-character code.
 */
package c3;

public enum j_2 {
    UNSET('-'),
    TCF('T'),
    API('A'),
    MANIFEST('M'),
    INITIALIZATION('I');

    private final char code;

    j_2(char code) {
        this.code = code;
    }

    public static char a(j_2 source) {
        return source.code;
    }
}
