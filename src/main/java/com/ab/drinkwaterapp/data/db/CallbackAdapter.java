/*
 * Adapts one pair of objects to six callback interfaces by casting the pair to the types each
 * method expects and forwarding the call, mostly to static helpers. An instance works only through
 * the interface whose casts match the pair it was built with; a mismatched pair fails with
 * ClassCastException. The database path loads a batch of persisted events, tops it up from other
 * priorities, then joins in their metadata from a second query and returns the merged list.
 */
package com.ab.drinkwaterapp.data.db;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.ab.drinkwaterapp.model.CupModel;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import l4.Priority;

import o4.EventInternal;
import o4.TransportContext;

import o6.TaskContinuations;

import u4.Uploader;

import v4.EventStore;
import v4.PersistedEvent;
import v4.SimplePersistedEvent;

import w4.SyncGuard;

import y.NavItemSelectedListener;

import y7.ExecutorHolder;
import y7.IntentProcessor;
import y7.ServiceDispatcher;

// Holds two values for several callback and transaction types; each method casts them to what it needs.
public final class CallbackAdapter implements Realm.Transaction, p_2.a_2, SyncGuard.Section, EventStore.DatabaseFunction, OnCompleteListener, Continuation {
    /**
     * Target of the forwarded call; its runtime type depends on the interface in use, such as
     * CupDao for execute(Realm) or Uploader for execute(). The second value is cast per method to
     * CupModel, ak, Intent or TransportContext.
     */
    public final Object receiver;
    public final Object argument;

    public CallbackAdapter(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // io.realm.Realm.Transaction
    public void execute(Realm realm) {
        CupDao.saveCup((CupDao) this.receiver, (CupModel) this.argument, realm);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) this.receiver, (ak) this.argument,
                (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        IntentProcessor.onTaskComplete((IntentProcessor) this.receiver, (Intent) this.argument, task);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Context context = (Context) this.receiver;
        Intent intent = (Intent) this.argument;
        Object lock = ServiceDispatcher.LOCK;
        // The version check runs first, so on older Android getResult is never called. Only when
        // it passes and the integer result equals 402 is the intent dispatched again through
        // ServiceDispatcher, with its result mapped by RESULT_MAPPER on the shared executor. In
        // every other case the incoming task itself is returned. getResult throws if that task
        // failed.
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return ServiceDispatcher.dispatch(context, intent).continueWith(ExecutorHolder.EXECUTOR, TaskContinuations.RESULT_MAPPER);
        }
        return task;
    }

    @Override // w4.SyncGuard.Section
    public Object execute() {
        Uploader uploader = (Uploader) this.receiver;
        TransportContext context = (TransportContext) this.argument;
        return uploader.eventStore.hasPendingEventsFor(context);
    }

    @Override // v4.EventStore.DatabaseFunction
    public Object apply(Object obj) {
        EventStore store = (EventStore) this.receiver;
        TransportContext filter = (TransportContext) this.argument;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        List<PersistedEvent> events = store.loadEvents(db, filter, store.config.loadBatchSize());
        // Fill the batch with events of the other priorities until it is full.
        for (Priority priority : Priority.values()) {
            if (priority != filter.getPriority()) {
                // With a batch size of 10 and 4 events already loaded, remaining is 6. Once a load
                // brings the total to 10, the next priority sees 0 and the loop stops. Priorities
                // are tried in Priority.values() order, skipping the filter's own.
                int remaining = store.config.loadBatchSize() - events.size();
                if (remaining > 0) {
                    events.addAll(store.loadEvents(db, filter.withPriority(priority), remaining));
                } else {
                    break;
                }
            }
        }
        HashMap hashMap = new HashMap();
        // The ids are joined without a trailing comma, so ids 3, 7 and 9 give event_id IN (3,7,9).
        StringBuilder query = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            query.append(events.get(i).getId());
            if (i < events.size() - 1) {
                query.append(',');
            }
        }
        query.append(')');
        // The cursor rows are collected into hashMap, which the loop below reads as a Set of
        // EventStore.Metadata per event id.
        EventStore.withCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, query.toString(), null, null, null, null), new NavItemSelectedListener(hashMap, 11));
        // Attach the loaded metadata to each event that has any.
        ListIterator<PersistedEvent> listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent event = listIterator.next();
            if (hashMap.containsKey(event.getId())) {
                EventInternal.Builder builder = event.getEvent().toBuilder();
                Iterator it = ((Set) hashMap.get(event.getId())).iterator();
                while (it.hasNext()) {
                    EventStore.Metadata metadata = (EventStore.Metadata) it.next();
                    builder.addMetadata(metadata.name, metadata.value);
                }
                // The event is rebuilt through its builder, and the copy, with the same id and
                // transport context, replaces the entry in place. List order is kept, and events
                // with no metadata stay as loaded.
                listIterator.set(new SimplePersistedEvent(event.getId(), event.getTransportContext(), builder.build()));
            }
        }
        return events;
    }
}
