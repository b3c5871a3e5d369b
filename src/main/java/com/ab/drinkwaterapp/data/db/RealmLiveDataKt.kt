/*
 * Extension that wraps any RealmResults query in a new RealmLiveData.
 */
@file:JvmName("RealmLiveDataKt")

package com.ab.drinkwaterapp.data.db

import io.realm.RealmModel
import io.realm.RealmResults

fun <T : RealmModel> RealmResults<T>.asLiveData() = RealmLiveData(this)
