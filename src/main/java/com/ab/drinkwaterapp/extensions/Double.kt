/*
 * Truncates toward zero, so 2.9 gives "2" and -2.9 gives "-2".
 */
package com.ab.drinkwaterapp.extensions

fun Double.toStringCutFraction() = this.toInt().toString()
