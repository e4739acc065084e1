/*
 * Exercises the settings screen under Robolectric against a real Prefs on the test application.
 * Each test opens a fresh activity through openSettings, which reads Prefs when it is created. The
 * small view helpers then type, click and read fields by id. Tests cover loading saved values,
 * saving typed values, refusing a bad PIN or threshold, swapping the reward amount fields, closing
 * without saving and launching a bite prompt preview. Several checks rely on Prefs defaults, such
 * as PIN 1234, threshold 15 and maximum meal time 20.
 */
package com.obrivex.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.obrivex.R
import com.obrivex.util.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Prefs(app)

    /**
     * setup runs create, start and resume, so Prefs values must be written before this call to
     * show up in the fields.
     */
    private fun openSettings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun SettingsActivity.text(id: Int) = findViewById<EditText>(id).text.toString()
    private fun SettingsActivity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)
    private fun SettingsActivity.checked(id: Int) = findViewById<CompoundButton>(id).isChecked
    private fun SettingsActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun SettingsActivity.visibility(id: Int) = findViewById<View>(id).visibility

    @Test
    fun fieldsShowTheSavedValues() {
        // Stored in milliseconds but shown in whole seconds, so 90_500 appears as 90 with the half
        // second dropped.
        prefs.setIntervalMs(90_500L)
        prefs.setPauseWindowMs(15_000L)
        prefs.setPin("4321")
        prefs.setBiteCounterEnabled(false)
        prefs.setEarlyRewardType(Prefs.REWARD_TYPE_PIGGY_BANK)
        prefs.setCashRewardDollars(3)
        // Only the host is set, so the port field is expected to show its default of 8000.
        prefs.setServerHost("localhost")

        val settings = openSettings()
        assertEquals("90", settings.text(R.id.et_interval))
        assertEquals("15", settings.text(R.id.et_pause_window))
        assertEquals("4321", settings.text(R.id.et_parent_pin))
        assertFalse(settings.checked(R.id.switch_bite_counter))
        // Early rewards were not set here, so this switch and the threshold and duration fields
        // below show their defaults.
        assertTrue(settings.checked(R.id.switch_early_rewards))
        assertEquals("15", settings.text(R.id.et_early_threshold))
        assertEquals("20", settings.text(R.id.et_max_meal_duration))
        assertEquals("3", settings.text(R.id.et_cash_reward))
        assertTrue(settings.checked(R.id.radio_reward_piggy_bank))
        assertEquals(View.VISIBLE, settings.visibility(R.id.layout_piggy_bank_amount))
        assertEquals(View.GONE, settings.visibility(R.id.layout_screen_time_amount))
        assertEquals("localhost", settings.text(R.id.et_server_host))
        assertEquals("8000", settings.text(R.id.et_server_port))
    }

    @Test
    fun saveWritesWhatWasTypedAndCloses() {
        val settings = openSettings()
        settings.type(R.id.et_interval, "30")
        settings.type(R.id.et_pause_window, "10")
        settings.type(R.id.et_parent_pin, "9876")
        // Clicking toggles the switch from its default, which is on, so the saved value is off.
        settings.click(R.id.switch_bite_counter)
        settings.type(R.id.et_early_threshold, "5")
        settings.type(R.id.et_max_meal_duration, "6")
        settings.click(R.id.radio_reward_piggy_bank)
        settings.type(R.id.et_cash_reward, "2")
        settings.type(R.id.et_server_port, "9000")
        settings.click(R.id.btn_save)

        // Typed seconds are stored as milliseconds, so 30 becomes 30_000.
        assertEquals(30_000L, prefs.intervalMs)
        assertEquals(10_000L, prefs.pauseWindowMs)
        assertEquals("9876", prefs.pin)
        assertFalse(prefs.isBiteCounterEnabled)
        assertEquals(5L, prefs.earlyFinishThresholdMin)
        assertEquals(6L, prefs.maxMealDurationMin)
        assertTrue(prefs.isPiggyBankEarlyReward)
        assertEquals(2, prefs.cashRewardDollars)
        assertEquals(9000, prefs.serverPort)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aPinThatIsNotFourDigitsIsRefused() {
        val settings = openSettings()
        // The PIN has four characters, but one is a letter, so the right length alone does not
        // pass.
        settings.type(R.id.et_parent_pin, "12a4")
        settings.click(R.id.btn_save)
        assertEquals(app.getString(R.string.pin_must_be_4_digits), ShadowToast.getTextOfLatestToast())
        // The save was refused, so the default PIN is kept and the screen stays open.
        assertEquals("1234", prefs.pin)
        assertFalse(settings.isFinishing)
    }

    @Test
    fun aThresholdThatIsNotBelowTheMaxMealTimeIsRefused() {
        val settings = openSettings()
        settings.type(R.id.et_early_threshold, "20")
        // Equal values are refused, so the threshold must be strictly below the maximum meal time.
        settings.type(R.id.et_max_meal_duration, "20")
        settings.click(R.id.btn_save)
        assertEquals(app.getString(R.string.max_meal_time_validation), ShadowToast.getTextOfLatestToast())
        assertEquals(15L, prefs.earlyFinishThresholdMin)
        assertFalse(settings.isFinishing)
    }

    @Test
    fun choosingPiggyBankSwapsTheAmountFields() {
        val settings = openSettings()
        // Screen time is the default reward type, so its amount field starts visible.
        assertEquals(View.VISIBLE, settings.visibility(R.id.layout_screen_time_amount))
        assertEquals(View.GONE, settings.visibility(R.id.layout_piggy_bank_amount))
        settings.click(R.id.radio_reward_piggy_bank)
        assertEquals(View.GONE, settings.visibility(R.id.layout_screen_time_amount))
        assertEquals(View.VISIBLE, settings.visibility(R.id.layout_piggy_bank_amount))
    }

    @Test
    fun cancelAndBackCloseWithoutSaving() {
        val cancelled = openSettings()
        cancelled.type(R.id.et_parent_pin, "5555")
        cancelled.click(R.id.btn_cancel)
        assertTrue(cancelled.isFinishing)

        val backed = openSettings()
        backed.type(R.id.et_parent_pin, "6666")
        // onBackPressed is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        backed.onBackPressed()
        assertTrue(backed.isFinishing)
        // Neither typed PIN reached Prefs, since both activities closed without saving.
        assertEquals("1234", prefs.pin)
    }

    @Test
    fun previewOpensABitePromptWithTheTypedPause() {
        val settings = openSettings()
        // The typed value is never saved. The preview reads the field directly and passes 30
        // seconds as 30_000 ms.
        settings.type(R.id.et_pause_window, "30")
        settings.click(R.id.btn_preview_bite)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BitePromptActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra(BitePromptActivity.EXTRA_PREVIEW, false))
        assertEquals(30_000L, intent.getLongExtra(BitePromptActivity.EXTRA_PAUSE_MS, 0L))
    }
}
