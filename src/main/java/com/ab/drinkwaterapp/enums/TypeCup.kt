/*
 * Cup presets whose type equals the number in each name, while CAPCUSTOM holds its own fixed
 * value.
 */
package com.ab.drinkwaterapp.enums

enum class TypeCup(val type:Long) {
    CAP50(50),CAP100(100),CAP150(150),CAP200(200),CAP300(300),CAPCUSTOM(777)
}
