/*
 * Packs many unrelated small adapters into one class: each constructor sets an integer tag and
 * stores the object that role needs in value. Every interface method casts value to the type it
 * expects, so callers must call only the methods that match how the instance was built, or the
 * cast throws ClassCastException. Roles include a content provider client for cursor queries, a
 * WebView provider factory whose results are converted through J6.b_2.a, a task completed by
 * setException or setResult, a w0_2-keyed source map, and a p1_2 service that starts and times out
 * sessions. Fields are public and mutable, and only the wrapped objects' own locks are taken.
 */
package contract;

import A.t_2;

import C.k_2;
import C.n_2;
import C.p_2;

import G2.s_2;

import P1.l_2;
import P1.r_2;

import W0.y_2;

import X0.I_2;
import X0.q_2;
import X0.z_2;

import android.app.ActivityManager;
import android.app.BroadcastOptions;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.Z_2;

import c3.K0_2;
import c3.M0_2;
import c3.O1_2;
import c3.S_2;
import c3.c0_2;
import c3.n0_2;
import c3.p1_2;
import c3.w0_2;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationHandler;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import k.W_2;
import k.X_2;

import n6.A_2;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import p.m_2;
import p.o_2;

import q.C1_2;

import z.I0_2;
import z.h0_2;

/**
 * Shared holder whose behaviour depends on {@link #tag}; {@link #value} holds the wrapped object for that role.
 */
public final class TaggedHolder implements k.c_2, C1_2, m_2, J.c_2, T.j_2, Z.m_2, f0.b_2, WebMessageListenerBoundaryInterface, I_2, r_2, l2.a_2, F2.m_2, M0_2 {
    /**
     * The role object; its runtime type is fixed by whichever constructor ran, and methods cast it
     * without checking, so a mismatched role shows up as ClassCastException.
     */
    public Object value;
    /**
     * Selects the role; the int constructor switches on it and toString uses its EnumMap encoding
     * only when it is 27.
     */
    public int tag;

    /**
     * Stores an already-built role object under the caller's tag with no validation of either.
     */
    public TaggedHolder(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * Tag 13: value may be null when no provider matches the uri, and both c and close allow for
     * that.
     */
    public TaggedHolder(Context context, Uri uri) {
        this.tag = 13;
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Returns a tag-6 holder around the camera's dynamic range profiles on API 33 and above when
     * the characteristic is present, otherwise the shared B.e_2.a. Example: on API 31 the branch
     * is skipped, holder stays null and B.e_2.a is returned.
     */
    public static TaggedHolder fromCharacteristics(t_2 characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        TaggedHolder holder = null;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                A_2.g("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdkInt >= Build.VERSION_CODES.TIRAMISU);
                holder = new TaggedHolder(6, new B.d_2(profiles));
            }
        }
        return holder == null ? B.e_2.a : holder;
    }

    /**
     * Tag 15: builds m0.e_2 on API 25 and above and k.e_2 below that, passing the extra 12 and 0
     * as they stand.
     */
    public TaggedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.tag = 15;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.value = new m0.e_2(contentUri, description, linkUri);
        } else {
            this.value = new k.e_2(contentUri, description, linkUri, 12, 0);
        }
    }

    public TaggedHolder(X2.i_2 wrapped) {
        this.tag = 4;
        this.value = wrapped;
    }

    /**
     * Tag 16: the argument is never read; value starts as an AtomicBoolean holding false.
     */
    public TaggedHolder(Object ignored) {
        this.tag = 16;
        this.value = new AtomicBoolean(false);
    }

    /**
     * Tag 10: value is a W_2 wrapping the quirks object.
     */
    public TaggedHolder(Z_2 quirks) {
        this.tag = 10;
        this.value = new W_2(quirks);
    }

    /**
     * Tag 18: A_2.f receives the view and the null message before x0.i_2 wraps it.
     */
    public TaggedHolder(TextView textView) {
        this.tag = 18;
        A_2.f(textView, "textView cannot be null");
        this.value = new x0.i_2(textView);
    }

    /**
     * Tag 27: copies the argument into a fresh w0_2-keyed EnumMap, so later putSource calls leave
     * the caller's map unchanged; keys of any other enum type make putAll throw.
     */
    public TaggedHolder(EnumMap enumMap) {
        this.tag = 27;
        EnumMap copy = new EnumMap<>(w0_2.class);
        this.value = copy;
        copy.putAll(enumMap);
    }

    // Creates the default value for the given tag.
    public TaggedHolder(int tag) {
        this.tag = tag;
        // Tag 8 and any unlisted tag get an object from k_2.a.b by class, 9 an empty
        // insertion-ordered set, 21 the i1.e_2 task that setException and setResult complete, and
        // 27 an empty source map.
        switch (tag) {
            case 8:
                this.value = (n_2) k_2.a.b(n_2.class);
                break;
            case 9:
                this.value = new LinkedHashSet<>();
                break;
            case 21:
                this.value = new i1.e_2();
                break;
            case 24:
                this.value = null;
                break;
            case 26:
                // Tag 26 leaves value at its default null, the same outcome as 24.
                break;
            case 27:
                this.value = new EnumMap<>(w0_2.class);
                break;
            default:
                this.value = (p_2) k_2.a.b(p_2.class);
                break;
        }
    }

    /**
     * Completes the tag-21 task with an error under the task's lock: the first completion stores
     * the exception, wakes waiters and runs g(); a later call finds b already set and throws
     * IllegalStateException once the lock is released.
     */
    public final void setException(Exception exception) {
        i1.e_2 task = (i1.e_2) this.value;
        synchronized (task.a) {
            if (!task.b) {
                task.b = true;
                task.e = exception;
                // Waiters are woken first, and g() then runs while the lock is still held.
                task.a.notifyAll();
                task.g();
                return;
            }
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }

    /**
     * Handles a menu item click for a wrapped ActionMenuView: true when the Toolbar's E0 handles
     * the item or the G0 callback accepts onMenuItemSelected for the options panel; false when A is
     * null or nothing handles it.
     */
    @Override
    public final boolean V(o_2 menu, MenuItem item) {
        Object view = this.value;
        q.p_2 listener = ((ActionMenuView) view).A;
        boolean handled = false;
        if (listener != null) {
            // A is read again and cast to W_2, whose b must be the Toolbar.
            W_2 wrapper = (W_2) ((ActionMenuView) view).A;
            if (!((Toolbar) wrapper.b).E0.a(item)) {
                C1_2 menuCallback = ((Toolbar) wrapper.b).G0;
                // G0 is cast to TaggedHolder, so it must be a holder whose value is an X_2.
                if (menuCallback == null || !((X_2) ((TaggedHolder) menuCallback).value).b.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)) {
                    return handled;
                }
            }
            handled = true;
        }
        return handled;
    }

    /**
     * The result is cast to Void and discarded, so any non-null argument throws
     * ClassCastException.
     */
    @Override
    public final void b(Object result) {
        Void unused = (Void) result;
    }

    /**
     * Only calls getClass() on the l_2 value, so it throws NullPointerException when value is null
     * and otherwise does nothing; O and o below behave the same way.
     */
    @Override
    public final void H(t1.c_2 owner) {
        ((l_2) this.value).getClass();
    }

    @Override
    public final void O(t1.c_2 owner) {
        ((l_2) this.value).getClass();
    }

    @Override
    public final void o(t1.c_2 owner) {
        ((l_2) this.value).getClass();
    }

    /**
     * Queries the tag-13 client with the fixed selection "query = ?", so selectionArgs must supply
     * exactly that one value; returns null when no client was acquired or when RemoteException is
     * thrown, which is logged.
     */
    @Override
    public final Cursor c(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.value;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Releases the client when one was acquired; with a null client it does nothing.
     */
    @Override
    public final void close() {
        ContentProviderClient client = (ContentProviderClient) this.value;
        if (client != null) {
            client.release();
        }
    }

    /**
     * Asks the wrapped factory for the object and converts it to the boundary interface with
     * J6.b_2.a; the proxy, service worker, statics, tracing and converter getters follow the same
     * pattern.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) J6.b_2.a(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(webView));
    }

    /**
     * Returns the factory's own feature names, unlike getSupportedFeatures below, which reports a
     * fixed list.
     */
    @Override
    public final String[] d() {
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    /**
     * Sends the s_2 request over binder and then completes the g3.j_2 with null; because the call
     * is one-way, completion does not wait for the remote side to handle the request.
     */
    @Override
    public final void e(G2.j_2 client, Object source) {
        try {
            G2.e_2 gmsClient = (I2.d_2) client;
            g3.j_2 completion = (g3.j_2) source;
            R2.a_2 service = (I2.a_2) gmsClient.o();
            s_2 request = (s_2) this.value;
            // The interface token is written before the request so the receiver can check the
            // descriptor before it reads the data that R2.b_2.c writes.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.n);
            R2.b_2.c(parcel, request);
            try {
                // One-way binder call.
                service.b.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel goes back to the pool whether or not transact throws.
                parcel.recycle();
            }
            completion.b(null);
        } catch (Throwable thrown) {
            // Passes checked exceptions of the binder call through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * For tag 27, writes "1" and then one c3.j_2.a code per w0_2 constant in declaration order,
     * using UNSET for missing entries; every other tag uses Object's default text. Example: with
     * two constants and an empty map, the result is "1" followed by the UNSET code twice.
     */
    @Override
    public final String toString() {
        if (this.tag != 27) {
            return super.toString();
        } else {
            StringBuilder builder = new StringBuilder("1");
            for (w0_2 type : w0_2.values()) {
                c3.j_2 source = (c3.j_2) ((EnumMap) this.value).get(type);
                if (source == null) {
                    source = c3.j_2.UNSET;
                }
                builder.append(c3.j_2.a(source));
            }
            return builder.toString();
        }
    }

    // Handles the response of the deferred deep link request.
    @Override
    public final void a(String url, int status, Throwable error, byte[] response, Map headers) {
        // Success requires status 200, 204 or 304 with a null error; every other case goes to the
        // failure log at the end with the status and error.
        n0_2 analytics = (n0_2) this.value;
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            // Flag u is set before the body is checked, so an empty or malformed response still
            // marks the request as completed.
            c0_2 prefs = analytics.h;
            n0_2.f(prefs);
            prefs.u.a(true);
            S_2 log = analytics.i;
            // A null or zero-length body is logged and nothing further happens.
            if (response == null || response.length == 0) {
                n0_2.i(log);
                log.m.b("Deferred Deep Link response empty.");
                return;
            }
            // The bytes are decoded with the platform default charset.
            String body = new String(response);
            String deepLink;
            String gclid;
            String gbraid;
            String gadSource;
            double timestamp;
            Bundle bundle;
            O1_2 linkHandler;
            try {
                JSONObject json = new JSONObject(body);
                // Missing keys give empty strings and a 0.0 timestamp; only an empty deeplink
                // stops here, while gclid, gbraid and gad_source may stay empty.
                deepLink = json.optString("deeplink", "");
                if (TextUtils.isEmpty(deepLink)) {
                    n0_2.i(log);
                    log.m.b("Deferred Deep Link is empty.");
                    return;
                }
                gclid = json.optString("gclid", "");
                gbraid = json.optString("gbraid", "");
                gadSource = json.optString("gad_source", "");
                timestamp = json.optDouble("timestamp", 0.0);
                bundle = new Bundle();
                linkHandler = analytics.l;
                n0_2.f(linkHandler);
            } catch (JSONException e) {
                n0_2.i(log);
                log.f.c(e, "Failed to parse the Deferred Deep Link response. exception");
                return;
            }
            // From here on, context, logging and the broadcast come from the n0_2 that
            // linkHandler.a holds.
            n0_2 app = (n0_2) linkHandler.a;
            if (!TextUtils.isEmpty(deepLink)) {
                Context context = app.a;
                // The link is accepted only if some activity resolves a VIEW intent for its URI;
                // otherwise control falls to the validation-failure log with gclid, gbraid and the
                // link.
                List<ResolveInfo> activities = context.getPackageManager()
                        .queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)), 0);
                if (activities != null && !activities.isEmpty()) {
                    // gbraid and gad_source are added only when non-empty, but gclid is always
                    // put, even when empty, with _cis set to ddp, before analytics.p logs _cmp.
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid);
                    }
                    if (!TextUtils.isEmpty(gadSource)) {
                        bundle.putString("gad_source", gadSource);
                    }
                    bundle.putString("gclid", gclid);
                    bundle.putString("_cis", "ddp");
                    analytics.p.F("auto", "_cmp", bundle);
                    if (TextUtils.isEmpty(deepLink)) {
                        return;
                    }
                    try {
                        // The timestamp is stored as its raw long bits, so readers must use
                        // Double.longBitsToDouble to get it back; a failed commit returns without
                        // sending a broadcast.
                        SharedPreferences.Editor editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit();
                        editor.putString("deeplink", deepLink);
                        editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                        if (!editor.commit()) {
                            return;
                        }
                    } catch (RuntimeException e) {
                        S_2 appLog = app.i;
                        n0_2.i(appLog);
                        appLog.f.c(e, "Failed to persist Deferred Deep Link. exception");
                        return;
                    }
                    // The broadcast is sent only after the link is saved: a plain sendBroadcast
                    // below API 34, otherwise E2.n_2.o with options from
                    // BroadcastOptions.makeBasic().
                    Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                    Context appContext = app.a;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        appContext.sendBroadcast(intent);
                        return;
                    }
                    E2.n_2.o(appContext, intent, E2.n_2.i(BroadcastOptions.makeBasic()).toBundle());
                    return;
                }
            }
            n0_2.i(log);
            log.i.e("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
            return;
        }
        // Reached for any status outside the accepted three and for any non-null error, including
        // a 200 that carries one.
        S_2 log = analytics.i;
        n0_2.i(log);
        log.i.d(Integer.valueOf(status), error, "Network Request for Deferred Deep Link failed. response, exception");
    }

    /**
     * Passes the menu change on to the ActionMenuView's v callback when one is set.
     */
    @Override
    public final void N(o_2 menu) {
        m_2 callback = ((ActionMenuView) this.value).v;
        if (callback != null) {
            callback.N(menu);
        }
    }

    /**
     * Opens the Uri held in value read-only and passes the descriptor and password to
     * PdfiumCore.h; a missing file surfaces as FileNotFoundException.
     */
    @Override
    public final PdfDocument X(Context context, PdfiumCore core, String password) throws FileNotFoundException {
        return core.h(context.getContentResolver().openFileDescriptor((Uri) this.value, "r"), password);
    }

    @Override
    public final ProxyControllerBoundaryInterface getProxyController() {
        return (ProxyControllerBoundaryInterface) J6.b_2.a(ProxyControllerBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.value).getProxyController());
    }

    @Override
    public final ServiceWorkerControllerBoundaryInterface getServiceWorkerController() {
        return (ServiceWorkerControllerBoundaryInterface) J6.b_2.a(ServiceWorkerControllerBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.value).getServiceWorkerController());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) J6.b_2.a(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    /**
     * Reports a fixed pair of features for this listener role without asking any factory.
     */
    @Override
    public final String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final TracingControllerBoundaryInterface getTracingController() {
        return (TracingControllerBoundaryInterface) J6.b_2.a(TracingControllerBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.value).getTracingController());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) J6.b_2.a(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.value).getWebkitToCompatConverter());
    }

    /**
     * Completes the tag-21 task with a result; when i returns false, an IllegalStateException is
     * thrown.
     */
    public final void setResult(Object result) {
        if (!((i1.e_2) this.value).i(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * Attaches the completer to the wrapped J.d_2 only once, since A_2.g checks that b is still
     * null, and returns a label containing that object's string form.
     */
    @Override
    public final Object i(T.i_2 completer) {
        A_2.g("The result can only set once!", ((J.d_2) this.value).b == null);
        ((J.d_2) this.value).b = completer;
        return "FutureChain[" + this.value + "]";
    }

    // Starts a new session if the previous one timed out while the app is in the foreground.
    public final void checkForegroundSession() {
        // When E reports true for the current wall-clock time, flag m is set; a session starts at
        // that time only when the process importance is the foreground level.
        p1_2 service = (p1_2) this.value;
        service.u();
        n0_2 app = (n0_2) service.a;
        c0_2 prefs = app.h;
        n0_2.f(prefs);
        M2.b_2 clock = app.n;
        // getClass() here only null-checks the clock; the time itself comes from
        // System.currentTimeMillis.
        clock.getClass();
        if (prefs.E(System.currentTimeMillis())) {
            c0_2 timeoutPrefs = app.h;
            n0_2.f(timeoutPrefs);
            timeoutPrefs.m.a(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                S_2 log = app.i;
                n0_2.i(log);
                log.n.b("Detected application was in foreground");
                clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * If E reports a timeout at timeMillis, m is set and app.m().D() runs; q then stores
     * timeMillis in every case, and a session starts whenever m is set, whether it was set now or
     * earlier. The boolean argument is never read.
     */
    public final void checkSessionTimeout(long timeMillis, boolean ignored) {
        p1_2 service = (p1_2) this.value;
        // u() and y() are called on the service before any preference is read.
        service.u();
        service.y();
        n0_2 app = (n0_2) service.a;
        c0_2 prefs = app.h;
        n0_2.f(prefs);
        boolean timedOut = prefs.E(timeMillis);
        c0_2 sessionPrefs = app.h;
        if (timedOut) {
            n0_2.f(sessionPrefs);
            sessionPrefs.m.a(true);
            app.m().D();
        }
        n0_2.f(sessionPrefs);
        sessionPrefs.q.b(timeMillis);
        if (sessionPrefs.m.b()) {
            startSession(timeMillis);
        }
    }

    /**
     * Does nothing unless app.a() is true. The session id is whole seconds: timeMillis 5999 gives
     * id 5.
     */
    public final void startSession(long timeMillis) {
        p1_2 service = (p1_2) this.value;
        service.u();
        n0_2 app = (n0_2) service.a;
        if (app.a()) {
            c0_2 prefs = app.h;
            n0_2.f(prefs);
            // q gets the start time, the same field checkSessionTimeout writes.
            prefs.q.b(timeMillis);
            app.n.getClass();
            // Only the log uses elapsed time since boot; the events use timeMillis.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            S_2 log = app.i;
            n0_2.i(log);
            log.n.c(Long.valueOf(elapsedRealtime), "Session started, time");
            long sessionId = timeMillis / 1000L;
            K0_2 events = app.p;
            n0_2.h(events);
            // _sid is set through Q and stored in r, and m is cleared, so checkSessionTimeout does
            // not start another session until m is set again; _s is logged afterwards with the
            // same id.
            events.Q(timeMillis, Long.valueOf(sessionId), "auto", "_sid");
            c0_2 sessionPrefs = app.h;
            n0_2.f(sessionPrefs);
            sessionPrefs.r.b(sessionId);
            sessionPrefs.m.a(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            K0_2 sessionEvents = app.p;
            n0_2.h(sessionEvents);
            sessionEvents.G(timeMillis, bundle, "auto", "_s");
            // _ssr with _ffr is logged only when w holds a non-empty string.
            String referrer = sessionPrefs.w.h();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                n0_2.h(sessionEvents);
                sessionEvents.G(timeMillis, referrerBundle, "auto", "_ssr");
            }
        }
    }

    // Maps a numeric source code to its source constant.
    public final void putSourceForCode(w0_2 type, int code) {
        // Unknown codes stay UNSET, and both -20 and 0 map to API; any earlier entry for type is
        // replaced. Example: code 30 stores INITIALIZATION, code 10 stores UNSET.
        c3.j_2 source = c3.j_2.UNSET;
        switch (code) {
            case -30:
                source = c3.j_2.TCF;
                break;
            case -20:
                source = c3.j_2.API;
                break;
            case -10:
                source = c3.j_2.MANIFEST;
                break;
            case 0:
                source = c3.j_2.API;
                break;
            case 30:
                source = c3.j_2.INITIALIZATION;
                break;
            default:
                break;
        }
        ((EnumMap) this.value).put(type, source);
    }

    /**
     * Overwrites any earlier source for type; value must be the tag-27 EnumMap.
     */
    public final void putSource(w0_2 type, c3.j_2 source) {
        ((EnumMap) this.value).put(type, source);
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame,
            InvocationHandler replyProxy) {
        // Delivery is skipped when z_2.a returns null for the message.
        W0.n_2 webMessage = z_2.a((WebMessageBoundaryInterface) J6.b_2.a(WebMessageBoundaryInterface.class, message));
        if (webMessage != null) {
            IsomorphicObjectBoundaryInterface proxy = (JsReplyProxyBoundaryInterface) J6.b_2.a(JsReplyProxyBoundaryInterface.class,
                    replyProxy);
            // The reply proxy's q_2 peer comes from getOrCreatePeer, with X0.p_2 passed in to
            // build it, and is handed to the y_2 listener.
            q_2 peer = (q_2) proxy.getOrCreatePeer(new X0.p_2(0, proxy));
            ((y_2) this.value).onPostMessage(webView, webMessage, sourceOrigin, isMainFrame, peer);
        }
    }

    /**
     * Under the h0_2 lock, the e.b I0_2 is stopped in every case; in the OPENING, CLOSED and
     * RELEASING states the error is also logged and b() is called, unless it is a
     * CancellationException.
     */
    @Override
    public final void x(Throwable error) {
        synchronized (((h0_2) this.value).a) {
            ((I0_2) ((h0_2) this.value).e.b).stop();
            switch (((h0_2) this.value).l) {
                case OPENING:
                case CLOSED:
                case RELEASING:
                    if (!(error instanceof CancellationException)) {
                        H.h_2.u("CaptureSession", "Opening session with fail " + ((h0_2) this.value).l, error);
                        ((h0_2) this.value).b();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * item must be a Y.g_2; its b field is returned, and z returns its c field the same way.
     */
    @Override
    public final int y(Object item) {
        return ((Y.g_2) item).b;
    }

    @Override
    public final boolean z(Object item) {
        return ((Y.g_2) item).c;
    }

    /**
     * Rethrows any Throwable unwrapped by casting it to the inferred unchecked type E; the
     * RuntimeException return type lets callers write throw sneakyThrow(...), but the method never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
