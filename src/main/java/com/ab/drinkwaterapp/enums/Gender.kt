/*
 * Sealed gender type: Male is a single object and Female carries a FemaleState, and Male equality
 * matches any Male by type.
 */
package com.ab.drinkwaterapp.enums

sealed class Gender {
    object Male : Gender() {
        override fun equals(other: Any?): Boolean = other is Male
    }
    data class Female(val healthState: FemaleState): Gender()
}
