/*
 * Implements a Provider whose get() does one of three jobs picked by kind, casting target and
 * payload to the types that job needs, so each constructor call must pair them to match kind. Kind
 * 0 merges a session-update Bundle into a SessionManager's sessions map and returns whether it was
 * applied. Kind 1 returns, for each requested pack name, the session with the highest app version
 * code. Any other kind resolves an AssetPackService from a Provider and sets the states of two
 * components in the app's own package before returning it.
 */
package app.bundle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import actions.RemoveSessionTask;
import internal.ComponentSettings;
import internal.Provider;

/** Runs one of several deferred operations, chosen by {@code kind}. */
public final class AssetPackDispatcher implements ResultSupplier, Provider {
    /**
     * Selects the branch in get(): 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public AssetPackDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: { // Applies a session update from the bundle.
                SessionManager self = (SessionManager) target;
                Bundle metadata = (Bundle) payload;

                // A missing or zero session_id makes the update a no-op that returns FALSE, since
                // getInt yields 0 for an absent key.
                int sessionId = metadata.getInt("session_id");
                if (sessionId == 0) return Boolean.FALSE;

                // Known sessions are updated in place; unknown ones are built wholly from the
                // bundle in the else branch below.
                if (self.sessions.containsKey(sessionId)) {
                    SessionState session = self.getSession(sessionId);
                    int status =
                            metadata.getInt(
                                    androidx.appcompat.widget.n_2.b(
                                            "status",
                                            session.packState.packName
                                    )
                            );

                    // On a stale update the incoming status is dropped, and the recorded status
                    // (4, 5 or 6) decides which notification is sent through the service; any
                    // other recorded status sends nothing.
                    if (StatusCodes.isStaleUpdate(session.packState.status, status)) {
                        SessionManager.logger.log(
                                3,
                                "Found stale update for session %s with status %d.",
                                new Object[] {sessionId, session.packState.status}
                        );
                        switch (session.packState.status) {
                            case 4: {
                                self.serviceProvider.get().notifyPackReady(
                                        sessionId,
                                        session.packState.packName
                                );
                                break;
                            }
                            case 5: {
                                self.serviceProvider.get().notifyPackFailed(sessionId);
                                break;
                            }
                            case 6: {
                                self.serviceProvider.get().notifyPacksCancelled(
                                        Arrays.asList(session.packState.packName)
                                );
                                break;
                            }
                        }
                    } else {
                        // The new status is stored before the terminal check, so the session
                        // already holds it when RemoveSessionTask is posted.
                        session.packState.status = status;

                        if (StatusCodes.isTerminal(status)) {
                            // For a terminal status the session is removed through a posted task
                            // and the pack's progress entry is set back to 0.0; chunk intents are
                            // not inspected.
                            self.post(new RemoveSessionTask(self, sessionId));
                            self.progressMap.resetProgress(session.packState.packName);
                        } else {
                            for (int i = 0; i < session.packState.chunks.size(); i++) {
                                ChunkState sliceState =
                                        session.packState.chunks.get(i);
                                List<Intent> intents =
                                        metadata.getParcelableArrayList(
                                                androidx.appcompat.widget.n_2.c(
                                                        "chunk_intents", session.packState.packName,
                                                        sliceState.sliceId
                                                )
                                        );
                                if (intents != null) {
                                    // Index j is matched to the same position in the recorded
                                    // sliceState.intents, so the incoming list must not be longer
                                    // than the one recorded when the session was created, or
                                    // get(j) throws. Only entries whose intent carries a data URI
                                    // set hasData; the others keep their flag.
                                    for (int j = 0; j < intents.size(); j++) {
                                        if (intents.get(j) != null && intents.get(j).getData() != null) {
                                            sliceState.intents.get(j).hasData = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A new session takes every field from keys built from the pack name; the
                    // value under pack_version goes in as the second PackState argument.
                    String packName = SessionManager.packNameOf(metadata);
                    long bytesDownloaded = metadata.getLong(androidx.appcompat.widget.n_2.b("pack_version", packName));
                    int status = metadata.getInt(androidx.appcompat.widget.n_2.b("status", packName));
                    long totalBytes = metadata.getLong(androidx.appcompat.widget.n_2.b("total_bytes_to_download", packName));
                    List<String> sliceIds = metadata.getStringArrayList(androidx.appcompat.widget.n_2.b("slice_ids", packName));
                    ArrayList<ChunkState> chunks = new ArrayList<>();

                    // A missing slice_ids list yields a pack with no chunks, and a missing
                    // chunk_intents list gives a chunk with no intents.
                    for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
                        List<Intent> sliceIntents = metadata.getParcelableArrayList(androidx.appcompat.widget.n_2.c("chunk_intents", packName, sliceId));
                        ArrayList<ChunkIntent> intents = new ArrayList<>();

                        for (Intent intent : sliceIntents == null ? Collections.<Intent>emptyList() : sliceIntents) {
                            // Each ChunkIntent records only whether its intent was non-null, so
                            // null entries still keep their position in the list.
                            intents.add(new ChunkIntent(intent != null));
                        }

                        String sliceHash = metadata.getString(androidx.appcompat.widget.n_2.c("uncompressed_hash_sha256", packName, sliceId));
                        long uncompressedSize = metadata.getLong(androidx.appcompat.widget.n_2.c("uncompressed_size", packName, sliceId));
                        int patchFormat = metadata.getInt(androidx.appcompat.widget.n_2.c("patch_format", packName, sliceId), 0);

                        // A non-zero patch_format stores the chunk with compression format 0 and
                        // skips reading compression_format; otherwise the patch format is 0.
                        // Example: patch_format 2 gives (…, 0, 2), while patch_format 0 with
                        // compression_format 1 gives (…, 1, 0).
                        if (patchFormat != 0) {
                            chunks.add(new ChunkState(sliceId, sliceHash, uncompressedSize, intents, 0, patchFormat));
                            continue;
                        }

                        int compressionFormat = metadata.getInt(androidx.appcompat.widget.n_2.c("compression_format", packName, sliceId), 0);
                        chunks.add(new ChunkState(sliceId, sliceHash, uncompressedSize, intents, compressionFormat, 0));
                    }

                    PackState packState = new PackState(packName, bytesDownloaded, status, totalBytes, chunks);
                    SessionState session = new SessionState(sessionId, metadata.getInt("app_version_code"), packState);
                    self.sessions.put(sessionId, session);
                }

                return Boolean.TRUE;

            }

            case 1: { // Picks the latest session for each requested pack.
                SessionManager self = (SessionManager) target;
                List<String> namesToFetch = (List<String>) payload;

                // Keeps per pack the session with the highest appVersionCode; the -1 start lets
                // the first session with a non-negative code win, and a tie keeps the one seen
                // first. Example: sessions for pack A with codes 3 and 5 leave the code-5 session.
                // Requested packs with no session are absent from the result, and sessions of
                // unrequested packs are ignored.
                HashMap<String, SessionState> latestSessions = new HashMap<>();
                for (SessionState session : self.sessions.values()) {
                    String packName = session.packState.packName;
                    if (namesToFetch.contains(packName)) {
                        SessionState currentState =
                                latestSessions.get(packName);
                        int currentVersion = currentState == null ? -1 : currentState.appVersionCode;
                        if (currentVersion < session.appVersionCode) {
                            latestSessions.put(packName, session);
                        }
                    }
                }
                return latestSessions;

            }

            default: { // Provides the service after setting up its components.
                // The service is resolved before any component state changes, and the null check
                // comes after both changes, so a null service still has them applied before
                // requireNonNull throws NullPointerException.
                Object service = ((Provider) target).get();
                Context context = ((ContextProvider) payload).get();
                AssetPackService assetPackService = (AssetPackService) service;

                ComponentSettings.apply(context.getPackageManager(),
                        new ComponentName(context.getPackageName(),
                                "com.google.android.play.core.assetpacks.AssetPackExtractionService"), 4);
                int ignored = PlayCoreDialogWrapperActivity.c;
                ComponentSettings.apply(context.getPackageManager(),
                        new ComponentName(context.getPackageName(),
                                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
                Objects.requireNonNull(assetPackService, "Cannot return null from a non-@Nullable @Provides method");

                return assetPackService;
            }
        }
    }

}
