package com.ab.drinkwaterapp.model

import com.ab.drinkwaterapp.enums.FemaleState
import com.ab.drinkwaterapp.enums.Gender

data class UserModel(
     val gender: Gender,
     val weight: Weight,
) : Model() {

    companion object {

        /**
         * Stored through a field named in milliliters; 60000 matches User's default weight of 60
         * scaled by 1000.
         */
        private const val DEFAULT_WEIGHT = 60000L

        fun createNewUser() = UserModel(
            gender = Gender.Female(FemaleState.NORMAL),
            weight = Weight(inMillsLiters = DEFAULT_WEIGHT),
        )
    }
}
