/*
 * Checks the early reward helper against a real Prefs. Starting a screen-time reward must mark the
 * free watch period and start MealModeService and then FreeWatchTimerService. A finish qualifies
 * only when early rewards are enabled, a session start is recorded and the elapsed time is
 * strictly under the threshold, which defaults to 15 minutes.
 */
package com.obrivex.util

import com.obrivex.service.FreeWatchTimerService
import com.obrivex.service.MealModeService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EarlyRewardStarterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Prefs(app)

    @Test
    fun startScreenTimeRewardStoresTheDeadlineAndStartsBothServices() {
        EarlyRewardStarter.startScreenTimeReward(app)
        assertTrue(prefs.isInFreeWatchPeriod)
        // Services come off the shadow queue in start order, so the meal mode intent must be
        // first.
        val mealMode = shadowOf(app).nextStartedService
        assertEquals(MealModeService::class.java.name, mealMode.component?.className)
        assertEquals("com.obrivex.ENTER_FREE_WATCH_REWARD", mealMode.action)
        val timer = shadowOf(app).nextStartedService
        assertEquals(FreeWatchTimerService::class.java.name, timer.component?.className)
        // 1_800_000 ms is 30 minutes.
        assertEquals(1_800_000L, timer.getLongExtra("duration_ms", 0L))
    }

    @Test
    fun onlyAFinishUnderTheThresholdQualifies() {
        // Fourteen minutes ago is under the 15 minute default, so it qualifies.
        prefs.setSessionStartTime(System.currentTimeMillis() - 14 * 60_000L)
        assertTrue(EarlyRewardStarter.qualifiesForEarlyReward(prefs))

        prefs.setEarlyRewardsEnabled(false)
        assertFalse(EarlyRewardStarter.qualifiesForEarlyReward(prefs))
        // Turned back on so that the next case fails only because the start time is missing.
        prefs.setEarlyRewardsEnabled(true)

        prefs.clearSessionStartTime()
        assertFalse(EarlyRewardStarter.qualifiesForEarlyReward(prefs))

        // Exactly the threshold (or a millisecond past it, should the clock tick) does not qualify.
        prefs.setSessionStartTime(System.currentTimeMillis() - 15 * 60_000L)
        assertFalse(EarlyRewardStarter.qualifiesForEarlyReward(prefs))
    }
}
