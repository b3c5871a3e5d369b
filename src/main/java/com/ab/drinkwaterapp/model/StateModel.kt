/*
 * Holds the whole app state as one immutable data class of five parts; each change method returns
 * a copy with one part swapped, leaving the original as it was.
 */
package com.ab.drinkwaterapp.model

data class StateModel(
    val user: UserModel,
    val drink: UserDrinkDetailsModel,
    val lifestyle: LifestyleModel,
    val settings: SettingsModel,
    val statistics: StatisticsModel
) : Model() {

    /**
     * Calls chain, as in changeUser(u).changeDrink(d), since each returns a fresh StateModel and
     * shares the other parts.
     */
    fun changeUser(model: UserModel) = copy(user = model)
    fun changeDrink(model: UserDrinkDetailsModel) = copy(drink = model)
    fun changeLifestyle(model: LifestyleModel) = copy(lifestyle = model)
    fun changeSettings(model: SettingsModel) = copy(settings = model)
    fun changeStatistics(model: StatisticsModel) = copy(statistics = model)

    // A state is usable once both the user's weight and the daily norm have been set.
    fun isValid(): Boolean {
        return this.user.weight.grams != 0L && drink.dailyDrinkNorm != 0L
    }

    companion object {
        /**
         * Each part comes from its own factory, so whether isValid passes depends on their
         * starting values.
         */
        fun createDefault() = StateModel(
            user = UserModel.createNewUser(),
            drink = UserDrinkDetailsModel.createNewUserDrinkDetails(),
            lifestyle = LifestyleModel.createNewLifestyle(),
            settings = SettingsModel.createNewSettings(),
            statistics = StatisticsModel.createNewStatistics()
        )
    }
}
