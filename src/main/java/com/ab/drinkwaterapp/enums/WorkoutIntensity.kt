/*
 * Workout levels from none to hard, each tied to an integer value from 0 to 2.
 */
package com.ab.drinkwaterapp.enums

enum class WorkoutIntensity(val value: Int) {
    ZERO(0),
    LIGHT(1),
    HARD(2),
}
