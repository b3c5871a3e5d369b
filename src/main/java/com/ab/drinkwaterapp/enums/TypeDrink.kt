/*
 * Drink kinds, each tied to a Long id from 1 to 3.
 */
package com.ab.drinkwaterapp.enums

enum class TypeDrink(val typeDrink:Long) {
    WATER(1), TEA(2), COFFEE(3)
}
