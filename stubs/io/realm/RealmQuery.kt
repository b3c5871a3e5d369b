// Stand-in for Realm Java queries and live results (io.realm.RealmQuery, RealmResults), run over the Store.
package io.realm

import java.util.concurrent.CopyOnWriteArrayList

class RealmQuery<E> internal constructor(internal val realm: Realm, private val clazz: Class<E>) {
    private val filters = mutableListOf<Pair<String, Any?>>()

    fun equalTo(fieldName: String, value: Int?) = apply { filters += fieldName to value?.toLong() }

    fun equalTo(fieldName: String, value: String?) = apply { filters += fieldName to value }

    fun findAll() = RealmResults(this)

    /**
     * This stub runs the query at once, unlike Realm's findAllAsync, which loads the results in
     * the background.
     */
    fun findAllAsync() = findAll()

    fun findFirst(): E? = run().firstOrNull()

    internal fun run() = realm.store.find(realm, clazz, filters)
}

/** Re-runs its query when read after a write; after each write, calls its change listeners if the rows differ. */
class RealmResults<E> internal constructor(private val query: RealmQuery<E>) : AbstractList<E>() {
    private val store = query.realm.store
    private var seen = -1L
    private var items = emptyList<E>()
    private val listeners = CopyOnWriteArrayList<RealmChangeListener<RealmResults<E>>>()

    private fun rows(): List<E> {
        if (seen != store.writes) {
            seen = store.writes
            items = query.run()
        }
        return items
    }

    override val size get() = rows().size

    override fun get(index: Int) = rows()[index]

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        rows()
        listeners += listener
        if (store.live.none { it === this }) store.live += this
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        listeners -= listener
        if (listeners.isEmpty()) store.live.removeIf { it === this }
    }

    internal fun refresh() {
        val before = items
        if (rows() != before) listeners.forEach { it.onChange(this) }
    }
}
