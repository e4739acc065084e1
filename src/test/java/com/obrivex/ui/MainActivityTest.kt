/*
 * Tests the home screen's buttons, each on a freshly built MainActivity. Start is checked in three
 * states: refused with a toast during a free-watch period, sent to the overlay permission page
 * when overlays are not allowed, and otherwise sent to the countdown while the home screen
 * finishes. Stop and settings are checked for the screens they open.
 */
package com.obrivex.ui

import android.provider.Settings
import android.view.View
import com.obrivex.R
import com.obrivex.util.Prefs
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun clickOnHome(buttonId: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(buttonId).performClick()
        return activity
    }

    @Test
    fun startIsRefusedWhileAFreeWatchRewardRuns() {
        // Overlays are allowed, so the refusal can only come from the free-watch period.
        ShadowSettings.setCanDrawOverlays(true)
        Prefs(app).setFreeWatchUntil(System.currentTimeMillis() + 60_000L)
        val home = clickOnHome(R.id.btn_start)
        assertEquals(app.getString(R.string.reward_still_active_toast), ShadowToast.getTextOfLatestToast())
        // No activity starts, and the home screen stays open.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(home.isFinishing)
    }

    @Test
    fun startOpensTheOverlayPermissionPageWhileItIsNotGranted() {
        ShadowSettings.setCanDrawOverlays(false)
        clickOnHome(R.id.btn_start)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        // The permission page is opened for this app's package URI.
        assertEquals("package:com.obrivex", intent.dataString)
    }

    @Test
    fun startOpensTheCountdownAndLeavesHome() {
        ShadowSettings.setCanDrawOverlays(true)
        val home = clickOnHome(R.id.btn_start)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MealModeCountdownActivity::class.java.name, intent.component?.className)
        assertEquals("start", intent.getStringExtra("countdown_type"))
        assertTrue(home.isFinishing)
    }

    @Test
    fun stopGoesThroughThePinGateAndSettingsOpensSettings() {
        // Stop opens the PIN gate instead of stopping Meal Mode directly.
        val home = clickOnHome(R.id.btn_stop)
        val pinGate = shadowOf(app).nextStartedActivity
        assertEquals(PinGateActivity::class.java.name, pinGate.component?.className)
        assertEquals("stop_meal_mode", pinGate.getStringExtra("pin_gate_action"))

        home.findViewById<View>(R.id.btn_settings).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
