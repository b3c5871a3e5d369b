/*
 * Copies the legacy profile held by ProfilesManager into the new storage as soon as an instance is
 * built, because the init block calls migration. The old User is mapped into five models on the
 * calling thread. A GlobalScope coroutine then saves them as one StateModel, converts and saves
 * each legacy cup, and clears the legacy profile last.
 */
package com.ab.drinkwaterapp.managers

import com.ab.drinkwaterapp.data.DataStore
import com.ab.drinkwaterapp.data.db.CupDao
import com.ab.drinkwaterapp.enums.TypeCup
import com.ab.drinkwaterapp.enums.TypeDrink
import com.ab.drinkwaterapp.enums.deprecated.Gender
import com.ab.drinkwaterapp.model.CupModel
import com.ab.drinkwaterapp.model.LifestyleModel
import com.ab.drinkwaterapp.model.SettingsModel
import com.ab.drinkwaterapp.model.StateModel
import com.ab.drinkwaterapp.model.StatisticsModel
import com.ab.drinkwaterapp.model.User
import com.ab.drinkwaterapp.model.UserDrinkDetailsModel
import com.ab.drinkwaterapp.model.UserModel
import com.ab.drinkwaterapp.model.Weight
import com.ab.drinkwaterapp.utils.logger.Log

import java.text.SimpleDateFormat

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileMigration @Inject constructor(
    private val datastore: DataStore,
    private val cupDao: CupDao
) {

    /**
     * Obtained from getInstance, so it reads that shared instance's cached user.
     */
    var profilesManager: ProfilesManager = ProfilesManager.getInstance()

    init {
        migration()
    }

    /**
     * The pattern holds no date, so the date part defaults to the epoch day in the default time
     * zone; in UTC, "07:30" yields 27,000,000 ms. A null parse or any exception gives 0L.
     */
    private fun getTimeFromString(str: String): Long {
        val dateFormat = SimpleDateFormat("HH:mm")
        return try {
            dateFormat.parse(str)?.time ?: 0L
        } catch (e: Exception) {
            Log.e("", exception = e)
            0L
        }
    }

    private fun migration() {
        Log.i("Start profile migration")
        val oldUser = profilesManager.user
        // An empty legacy user means no models are built and no coroutine starts.
        if (oldUser.isEmptyUser) {
            Log.i("Skip migration. No data to migrate")
            return
        }


        val gender = when (oldUser.gender) {
            Gender.FEMALE -> com.ab.drinkwaterapp.enums.Gender.Female(oldUser.femaleState)
            Gender.MALE -> com.ab.drinkwaterapp.enums.Gender.Male
        }

        // The legacy weight is scaled by 1000, so 70 becomes Weight(70000).
        val userModel = UserModel(
            gender,
            Weight(oldUser.weight.toLong() * 1000)
        )

        val userDrinkDetails =
            UserDrinkDetailsModel(
                oldUser.totalDrinkDailyNorm.toLong(),
                oldUser.capacityDefault.toLong()
            )
        val statisticsModel =
            StatisticsModel(
                oldUser.adCount.toLong(),
                oldUser.drinkCount.toLong(),
                oldUser.enterApp.toLong()
            )

        val settingsModel = SettingsModel(
            oldUser.notificationEnable,
            oldUser.notificationType.toLong(),
            weightUnitType = oldUser.weightUnitType,
            volumeUnitType = oldUser.volumeUnitType,
            nextAlertTime = getTimeFromString(oldUser.nextAlert),
            0L
        )

        val lifeStyleModel = LifestyleModel(
            wakeupHour = stringToInt(oldUser.wakeupHour),
            wakeupMinute = stringToInt(oldUser.wakeupMinute),
            bedtimeHour = stringToInt(oldUser.bedtimeHour),
            bedtimeMinute = stringToInt(oldUser.bedtimeMinute),
            weatherType = oldUser.weatherType,
            workoutIntensity = oldUser.workoutIntensity
        )



        Log.i("Finish build models")
        // clearAll runs last, so if saving the state or any cup throws, the coroutine stops and
        // the legacy profile stays in preferences.
        GlobalScope.launch(Dispatchers.Default) {
            datastore.saveState(
                StateModel(
                    userModel,
                    userDrinkDetails,
                    lifeStyleModel,
                    settingsModel,
                    statisticsModel
                )
            )

            val oldCups = oldUser.cups
            val newModels = mutableListOf<CupModel>()
            (oldCups).forEach { oldCup ->
                val capacity = oldCup.capacity ?: 0L
                // A null capacity becomes 0, and a cup type with no matching enum falls back to
                // CAP50.
                val cupType = TypeCup.values().firstOrNull { it.type == oldCup.type_cup }
                    ?: run {
                        Log.w("Can't get data for cupType; Old  = $oldCup")
                        TypeCup.CAP50
                    }
                // The legacy drink type is widened to Long for the comparison; null matches
                // nothing and falls back to WATER, and a null is_fav counts as not favourite.
                val drinkType =
                    TypeDrink.values().firstOrNull { it.typeDrink == oldCup.type_drink?.toLong() }
                        ?: run {
                            Log.w("Can't get data for drinkType;  Old  = $oldCup")
                            TypeDrink.WATER
                        }
                val isFav = oldCup.is_fav ?: false
                newModels.add(CupModel(capacity = capacity, cupType = cupType, drinkType = drinkType, isFavourite = isFav))
            }
            newModels.forEach {
                // Cups are saved one at a time on the main dispatcher, and each save finishes
                // before the next starts.
                withContext(Dispatchers.Main) { cupDao.saveCup(it) }
            }
            profilesManager.clearAll()
        }


    }

    /**
     * A non-numeric hour or minute such as "7a" is logged and becomes 0.
     */
    private fun stringToInt(str: String) = try {
        str.toInt()
    } catch (e: Exception) {
        Log.e("", exception = e)
        0
    }
}
