/*
 * Tests FastFinisherRewardActivity's two reward paths from a screen opened with 7 elapsed minutes.
 * Robolectric only records started services and activities, so the screen-time test follows the
 * chain by hand. It starts FreeWatchTimerService from the recorded intent, builds the bar activity
 * from the service's recorded intent, and moves the looper through the full two minutes. The
 * piggy-bank test checks the extras handed to RewardThankYouActivity.
 */
package com.obrivex.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.obrivex.R
import com.obrivex.service.FreeWatchTimerService
import com.obrivex.service.MealModeService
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FastFinisherRewardActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Prefs(app)

    private fun openReward() = Robolectric.buildActivity(
        FastFinisherRewardActivity::class.java,
        Intent(app, FastFinisherRewardActivity::class.java).putExtra("elapsed_min", 7L),
    ).setup().get()

    private fun idleSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun screenTimeRewardRunsFreeWatchToTheEnd() {
        // Two reward minutes should become a 120_000 ms duration in the timer intent.
        prefs.setTvRewardMin(2L)
        val reward = openReward()
        assertEquals(app.getString(R.string.fast_finisher_elapsed, 7L), reward.findViewById<TextView>(R.id.tv_elapsed).text.toString())
        assertEquals(View.GONE, reward.findViewById<View>(R.id.btn_cash).visibility)
        reward.findViewById<View>(R.id.btn_tv).performClick()

        assertTrue(prefs.isInFreeWatchPeriod)
        // Started services come off the queue in order: first the command to MealModeService, then
        // the timer service.
        assertEquals("com.obrivex.ENTER_FREE_WATCH_REWARD", shadowOf(app).nextStartedService.action)
        val timerIntent = shadowOf(app).nextStartedService
        assertEquals(FreeWatchTimerService::class.java.name, timerIntent.component?.className)
        assertEquals(120_000L, timerIntent.getLongExtra("duration_ms", 0L))
        assertTrue(reward.isFinishing)

        val timer = Robolectric.buildService(FreeWatchTimerService::class.java, timerIntent).create().startCommand(0, 1)
        val barIntent = shadowOf(app).nextStartedActivity
        assertEquals(FreeWatchTimerBarActivity::class.java.name, barIntent.component?.className)
        assertEquals(120_000L, barIntent.getLongExtra("remaining_ms", 0L))
        val bar = Robolectric.buildActivity(FreeWatchTimerBarActivity::class.java, barIntent).setup().get()
        val value = bar.findViewById<TextView>(R.id.tv_timer_value)
        // Before any tick arrives, the bar shows the start value from its intent.
        assertEquals("02:00", value.text.toString())

        idleSeconds(1)
        // The first tick, one second in, broadcasts 119_000 ms, which the bar shows as 01:59.
        assertEquals("01:59", value.text.toString())
        assertFalse(shadowOf(timer.get()).isStoppedBySelf)

        // After 120 s in total the deadline has passed, so the service closes the bar by
        // broadcast, posts the completion notice and stops itself.
        idleSeconds(119)
        assertTrue(bar.isFinishing)
        assertTrue(shadowOf(timer.get()).isStoppedBySelf)
        val titles = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString(Notification.EXTRA_TITLE) }
        assertTrue(app.getString(R.string.free_watch_notif_complete) in titles)
    }

    @Test
    fun piggyBankRewardOpensTheThankYouScreen() {
        prefs.setEarlyRewardType(Prefs.REWARD_TYPE_PIGGY_BANK)
        prefs.setCashRewardDollars(4)
        val reward = openReward()
        // With the piggy-bank type, the screen-time button is hidden.
        assertEquals(View.GONE, reward.findViewById<View>(R.id.btn_tv).visibility)
        reward.findViewById<View>(R.id.btn_cash).performClick()

        assertTrue(prefs.isRewardThankYouShowing)
        val thankYou = shadowOf(app).nextStartedActivity
        assertEquals(RewardThankYouActivity::class.java.name, thankYou.component?.className)
        assertEquals("piggy_bank", thankYou.getStringExtra("reward_type"))
        assertEquals(4, thankYou.getIntExtra("reward_amount", 0))
        // end_already_authorized lets the thank-you screen stop Meal Mode without the PIN gate.
        assertTrue(thankYou.getBooleanExtra("end_already_authorized", false))
        assertTrue(reward.isFinishing)
    }
}
