/*
 * Gives each model subtype JSON conversion through one shared Gson instance, built once with two
 * runtime type adapter factories: one keyed by modelType for five Model subclasses, one keyed by
 * genderType for two Gender subtypes.
 */
package com.ab.drinkwaterapp.model

import com.ab.drinkwaterapp.core.custom.RuntimeTypeAdapterFactory
import com.ab.drinkwaterapp.enums.Gender
import com.ab.drinkwaterapp.utils.logger.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Base class for models
 */
abstract class Model {

    fun toJson(): String {
        return gson.toJson(this)
    }

    companion object {

        private val modelTypeAdapter = RuntimeTypeAdapterFactory
            .of(Model::class.java, "modelType")
            .registerSubtype(UserModel::class.java)
            .registerSubtype(UserDrinkDetailsModel::class.java)
            .registerSubtype(StatisticsModel::class.java)
            .registerSubtype(SettingsModel::class.java)
            .registerSubtype(LifestyleModel::class.java)


        private val genderTypeAdapter = RuntimeTypeAdapterFactory
            .of(Gender::class.java, "genderType")
            .registerSubtype(Gender.Male::class.java)
            .registerSubtype(Gender.Female::class.java)

        /**
         * Both factories are registered before create(), and toJson and fromJson share this single
         * instance.
         */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapterFactory(modelTypeAdapter)
            .registerTypeAdapterFactory(genderTypeAdapter)
            .create()

        /**
         * Returns null instead of throwing when parsing fails, after logging a warning that
         * includes the whole input, so callers must handle a null result.
         */
        fun <T> fromJson(str: String, clazz: Class<T>): T? {
            return try {
                gson.fromJson(str, clazz)
            } catch (throwable: Exception) {
                Log.w("Failed to create object from Json. Json = $str", exception = throwable)
                null
            }
        }

    }
}
