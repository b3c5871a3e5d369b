/*
 * Plain JUnit tests with no Android runtime. They cover unit conversions that round to whole
 * units, the choice of measurement system by locale, and a JSON round trip of StateModel that must
 * keep the Gender subtype.
 */
package com.ab.drinkwaterapp.model

import com.ab.drinkwaterapp.enums.FemaleState
import com.ab.drinkwaterapp.enums.Gender
import com.ab.drinkwaterapp.enums.MeasurementSystem
import com.ab.drinkwaterapp.extensions.flToMl
import com.ab.drinkwaterapp.extensions.mlToFl
import com.ab.drinkwaterapp.utils.UnitLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Locale

class UnitsAndStateTest {

    @Test
    fun weightAndVolumeConvertToWholeUnits() {
        // 70 499 g gives 70.0 kg and 155.0 lb, so both conversions round to whole units; 70.499 kg
        // is about 155.4 lb.
        assertEquals(70.0, Weight(70_499).toKg(), 0.0)
        assertEquals(155.0, Weight(70_499).toLbs(), 0.0)
        // 8 fl oz is about 236.6 ml and rounds to 237; 237 ml back is about 8.01 fl oz and rounds
        // to 8.
        assertEquals(237L, 8.0.flToMl())
        assertEquals(8L, 237L.mlToFl())
        assertEquals(MeasurementSystem.IMPERIAL, UnitLocale.getFrom(Locale.US))
        assertEquals(MeasurementSystem.METRIC, UnitLocale.getFrom(Locale.GERMANY))
    }

    @Test
    fun stateSurvivesJsonRoundTripWithItsGender() {
        val state = StateModel.createDefault()
        val female = state.changeUser(state.user.copy(gender = Gender.Female(FemaleState.PREGNANT), weight = Weight(64_000)))
        // Female carries a state value, so equality after the round trip shows that the subtype
        // and its state were both kept.
        assertEquals(female, Model.fromJson(female.toJson(), StateModel::class.java))
        val male = state.changeUser(state.user.copy(gender = Gender.Male))
        assertEquals(Gender.Male, Model.fromJson(male.toJson(), StateModel::class.java)?.user?.gender)
        // A default state is expected to be invalid until the setup is done.
        assertFalse(state.isValid())
    }
}
