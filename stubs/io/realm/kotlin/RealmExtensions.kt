// Stand-in for realm-android-kotlin-extensions (io.realm.kotlin): awaited transactions, result flows, where<T>().
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Runs the transaction on a fresh instance of this configuration, opened and closed on [context]. */
suspend fun Realm.executeTransactionAwait(context: CoroutineContext = Dispatchers.IO, transaction: (Realm) -> Unit) =
    withContext(context) { Realm.getInstance(configuration).use { it.executeTransaction { r -> transaction(r) } } }

/** Emits the results now and after every write that changes them. */
fun <T : RealmModel> RealmResults<T>.toFlow(): Flow<RealmResults<T>> = callbackFlow {
    // Emits the live results, not the frozen copies that Realm's flows emit.
    val listener = RealmChangeListener<RealmResults<T>> { trySend(it) }
    addChangeListener(listener)
    trySend(this@toFlow)
    awaitClose { removeChangeListener(listener) }
}

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = where(T::class.java)
