/*
 * Pairs a daily drink norm with a default cup capacity; new users start with norm 0 and capacity
 * 150.
 */
package com.ab.drinkwaterapp.model

data class UserDrinkDetailsModel(
    val dailyDrinkNorm: Long,
    val defaultDrinkCapacity: Long,
) : Model() {

    companion object {

        const val DEFAULT_CUP_CAPACITY = 150L

        fun createNewUserDrinkDetails() = UserDrinkDetailsModel(
            dailyDrinkNorm = 0,
            defaultDrinkCapacity = DEFAULT_CUP_CAPACITY
        )
    }
}
