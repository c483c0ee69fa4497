/*
 * Robolectric tests that wrap various collaborators in TaggedHolder and check the behaviour each
 * wrapped value gives it. The cases are a content provider query, menu item clicks and menu
 * changes, opening a PDF with pdfium, a one-way binder call, WebView provider factory calls and
 * posted web messages, and analytics sessions and deferred deep links. The fakes are local: a
 * provider recording its last query, dynamic proxies for callbacks, a Binder recording one
 * transaction, and shadowed system services. The analytics tests share one n0_2 and a TaggedHolder
 * over p1_2, then read the events and user properties recorded on it.
 */
package contract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Pair;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import c3.K0_2;
import c3.c0_2;
import c3.n0_2;
import c3.p1_2;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderServicesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * The test provider keeps the selection and arguments of its last query in static fields so
     * the test can read what the caller sent. It answers with one row holding "font" in the single
     * projected column.
     */
    public static class FontProvider extends ContentProvider {
        static String selection;
        static String[] selectionArgs;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            FontProvider.selection = selection;
            FontProvider.selectionArgs = selectionArgs;
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"font"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void fontProviderQuery() {
        // Registers the provider under the authority fonts.test, which the content URI below
        // names.
        Robolectric.setupContentProvider(FontProvider.class, "fonts.test");
        Uri uri = Uri.parse("content://fonts.test/list");
        TaggedHolder holder = new TaggedHolder(context, uri);
        // Only the projection and "x" are passed; the call is expected to build the selection
        // "query = ?" itself and pass x as its argument.
        Cursor cursor = holder.c(uri, new String[]{"name"}, new String[]{"x"});
        assertTrue(cursor.moveToFirst());
        assertEquals("font", cursor.getString(0));
        assertEquals("query = ?", FontProvider.selection);
        assertArrayEquals(new String[]{"x"}, FontProvider.selectionArgs);
        cursor.close();
        holder.close();
        // Closing the holder is expected to release the ContentProviderClient kept as its value.
        assertTrue(shadowOf((ContentProviderClient) holder.value).isReleased());
        Uri unserved = Uri.parse("content://nobody.test/list");
        // No provider serves nobody.test, so the call is expected to return null, and close must
        // still succeed.
        TaggedHolder none = new TaggedHolder(context, unserved);
        assertNull(none.c(unserved, new String[]{"name"}, new String[]{"x"}));
        none.close();
    }

    /**
     * The proxy answers true only for onMenuItemSelected with feature id 0, and only when accepts
     * is set; every other call answers false.
     */
    private static Window.Callback windowCallback(boolean accepts) {
        return (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class},
                (proxy, method, args) -> method.getName().equals("onMenuItemSelected") && (int) args[0] == 0 && accepts);
    }

    @Test
    public void toolbarMenuItemClicks() {
        MenuItem item = new RoboMenuItem(1);
        ActionMenuView menuView = new ActionMenuView(context);
        TaggedHolder holder = new TaggedHolder(0, menuView);
        // With nothing set on menuView.A, the click is refused.
        assertFalse(holder.V(null, item));
        Toolbar toolbar = new Toolbar(context);
        // The chain under test runs from menuView.A, which wraps the toolbar, to the toolbar's G0,
        // which holds a TaggedHolder over k.X_2 with the window callback. The click result follows
        // that callback's answer.
        menuView.A = new k.W_2(toolbar);
        toolbar.G0 = new TaggedHolder(0, new k.X_2(windowCallback(false)));
        assertFalse(holder.V(null, item));
        toolbar.G0 = new TaggedHolder(0, new k.X_2(windowCallback(true)));
        assertTrue(holder.V(null, item));
        // With G0 cleared, a listener added to toolbar.E0.b that accepts this item takes the click
        // instead.
        toolbar.G0 = null;
        toolbar.E0.b.add(clicked -> clicked == item);
        assertTrue(holder.V(null, item));
    }

    @Test
    public void menuChangesReachTheViewsCallback() {
        ActionMenuView menuView = new ActionMenuView(context);
        TaggedHolder holder = new TaggedHolder(0, menuView);
        // With no callback set on menuView.v, the call must not throw.
        holder.N(null);
        List<p.o_2> changed = new ArrayList<>();
        menuView.v = new p.m_2() {
            @Override
            public boolean V(p.o_2 menu, MenuItem item) {
                return false;
            }

            @Override
            public void N(p.o_2 menu) {
                changed.add(menu);
            }
        };
        p.o_2 menu = new p.o_2();
        // Once menuView.v is set, the menu is expected to reach its N exactly once.
        holder.N(menu);
        assertEquals(Collections.singletonList(menu), changed);
    }

    @Test
    public void pdfOpensTheFile() throws Exception {
        File file = folder.newFile("doc.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Eight ASCII bytes, so a stat size of 8 shows the document's descriptor is on this
            // very file; the password must pass through unchanged.
            out.write("%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        }
        PdfDocument document = new TaggedHolder(0, Uri.fromFile(file)).X(context, new PdfiumCore(), "pw");
        assertEquals(8, document.fileDescriptor.getStatSize());
        assertEquals("pw", document.password);
        TaggedHolder missing = new TaggedHolder(0, Uri.fromFile(new File(folder.getRoot(), "none.pdf")));
        // A missing file raises FileNotFoundException instead of giving a document.
        assertThrows(FileNotFoundException.class, () -> missing.X(context, new PdfiumCore(), "pw"));
    }

    @Test
    public void telemetryIsSentOneWayOverBinder() {
        List<Object> received = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface checks that the parcel carries this descriptor before the
                // fields are read in order: two ints, then a string.
                data.enforceInterface(I2.a_2.DESCRIPTOR);
                Collections.addAll(received, code, flags, data.readInt(), data.readInt(), data.readString());
                return true;
            }
        };
        g3.j_2 completion = new g3.j_2();
        new TaggedHolder(0, new G2.s_2(7, "method")).e(new I2.d_2(service), completion);
        // The expected values are code 1 and flags 1, which is IBinder.FLAG_ONEWAY, then the ints
        // 1 and 7 and the string; 7 and "method" come from the wrapped G2.s_2.
        assertEquals(List.of(1, 1, 1, 7, "method"), received);
        // After the call, the completion passed to e is expected to have a.b set and a.d still
        // null.
        assertTrue(completion.a.b);
        assertNull(completion.a.d);
    }

    @Test
    public void webViewProviderFactoryConvertsHandlers() {
        InvocationHandler handler = (proxy, method, args) -> "handled " + method.getName();
        // In the proxy factory, getSupportedFeatures gives {"F"}, getStatics gives null, and every
        // other method returns the handler.
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebViewProviderFactoryBoundaryInterface.class},
                (proxy, method, args) -> method.getName().equals("getSupportedFeatures") ? new String[]{"F"}
                        : method.getName().equals("getStatics") ? null : handler);
        TaggedHolder holder = new TaggedHolder(0, factory);
        // Each getter is expected to wrap the returned handler in a proxy whose toString reaches
        // the handler, giving "handled toString".
        assertEquals("handled toString", holder.createWebView(new WebView(context)).toString());
        assertEquals("handled toString", holder.getProxyController().toString());
        assertEquals("handled toString", holder.getServiceWorkerController().toString());
        assertEquals("handled toString", holder.getTracingController().toString());
        assertEquals("handled toString", holder.getWebkitToCompatConverter().toString());
        assertNull(holder.getStatics());
        // d gives the factory's own feature list, while getSupportedFeatures gives a fixed pair of
        // names whatever the factory reports.
        assertArrayEquals(new String[]{"F"}, holder.d());
        assertArrayEquals(new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}, holder.getSupportedFeatures());
    }

    @Test
    public void webMessageReachesTheListener() {
        List<Object> delivered = new ArrayList<>();
        TaggedHolder holder = new TaggedHolder(0, (W0.y_2) (view, message, origin, isMainFrame, reply) ->
                Collections.addAll(delivered, message.a, origin, isMainFrame, reply));
        // The reply proxy's getOrCreatePeer calls the Callable it receives and returns the result,
        // so the reply object is built through that path.
        InvocationHandler replyProxy = (proxy, method, args) ->
                method.getName().equals("getOrCreatePeer") ? ((Callable<?>) args[0]).call() : null;
        Uri origin = Uri.parse("https://example.test");
        // A message proxy that answers null to every call delivers nothing to the listener.
        holder.onPostMessage(null, (proxy, method, args) -> null, origin, true, replyProxy);
        assertTrue(delivered.isEmpty());
        // A message proxy answering "hi" delivers "hi" as message.a, along with the origin, the
        // main-frame flag and a reply of type X0.q_2.
        holder.onPostMessage(null, (proxy, method, args) -> "hi", origin, true, replyProxy);
        assertEquals(List.of("hi", origin, true), delivered.subList(0, 3));
        assertTrue(delivered.get(3) instanceof X0.q_2);
    }

    /**
     * JUnit makes a new instance for each test, so every test starts with its own analytics object
     * and an empty event list.
     */
    private final n0_2 analytics = new n0_2(context);
    private final TaggedHolder sessions = new TaggedHolder(0, new p1_2(analytics));

    private List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (Pair<String, Bundle> event : analytics.p.events) {
            names.add(event.first);
        }
        return names;
    }

    @Test
    public void startSessionRecordsTheSession() {
        // 5999 ms gives the session id 5999 / 1000 = 5 by integer division. That id appears as the
        // _sid user property and on the _s event, and r.v and q.v must hold 5 and 5999.
        sessions.startSession(5999);
        c0_2 prefs = analytics.h;
        assertEquals(5L, analytics.p.userProperties.get("_sid"));
        assertEquals(List.of("_s"), eventNames());
        assertEquals(5L, analytics.p.events.get(0).second.getLong("_sid"));
        assertEquals(5L, prefs.r.v);
        assertEquals(5999L, prefs.q.v);
        assertFalse(prefs.m.b());
        // With w.v set, the next start adds an _ssr event after _s, and its _ffr parameter carries
        // that value.
        prefs.w.v = "referrer";
        sessions.startSession(7000);
        assertEquals(List.of("_s", "_s", "_ssr"), eventNames());
        assertEquals("referrer", analytics.p.events.get(2).second.getString("_ffr"));
        // With analytics.b false, a start records nothing, so the count stays 3.
        analytics.b = false;
        sessions.startSession(9000);
        assertEquals(3, analytics.p.events.size());
    }

    @Test
    public void sessionTimesOutAfterThirtyMinutes() {
        K0_2 events = analytics.p;
        // Sets q to 1000 ms; the check ten minutes later only moves q.v to the new time and starts
        // no session.
        analytics.h.q.b(1000L);
        sessions.checkSessionTimeout(1000L + 10 * 60 * 1000L, false);
        assertEquals(1000L + 10 * 60 * 1000L, analytics.h.q.v);
        assertTrue(events.events.isEmpty());
        // Sets the user property prop so its removal shows when a new session starts.
        events.Q(0, "value", "app", "prop");
        // 41 minutes after 1000 is 31 minutes after the last recorded time, so a new session
        // starts: prop is removed and _sid becomes 2461000 / 1000 = 2461.
        long later = 1000L + 41 * 60 * 1000L;
        sessions.checkSessionTimeout(later, false);
        assertFalse(events.userProperties.containsKey("prop"));
        assertEquals(later / 1000, events.userProperties.get("_sid"));
        assertEquals(List.of("_s"), eventNames());
    }

    private void setImportance(int importance) {
        // Makes the shadow ActivityManager report a single running process, this app's pid and
        // uid, with the given importance.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(context.getPackageName(),
                android.os.Process.myPid(), null);
        info.uid = android.os.Process.myUid();
        info.importance = importance;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
    }

    @Test
    public void foregroundSessionStartsOnlyInTheForeground() {
        // At importance 400 no _s event is logged but m.b() turns true; at 100, the platform's
        // foreground importance, one _s event follows.
        setImportance(400);
        sessions.checkForegroundSession();
        assertTrue(analytics.h.m.b());
        assertTrue(eventNames().isEmpty());
        setImportance(100);
        sessions.checkForegroundSession();
        assertEquals(List.of("_s"), eventNames());
    }

    private void resolveView(String link) {
        // Registers an activity of this package for ACTION_VIEW on the link, so the package
        // manager resolves the link.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = context.getPackageName();
        info.activityInfo.name = "LinkActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }

    private void respond(int status, String body) {
        // Feeds a response with the given status and UTF-8 body to a TaggedHolder over analytics;
        // a null body stays null.
        new TaggedHolder(0, analytics).a("https://link.test", status, null,
                body == null ? null : body.getBytes(StandardCharsets.UTF_8), null);
    }

    @Test
    public void deferredDeepLinkIsRecordedSavedAndBroadcast() {
        resolveView("app://open/1");
        // A 200 body with deeplink, gclid and timestamp yields one _cmp event with gclid g1 and
        // _cis "ddp", without gbraid or gad_source keys.
        respond(200, "{\"deeplink\":\"app://open/1\",\"gclid\":\"g1\",\"timestamp\":1.5}");
        assertEquals(List.of("_cmp"), eventNames());
        Bundle params = analytics.p.events.get(0).second;
        assertEquals("g1", params.getString("gclid"));
        assertEquals("ddp", params.getString("_cis"));
        assertFalse(params.containsKey("gbraid") || params.containsKey("gad_source"));
        android.content.SharedPreferences prefs = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
        assertEquals("app://open/1", prefs.getString("deeplink", null));
        // The timestamp is stored as the raw bits of the double, so reading it back needs
        // Double.longBitsToDouble.
        assertEquals(1.5, Double.longBitsToDouble(prefs.getLong("timestamp", 0)), 0.0);
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        // Exactly one broadcast, carrying the deep-link action, is sent.
        assertEquals(1, sent.size());
        assertEquals("android.google.analytics.action.DEEPLINK_ACTION", sent.get(0).getAction());
    }

    @Test
    public void deferredDeepLinkFailuresRecordNothing() {
        resolveView("app://open/1");
        // Status 500 leaves u.b() false; status 204 sets it even though the body is not valid
        // JSON.
        respond(500, "{\"deeplink\":\"app://open/1\"}");
        assertFalse(analytics.h.u.b());
        respond(204, "{not json");
        assertTrue(analytics.h.u.b());
        // An empty body, an empty deeplink and a link that no activity resolves each record no
        // event and send no broadcast.
        respond(200, "");
        respond(200, "{\"deeplink\":\"\"}");
        respond(200, "{\"deeplink\":\"app://unknown/2\",\"gbraid\":\"b\"}");
        assertTrue(analytics.p.events.isEmpty());
        assertTrue(shadowOf(context).getBroadcastIntents().isEmpty());
    }
}
