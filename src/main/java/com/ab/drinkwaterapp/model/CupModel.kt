/*
 * Describes one cup size by capacity, cup kind, drink kind and favourite flag, and supplies a
 * starting set of cups.
 */
package com.ab.drinkwaterapp.model

import com.ab.drinkwaterapp.enums.TypeCup
import com.ab.drinkwaterapp.enums.TypeDrink

data class CupModel(
    val id: String = "",
    var capacity: Long,
    var cupType: TypeCup,
    var drinkType: TypeDrink,
    var isFavourite: Boolean
) {

    companion object {

        /**
         * Builds a new list on each call, so callers can change it freely; it holds five water
         * cups of 50, 100, 150, 200 and 300 with matching TypeCup entries, none favourite, all
         * with the empty default id.
         */
        fun createDefault(): MutableList<CupModel> =
            mutableListOf<CupModel>().apply {
                add(CupModel(capacity = 50L, cupType = TypeCup.CAP50, drinkType = TypeDrink.WATER, isFavourite = false))
                add(CupModel(capacity = 100L, cupType = TypeCup.CAP100, drinkType = TypeDrink.WATER, isFavourite = false))
                add(CupModel(capacity = 150L, cupType = TypeCup.CAP150, drinkType = TypeDrink.WATER, isFavourite = false))
                add(CupModel(capacity = 200L, cupType = TypeCup.CAP200, drinkType = TypeDrink.WATER, isFavourite = false))
                add(CupModel(capacity = 300L, cupType = TypeCup.CAP300, drinkType = TypeDrink.WATER, isFavourite = false))
            }

    }



}
