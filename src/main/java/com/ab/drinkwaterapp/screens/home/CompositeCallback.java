/*
 * Adapts many callback interfaces to one class: each instance holds a delegate object and an int
 * kind, and every interface method casts the delegate to the type it expects and forwards to it.
 * Only onSuccess and then read kind; the other methods ignore it, so the creator must pair the
 * delegate type with the callback that will actually be invoked. sendRequest is the largest path:
 * it POSTs a gzip-compressed body and turns every outcome (connection failure, encoding failure,
 * redirect, error status or 200) into a response object holding a status code, an optional
 * redirect URL and a long read from the body.
 */
package com.ab.drinkwaterapp.screens.home;

import android.os.Bundle;
import android.util.Log;

import b7.k0_2;

import c8.h_2;

import com.appsflyer.internal.AFa1dSDK;
import com.appsflyer.internal.AFd1cSDK;
import com.appsflyer.internal.AFe1zSDK;
import com.chartboost.sdk.impl.a1_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import n4.m_2;
import n4.o_2;
import n4.s_2;

import org.json.JSONArray;
import org.json.JSONException;

import y7.f0;
import y7.i0_2;
import y7.j0_2;

public final class CompositeCallback implements l6.a_2, AFd1cSDK, OnSuccessListener, z6.a_2, s7.a_2.a_3, Continuation, OnCompleteListener {
    /**
     * Chooses the branch in onSuccess (2 versus anything else) and in then (8 versus anything
     * else); no other method reads it.
     */
    public final int kind;
    /**
     * Cast to a different type by each callback method; calling a method whose cast does not match
     * the stored object throws ClassCastException.
     */
    public final Object delegate;

    public CompositeCallback(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void a(String name, Bundle bundle) {
        ((x6.a_2) this.delegate).b.a(name, bundle);
    }

    /**
     * Outcomes: connect failure or unknown host gives code 500; an encoding or other IOException
     * while writing gives 400; 301, 302 or 307 gives the code plus the Location URL; any other
     * non-200 gives the code alone; 200 gives the code plus a long parsed from the body.
     */
    public final Object sendRequest(Object obj) throws IOException {
        m4.b_2 backend = (m4.b_2) this.delegate;
        m4.b_2.a_2 request = (m4.b_2.a_2) obj;
        Objects.requireNonNull(backend);
        s4.a_2.e("CctTransportBackend", "Making request to: %s", request.a);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // Connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
        // backend's g field.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Automatic redirects are off so that 301, 302 and 307 reach the status check below and
        // are returned with their Location URL instead of being followed.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        // The format call produces the header value "datatransport/3.1.8 android/".
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when request.c is non-null; otherwise the header is
        // omitted entirely.
        String apiKey = request.c;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The nested try/catch blocks close the gzip stream first and then the raw output stream,
        // attaching any close failure as a suppressed exception on the original error, the same
        // order try-with-resources would use.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    l7.a_2 encoder = backend.a;
                    o_2 payload = request.b;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    ((n7.d_2) encoder).a(payload, bufferedWriter);
                } catch (Throwable writeError) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                // Closing the GZIPOutputStream writes the gzip trailer, so the body is complete
                // before the response code is requested.
                gzipOutputStream.close();
            } catch (Throwable streamError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            s4.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new m4.b_2.b_3(500, null, 0L);
        } catch (l7.c_2 | IOException e) {
            s4.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new m4.b_2.b_3(400, null, 0L);
        }
        // Unlike the write phase, this read sits outside any catch, so an IOException here
        // propagates to the caller instead of becoming a status code.
        int responseCode = httpURLConnection.getResponseCode();
        s4.a_2.e("CctTransportBackend", "Status Code: %d", responseCode);
        s4.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        s4.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Only these three codes count as redirects; 303 or 308, for example, fall through to the
        // non-200 branch.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new m4.b_2.b_3(responseCode, null, 0L);
            }
            m4.b_2.b_3 response;
            InputStream inputStream = httpURLConnection.getInputStream();
            try {
                // The body is decompressed only when the response's Content-Encoding header is
                // exactly "gzip"; otherwise the raw stream is read.
                InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // The body is parsed by s_2.a, and the resulting object's a field becomes the
                    // third constructor argument of the response.
                    long nextRequestMillis = ((m_2) s_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
                    response = new m4.b_2.b_3(responseCode, null, nextRequestMillis);
                } catch (Throwable readError) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    throw readError;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Throwable inputError) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        inputError.addSuppressed(closeError);
                    }
                }
                throw inputError;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        } else {
            // A missing or malformed Location header makes new URL throw MalformedURLException, an
            // IOException, out of this method.
            return new m4.b_2.b_3(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
    }

    /**
     * Stores the provider's value into the holder's b field with set, after an optional debug log.
     */
    @Override
    public final void d(s7.b_2 provider) {
        y6.c_2 holder = (y6.c_2) this.delegate;
        Objects.requireNonNull(holder);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        holder.b.set((y6.a_2) provider.get());
    }

    /**
     * The task's outcome is not inspected; the delegate's a method runs whether the task
     * succeeded, failed or was cancelled.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        final j0_2.a_2 callback = (j0_2.a_2) this.delegate;
        final int ignored = i0_2.c;
        callback.a();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 2:
                // Kind 2 passes the received AppSetIdInfo to a static method of a1_2 along with
                // the delegate.
                a1_2.a((a1_2) this.delegate, (AppSetIdInfo) obj);
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.delegate;
                f0 result = (f0) obj;
                // Any other kind: action is taken only when firebaseMessaging.g.b() is true and
                // result.h.a() is non-null.
                if (firebaseMessaging.g.b() && result.h.a() != null) {
                    boolean inProgress;
                    // Reads g under the result's monitor so the value written by another thread
                    // under the same lock is visible; g(0L) is called only when that flag was
                    // false.
                    synchronized (result) {
                        inProgress = result.g;
                    }
                    if (!inProgress) {
                        result.g(0L);
                    }
                }
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.kind) {
            // Kind 8 copies the task's outcome into the completion source; the trySet methods
            // return false rather than throwing if the source is already complete.
            case 8:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.delegate;
                final ExecutorService ignoredExecutor = k0_2.a;
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // requireNonNull throws NullPointerException when an unsuccessful task carries
                    // no exception.
                    Objects.requireNonNull(exception);
                    taskCompletionSource.trySetException(exception);
                }
                return null;
            // Any other kind returns FALSE for a failed task; on success it resets state and
            // returns TRUE even if the result is null or the experiment update fails.
            default:
                b8.b_2 config = (b8.b_2) this.delegate;
                Objects.requireNonNull(config);
                if (task.isSuccessful()) {
                    c8.c_2 cache = config.d;
                    // Each shared object is modified only while holding its own monitor: cache.c
                    // is replaced by an already-completed null task, then storage.b's file is
                    // deleted.
                    synchronized (cache) {
                        cache.c = Tasks.forResult(null);
                    }
                    h_2 storage = cache.b;
                    synchronized (storage) {
                        storage.a.deleteFile(storage.b);
                    }
                    if (task.getResult() != null) {
                        JSONArray experiments = ((c8.d_2) task.getResult()).d;
                        // Experiments are forwarded only when config.b exists; a JSONException is
                        // logged as an error and p6.a_2 as a warning, and neither changes the TRUE
                        // result.
                        if (config.b != null) {
                            try {
                                config.b.c(b8.b_2.e(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (p6.a_2 e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }

    /**
     * Forwards the task to the static HomeFragment.handleTaskResult, with the delegate as the
     * fragment.
     */
    @Override
    public final void b(l6.e_2 task) {
        HomeFragment.handleTaskResult((HomeFragment) this.delegate, task);
    }

    /**
     * Forwards to the static AFa1dSDK.b with the delegate as its first argument.
     */
    @Override
    public final void onRemoteConfigUpdateFinished(AFe1zSDK sdk) {
        AFa1dSDK.b((AFa1dSDK) this.delegate, sdk);
    }
}
