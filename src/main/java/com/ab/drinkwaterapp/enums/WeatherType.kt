/*
 * Weather levels from cold to hot, each tied to an integer value from 0 to 2.
 */
package com.ab.drinkwaterapp.enums

enum class WeatherType(val value: Int) {
    COLD(0),
    NORMAL(1),
    HOT(2),
}
