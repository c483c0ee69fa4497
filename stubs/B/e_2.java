/*
 * Stand-in for the camera library's dynamic ranges of a camera that supports SDR only.
 */
package B;

import contract.TaggedHolder;

public final class e_2 {
    /** The shared SDR-only fallback. */
    public static final TaggedHolder a = new TaggedHolder(6, new e_2());
}
