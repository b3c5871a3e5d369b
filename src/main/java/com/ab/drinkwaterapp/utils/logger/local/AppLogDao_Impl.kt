/*
 * Implements AppLogDao on a RoomDatabase. The insert adapter and the shared delete statement are
 * built once in init and reused by every call. Each read binds its arguments into a pooled
 * RoomSQLiteQuery, runs it and copies each cursor row into an AppLogEntity by column index. The
 * suspend methods run their work through CoroutinesRoom.execute. getLastAppLogs instead returns
 * LiveData that re-runs its query whenever the AppLog table changes.
 */
package com.ab.drinkwaterapp.utils.logger.local

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppLogDao_Impl(
  __db: RoomDatabase
) : AppLogDao {
  private val __db: RoomDatabase

  /**
   * Compiles the INSERT once and binds each entity into it. Shared by every insert call.
   */
  private val __insertionAdapterOfAppLogEntity: EntityInsertionAdapter<AppLogEntity>

  /**
   * Holds a single compiled DELETE that callers must acquire before use and release afterwards.
   */
  private val __preparedStmtOfDeleteOutdatedLogs: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfAppLogEntity = object : EntityInsertionAdapter<AppLogEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. An entity with
      // a nonzero id keeps that id, and a duplicate id aborts the statement because of OR ABORT.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `AppLog` (`id`,`time`,`logType`,`caller`,`message`,`extras`,`exception`,`thread`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and must follow the column order in createQuery: id 1, time 2,
      // logType 3, caller 4, message 5, extras 6, exception 7, thread 8. A null field is bound as
      // SQL NULL.
      protected override fun bind(statement: SupportSQLiteStatement, value: AppLogEntity) {
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.time)
        if (value.logType == null) {
          statement.bindNull(3)
        } else {
          // The `!!` is needed because these are mutable properties, so Kotlin cannot smart-cast
          // them after the null check.
          statement.bindLong(3, value.logType!!.toLong())
        }
        if (value.caller == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.caller!!)
        }
        if (value.message == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.message!!)
        }
        if (value.extras == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.extras!!)
        }
        if (value.exception == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.exception!!)
        }
        if (value.thread == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.thread!!)
        }
      }
    }
    this.__preparedStmtOfDeleteOutdatedLogs = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM AppLog WHERE time < ? "
    }
  }

  /**
   * Inserts the whole list in one transaction. If any row fails, endTransaction runs without
   * setTransactionSuccessful, and the batch is rolled back. The returned ids follow the order of
   * the input list.
   */
  public override fun insert(appLogs: List<AppLogEntity>): List<Long> {
    // This is a blocking call, so Room checks that it is not made inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: List<Long> = __insertionAdapterOfAppLogEntity.insertAndReturnIdsList(appLogs)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The true argument makes CoroutinesRoom run the callable as a transaction off the caller's
   * thread.
   */
  public override suspend fun deleteOutdatedLogs(outdatedTime: Long): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      // acquire hands out the shared statement, or a fresh one while it is in use. The release in
      // finally lets the next call reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOutdatedLogs.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, outdatedTime)
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns how many rows were removed. This is also the method's
        // result.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteOutdatedLogs.release(_stmt)
      }
    }
  })

  public override fun getAllAppLogs(): List<AppLogEntity> {
    val _sql: String = "SELECT * FROM AppLog ORDER BY time"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // The cursor is opened without a cancellation signal, so this blocking read cannot be
    // cancelled.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are looked up once by name before the loop. A missing column throws instead of
      // reading the wrong field.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
      val _cursorIndexOfLogType: Int = getColumnIndexOrThrow(_cursor, "logType")
      val _cursorIndexOfCaller: Int = getColumnIndexOrThrow(_cursor, "caller")
      val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
      val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
      val _cursorIndexOfException: Int = getColumnIndexOrThrow(_cursor, "exception")
      val _cursorIndexOfThread: Int = getColumnIndexOrThrow(_cursor, "thread")
      // The list is presized from the cursor's row count, so an empty table gives an empty list,
      // not null.
      val _result: MutableList<AppLogEntity> = ArrayList<AppLogEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AppLogEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpTime: Long
        _tmpTime = _cursor.getLong(_cursorIndexOfTime)
        val _tmpLogType: Int?
        if (_cursor.isNull(_cursorIndexOfLogType)) {
          _tmpLogType = null
        } else {
          _tmpLogType = _cursor.getInt(_cursorIndexOfLogType)
        }
        val _tmpCaller: String?
        if (_cursor.isNull(_cursorIndexOfCaller)) {
          _tmpCaller = null
        } else {
          _tmpCaller = _cursor.getString(_cursorIndexOfCaller)
        }
        val _tmpMessage: String?
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
        }
        val _tmpExtras: String?
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmpExtras = null
        } else {
          _tmpExtras = _cursor.getString(_cursorIndexOfExtras)
        }
        val _tmpException: String?
        if (_cursor.isNull(_cursorIndexOfException)) {
          _tmpException = null
        } else {
          _tmpException = _cursor.getString(_cursorIndexOfException)
        }
        val _tmpThread: String?
        if (_cursor.isNull(_cursorIndexOfThread)) {
          _tmpThread = null
        } else {
          _tmpThread = _cursor.getString(_cursorIndexOfThread)
        }
        _item = AppLogEntity(_tmpId,_tmpTime,_tmpLogType,_tmpCaller,_tmpMessage,_tmpExtras,_tmpException,_tmpThread)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closes the cursor and returns the query object to Room's pool. This runs even if mapping
      // throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Uses strict bounds. With startTime = 100 and endTime = 200, rows at time 100 or 200 are
   * excluded, and only 101 through 199 are returned.
   */
  public override fun getAppLogs(startTime: Long, endTime: Long): List<AppLogEntity> {
    val _sql: String = "SELECT * FROM AppLog WHERE time > ? AND time < ? ORDER BY time"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Arguments bind in placeholder order: index 1 is the lower bound and index 2 the upper bound.
    _statement.bindLong(_argIndex, startTime)
    _argIndex = 2
    _statement.bindLong(_argIndex, endTime)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
      val _cursorIndexOfLogType: Int = getColumnIndexOrThrow(_cursor, "logType")
      val _cursorIndexOfCaller: Int = getColumnIndexOrThrow(_cursor, "caller")
      val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
      val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
      val _cursorIndexOfException: Int = getColumnIndexOrThrow(_cursor, "exception")
      val _cursorIndexOfThread: Int = getColumnIndexOrThrow(_cursor, "thread")
      val _result: MutableList<AppLogEntity> = ArrayList<AppLogEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AppLogEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpTime: Long
        _tmpTime = _cursor.getLong(_cursorIndexOfTime)
        val _tmpLogType: Int?
        if (_cursor.isNull(_cursorIndexOfLogType)) {
          _tmpLogType = null
        } else {
          _tmpLogType = _cursor.getInt(_cursorIndexOfLogType)
        }
        val _tmpCaller: String?
        if (_cursor.isNull(_cursorIndexOfCaller)) {
          _tmpCaller = null
        } else {
          _tmpCaller = _cursor.getString(_cursorIndexOfCaller)
        }
        val _tmpMessage: String?
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
        }
        val _tmpExtras: String?
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmpExtras = null
        } else {
          _tmpExtras = _cursor.getString(_cursorIndexOfExtras)
        }
        val _tmpException: String?
        if (_cursor.isNull(_cursorIndexOfException)) {
          _tmpException = null
        } else {
          _tmpException = _cursor.getString(_cursorIndexOfException)
        }
        val _tmpThread: String?
        if (_cursor.isNull(_cursorIndexOfThread)) {
          _tmpThread = null
        } else {
          _tmpThread = _cursor.getString(_cursorIndexOfThread)
        }
        _item = AppLogEntity(_tmpId,_tmpTime,_tmpLogType,_tmpCaller,_tmpMessage,_tmpExtras,_tmpException,_tmpThread)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs outside a transaction (false). The CancellationSignal lets a cancelled coroutine stop the
   * running query.
   */
  public override suspend fun getCount(): Long? {
    val _sql: String = "SELECT COUNT(*) FROM AppLog"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getLong(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The time argument is bound once when the LiveData is created. Every later re-query uses that
   * same cutoff, so rows newer than it never appear even when they are inserted.
   */
  public override fun getLastAppLogs(time: Long): LiveData<List<AppLogEntity>> {
    val _sql: String =
        "SELECT * FROM AppLog WHERE time <? ORDER BY TIME DESC LIMIT 50"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, time)
    // Observes only the AppLog table. Any write to it marks the LiveData stale, and the query
    // re-runs while there are active observers. The false argument means the query does not run in
    // a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("AppLog"), false, object :
        Callable<List<AppLogEntity>?> {
      public override fun call(): List<AppLogEntity>? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _cursorIndexOfLogType: Int = getColumnIndexOrThrow(_cursor, "logType")
          val _cursorIndexOfCaller: Int = getColumnIndexOrThrow(_cursor, "caller")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfException: Int = getColumnIndexOrThrow(_cursor, "exception")
          val _cursorIndexOfThread: Int = getColumnIndexOrThrow(_cursor, "thread")
          val _result: MutableList<AppLogEntity> = ArrayList<AppLogEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AppLogEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpTime: Long
            _tmpTime = _cursor.getLong(_cursorIndexOfTime)
            val _tmpLogType: Int?
            if (_cursor.isNull(_cursorIndexOfLogType)) {
              _tmpLogType = null
            } else {
              _tmpLogType = _cursor.getInt(_cursorIndexOfLogType)
            }
            val _tmpCaller: String?
            if (_cursor.isNull(_cursorIndexOfCaller)) {
              _tmpCaller = null
            } else {
              _tmpCaller = _cursor.getString(_cursorIndexOfCaller)
            }
            val _tmpMessage: String?
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            }
            val _tmpExtras: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmpExtras = null
            } else {
              _tmpExtras = _cursor.getString(_cursorIndexOfExtras)
            }
            val _tmpException: String?
            if (_cursor.isNull(_cursorIndexOfException)) {
              _tmpException = null
            } else {
              _tmpException = _cursor.getString(_cursorIndexOfException)
            }
            val _tmpThread: String?
            if (_cursor.isNull(_cursorIndexOfThread)) {
              _tmpThread = null
            } else {
              _tmpThread = _cursor.getString(_cursorIndexOfThread)
            }
            _item = AppLogEntity(_tmpId,_tmpTime,_tmpLogType,_tmpCaller,_tmpMessage,_tmpExtras,_tmpException,_tmpThread)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed here. The statement must survive because the same callable
          // is re-run on every invalidation.
          _cursor.close()
        }
      }

      // Releases the bound statement back to the pool once the callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * This DAO uses no type converters, since every column maps to a plain Long, Int or String.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
