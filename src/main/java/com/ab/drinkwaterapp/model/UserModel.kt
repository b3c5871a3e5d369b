/*
 * Immutable gender and weight for a user. createNewUser builds the starting profile: Female in
 * FemaleState.NORMAL, with the weight given in grams.
 */
package com.ab.drinkwaterapp.model

import com.ab.drinkwaterapp.enums.FemaleState
import com.ab.drinkwaterapp.enums.Gender

data class UserModel(
     val gender: Gender,
     val weight: Weight,
) : Model() {

    companion object {

        /**
         * Weight in grams; 60000 matches User's default weight of 60 kg.
         */
        private const val DEFAULT_WEIGHT = 60000L

        fun createNewUser() = UserModel(
            gender = Gender.Female(FemaleState.NORMAL),
            weight = Weight(grams = DEFAULT_WEIGHT),
        )
    }
}
