/*
 * Reads a string resource by id and parses it with Color.parseColor into a packed color int, which
 * throws IllegalArgumentException on an unparseable string.
 */
package com.ab.drinkwaterapp.extensions

import android.content.Context
import android.graphics.Color

fun Context.getColorFromXmlHex(value: Int): Int =
    Color.parseColor(resources.getString(value))
