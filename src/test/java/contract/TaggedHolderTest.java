/*
 * Tests TaggedHolder's constructors and the behaviour it shows for several tags and wrapped
 * values. The cases are the default each int tag creates, TextView and content wrapping, one-shot
 * task completion, an EnumMap of sources keyed by w0_2 with its string form, a future chain's
 * completer, failure handling for a capture session, and dynamic range lookup from camera
 * characteristics. Most tests build a holder, act through it, then cast value to the expected type
 * to inspect it.
 */
package contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.widget.TextView;

import c3.j_2;
import c3.w0_2;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

import z.I0_2;
import z.g0_2;
import z.h0_2;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    @Test
    public void intConstructorGivesEachTagItsDefault() {
        // Tag 8 reuses the instance C.k_2.a gives for C.n_2, 9 and 27 start empty, 21 makes an
        // i1.e_2, 3 makes a C.p_2, and 24 and 26 leave value null.
        assertSame(C.k_2.a.b(C.n_2.class), new TaggedHolder(8).value);
        assertTrue(new TaggedHolder(8).value instanceof C.n_2);
        assertEquals(new LinkedHashSet<>(), new TaggedHolder(9).value);
        assertTrue(new TaggedHolder(21).value instanceof i1.e_2);
        assertNull(new TaggedHolder(24).value);
        assertNull(new TaggedHolder(26).value);
        assertEquals(new EnumMap<>(w0_2.class), new TaggedHolder(27).value);
        assertTrue(new TaggedHolder(3).value instanceof C.p_2);
    }

    @Test
    public void viewAndContentConstructors() {
        // A null TextView fails at once with this exact message.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> new TaggedHolder((TextView) null));
        assertEquals("textView cannot be null", missing.getMessage());
        Uri content = Uri.parse("content://media/image/1");
        TaggedHolder holder = new TaggedHolder(content, new ClipDescription("image", new String[]{"image/png"}), null);
        // The content constructor wraps an m0.e_2 whose a reports the same content URI.
        assertEquals(content, ((m0.e_2) holder.value).a.getContentUri());
    }

    @Test
    public void taskCompletesOnce() {
        TaggedHolder task = new TaggedHolder(21);
        // The first setResult stores the result in d and a second completion throws with a fixed
        // message; setException works the same way with e.
        task.setResult("done");
        assertEquals("done", ((i1.e_2) task.value).d);
        assertEquals("Cannot set the result of a completed task.",
                assertThrows(IllegalStateException.class, () -> task.setResult("again")).getMessage());
        TaggedHolder failing = new TaggedHolder(21);
        Exception error = new Exception("boom");
        failing.setException(error);
        assertSame(error, ((i1.e_2) failing.value).e);
        assertEquals("Cannot set the error on a completed task.",
                assertThrows(IllegalStateException.class, () -> failing.setException(error)).getMessage());
    }

    @Test
    public void sourceMapStoresCodesAndPrintsThem() {
        TaggedHolder sources = new TaggedHolder(27);
        // The string is "1" followed by one letter per key, AD_STORAGE first: "-" when absent, "I"
        // for INITIALIZATION and "T" for TCF.
        assertEquals("1--", sources.toString());
        // In the worked codes, 30 gives INITIALIZATION, -20 and 0 give API, -30 TCF, -10 MANIFEST
        // and 10 UNSET; each put replaces the previous value.
        int[] codes = {30, -20, 0, -30, -10, 10};
        j_2[] expected = {j_2.INITIALIZATION, j_2.API, j_2.API, j_2.TCF, j_2.MANIFEST, j_2.UNSET};
        for (int i = 0; i < codes.length; i++) {
            sources.putSourceForCode(w0_2.AD_STORAGE, codes[i]);
            assertEquals(expected[i], ((EnumMap) sources.value).get(w0_2.AD_STORAGE));
        }
        sources.putSourceForCode(w0_2.ANALYTICS_STORAGE, -30);
        sources.putSourceForCode(w0_2.AD_STORAGE, 30);
        assertEquals("1IT", sources.toString());
        EnumMap<w0_2, j_2> given = new EnumMap<>(w0_2.class);
        given.put(w0_2.AD_STORAGE, j_2.API);
        // The map constructor copies the given map, so the later put leaves given's API in place.
        TaggedHolder copy = new TaggedHolder(given);
        copy.putSource(w0_2.AD_STORAGE, j_2.TCF);
        assertEquals(j_2.API, given.get(w0_2.AD_STORAGE));
        assertEquals("1T-", copy.toString());
    }

    @Test
    public void futureChainTakesOneCompleter() {
        J.d_2 chain = new J.d_2();
        TaggedHolder holder = new TaggedHolder(0, chain);
        T.i_2 completer = new T.i_2();
        // Handing over a completer returns "FutureChain[" + chain + "]" and stores it in chain.b;
        // a second completer throws.
        assertEquals("FutureChain[" + chain + "]", holder.i(completer));
        assertSame(completer, chain.b);
        assertEquals("The result can only set once!",
                assertThrows(IllegalStateException.class, () -> holder.i(new T.i_2())).getMessage());
    }

    @Test
    public void captureSessionFailureStopsOpenerAndClosesSession() {
        // For OPENING, CLOSED and RELEASING, a plain failure stops the opener, moves the session
        // to RELEASED and logs once under CaptureSession, three logs in all.
        for (g0_2 state : new g0_2[]{g0_2.OPENING, g0_2.CLOSED, g0_2.RELEASING}) {
            I0_2 opener = new I0_2();
            h0_2 session = new h0_2(opener);
            session.l = state;
            new TaggedHolder(0, session).x(new RuntimeException("fail"));
            assertTrue(opener.a);
            assertEquals(g0_2.RELEASED, session.l);
        }
        assertEquals(3, ShadowLog.getLogsForTag("CaptureSession").size());
        I0_2 opener = new I0_2();
        h0_2 cancelled = new h0_2(opener);
        // A CancellationException also stops the opener but leaves the session in OPENING, and the
        // final count of 3 shows it logs nothing.
        new TaggedHolder(0, cancelled).x(new CancellationException());
        assertTrue(opener.a);
        assertEquals(g0_2.OPENING, cancelled.l);
        I0_2 releasedOpener = new I0_2();
        h0_2 released = new h0_2(releasedOpener);
        released.l = g0_2.RELEASED;
        // An already released session still stops the opener but adds no log.
        new TaggedHolder(0, released).x(new RuntimeException("late"));
        assertTrue(releasedOpener.a);
        assertEquals(3, ShadowLog.getLogsForTag("CaptureSession").size());
    }

    @Test
    public void dynamicRangesFromCharacteristics() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Characteristics without dynamic range profiles give the shared B.e_2.a.
        assertSame(B.e_2.a, TaggedHolder.fromCharacteristics(new A.t_2(characteristics)));
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(new long[]{DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0});
        Shadows.shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        // With profiles set, the result has tag 6 and a B.d_2 holding that same profiles object.
        TaggedHolder holder = TaggedHolder.fromCharacteristics(new A.t_2(characteristics));
        assertEquals(6, holder.tag);
        assertSame(profiles, ((B.d_2) holder.value).a);
    }
}
