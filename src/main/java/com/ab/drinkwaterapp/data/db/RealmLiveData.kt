/*
 * Bridges Realm query results to LiveData: the change listener is attached in onActive and removed
 * in onInactive, so it is registered only while observers are active.
 */
package com.ab.drinkwaterapp.data.db

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Exposes Realm results as LiveData, posting every change while observed.
 */
class RealmLiveData<T : RealmModel>(
    val realmResults: RealmResults<T>
) : LiveData<RealmResults<T>>() {

    override fun onActive() {
        realmResults.addChangeListener(listener)
    }

    override fun onInactive() {
        realmResults.removeChangeListener(listener)
    }

    private val listener = RealmChangeListener<RealmResults<T>> {
        // postValue hands each changed result set to the main thread instead of setting it
        // directly.
        postValue(it)
    }
}
