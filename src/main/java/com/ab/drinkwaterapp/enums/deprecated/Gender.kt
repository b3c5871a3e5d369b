/*
 * Integer-coded gender enum; getByValue scans the entries and returns the one with a matching
 * value, or null when none matches.
 */
package com.ab.drinkwaterapp.enums.deprecated

enum class Gender(val value: Int) {
    FEMALE(0),
    MALE(1);

    companion object {
        fun getByValue(value: Int): Gender? = values().find { it.value == value }
    }
}
