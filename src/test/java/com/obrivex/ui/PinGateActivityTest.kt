/*
 * Tests PinGateActivity with the stop_meal_mode action, typing a PIN and pressing OK through
 * enterPin. A wrong PIN must leave the gate open with an error toast, an empty field and no
 * service started. The accepted PIN must send ACTION_STOP to MealModeService, show the stopped
 * toast and finish the gate.
 */
package com.obrivex.ui

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import com.obrivex.R
import com.obrivex.service.MealModeService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PinGateActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Types the PIN into the gate's field and presses its button. */
    private fun enterPin(pin: String): Pair<PinGateActivity, EditText> {
        val intent = Intent(app, PinGateActivity::class.java).putExtra("pin_gate_action", "stop_meal_mode")
        val gate = Robolectric.buildActivity(PinGateActivity::class.java, intent).setup().get()
        // The gate's layout has no IDs, so the column is reached as the content view's only child,
        // and the field and button by their positions 1 and 2.
        val column = gate.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val field = column.getChildAt(1) as EditText
        field.setText(pin)
        column.getChildAt(2).performClick()
        return gate to field
    }

    @Test
    fun aWrongPinIsRefusedAndTheGateStays() {
        val (gate, field) = enterPin("0000")
        assertEquals(app.getString(R.string.incorrect_pin), ShadowToast.getTextOfLatestToast())
        assertEquals("", field.text.toString())
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(gate.isFinishing)
    }

    @Test
    fun theRightPinStopsMealMode() {
        // "1234" is the PIN this test expects to pass the check with fresh preferences.
        val (gate, _) = enterPin("1234")
        val service = shadowOf(app).nextStartedService
        assertEquals(MealModeService::class.java.name, service.component?.className)
        assertEquals(MealModeService.ACTION_STOP, service.action)
        assertEquals(app.getString(R.string.meal_mode_stopped), ShadowToast.getTextOfLatestToast())
        assertTrue(gate.isFinishing)
    }
}
