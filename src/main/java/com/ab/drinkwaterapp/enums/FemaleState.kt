/*
 * Health states for a female user, each tied to a fixed integer value from 0 to 2.
 */
package com.ab.drinkwaterapp.enums

enum class FemaleState(val value: Int) {
    NORMAL(0), PREGNANT(1), BREASTFEEDING(2),
}
