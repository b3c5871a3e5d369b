/*
 * Unit systems, each tied to an integer value: metric is 1 and imperial is 2.
 */
package com.ab.drinkwaterapp.enums

enum class MeasurementSystem(val value: Int) {
    METRIC(1), IMPERIAL(2),
}
