/*
 * Wraps one timestamp for two uses. As a database function, it reads last_metrics_upload_ms from
 * the first row of global_log_event_state and turns the cursor into a TimeWindow through
 * TimeWindowReader built with that timestamp. As a Realm transaction, it passes the timestamp to
 * DrinkDao.insertCurrentDrink.
 */
package com.ab.drinkwaterapp.data.db;

import android.database.sqlite.SQLiteDatabase;

import io.realm.Realm;

import l4.Encoding;

import r4.TimeWindow;

import v4.EventStore;
import v4.TimeWindowReader;

public final class LastUploadTransaction implements Realm.Transaction, EventStore.DatabaseFunction {
    public final long timestamp;

    public LastUploadTransaction(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // v4.EventStore.DatabaseFunction
    public Object apply(Object obj) {
        long timestamp = this.timestamp;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        return (TimeWindow) EventStore.withCursor(db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                new String[0]), new TimeWindowReader(timestamp));
    }

    @Override // io.realm.Realm.Transaction
    public void execute(Realm realm) {
        DrinkDao.insertCurrentDrink(this.timestamp, realm);
    }
}
