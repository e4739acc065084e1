/*
 * Drives MealModeService under Robolectric with a paused main looper. The tests move time with
 * idle and read what the service started, broadcast or stopped from the application's shadow.
 * start builds a fresh service on each call, while send delivers another command to an existing
 * one. The tests cover prompt timing and its dependence on the non-preview finished broadcast, the
 * early and late all-done paths, and what ACTION_STOP tears down.
 */
package com.obrivex.service

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.KeyEvent
import com.obrivex.ui.BitePromptActivity
import com.obrivex.ui.FastFinisherRewardActivity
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
import org.robolectric.android.controller.ServiceController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MealModeServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Prefs(app)

    /**
     * create() runs onCreate, which registers the finished receiver, before the start command
     * arrives.
     */
    private fun start(action: String): ServiceController<MealModeService> =
        Robolectric.buildService(MealModeService::class.java, Intent(app, MealModeService::class.java).setAction(action))
            .create().startCommand(0, 1)

    private fun send(controller: ServiceController<MealModeService>, action: String) =
        controller.withIntent(Intent(app, MealModeService::class.java).setAction(action)).startCommand(0, 2)

    /**
     * idle(0) runs the queued delivery, so the receiver has acted when this returns.
     */
    private fun promptFinished(preview: Boolean) {
        app.sendBroadcast(
            Intent(BitePromptActivity.ACTION_FINISHED).setPackage(app.packageName)
                .putExtra(BitePromptActivity.EXTRA_PREVIEW, preview)
        )
        idle(0)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun promptsAfterEachIntervalOnceThePreviousPromptFinished() {
        prefs.setIntervalMs(60_000L)
        prefs.setPauseWindowMs(15_000L)
        val startedAt = System.currentTimeMillis()
        start(MealModeService.ACTION_START)
        assertTrue(prefs.sessionStartTime in startedAt..System.currentTimeMillis())

        // 59_999 ms is one short of the 60_000 ms interval; the next millisecond runs the prompt.
        idle(59_999)
        assertNull(shadowOf(app).nextStartedActivity)
        idle(1)
        val prompt = shadowOf(app).nextStartedActivity
        assertEquals(BitePromptActivity::class.java.name, prompt.component?.className)
        assertTrue(prompt.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(15_000L, prompt.getLongExtra(BitePromptActivity.EXTRA_PAUSE_MS, 0L))
        assertEquals(1, prompt.getIntExtra(BitePromptActivity.EXTRA_BITE_COUNT, 0))
        val keys = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).dispatchedMediaKeyEvents
        // MediaKeyController.pause is expected to dispatch two events, both with the pause key
        // code.
        assertEquals(listOf(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PAUSE), keys.map { it.keyCode })

        // Nothing follows while the prompt is open, nor after a preview finished.
        promptFinished(preview = true)
        // Two full intervals pass with no prompt, because neither a preview broadcast nor a
        // still-open prompt schedules anything.
        idle(120_000)
        assertNull(shadowOf(app).nextStartedActivity)

        promptFinished(preview = false)
        // The bite count goes on from 1 to 2; only ACTION_START resets it.
        idle(60_000)
        assertEquals(2, shadowOf(app).nextStartedActivity.getIntExtra(BitePromptActivity.EXTRA_BITE_COUNT, 0))
    }

    @Test
    fun allDoneEarlyOpensTheRewardAndLateEndsMealMode() {
        // The session started 5 min 30 s ago, so elapsed minutes round down to 5.
        prefs.setSessionStartTime(System.currentTimeMillis() - 5 * 60_000L - 30_000L)
        val early = start("com.obrivex.TRIGGER_ALL_DONE")
        // nextStartedActivity takes the intent off the queue, so the later null check sees only
        // activities started after this one.
        val reward = shadowOf(app).nextStartedActivity
        assertEquals(FastFinisherRewardActivity::class.java.name, reward.component?.className)
        assertEquals(5L, reward.getLongExtra("elapsed_min", 0L))
        assertFalse(shadowOf(early.get()).isStoppedBySelf)

        // Sixteen minutes is expected not to qualify, so the late path runs stopMealMode.
        prefs.setSessionStartTime(System.currentTimeMillis() - 16 * 60_000L)
        val late = start("com.obrivex.TRIGGER_ALL_DONE")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0L, prefs.sessionStartTime)
        assertTrue(shadowOf(late.get()).isStoppedBySelf)
    }

    @Test
    fun stopClosesTheScreensClearsTheSessionAndStopsForGood() {
        val controller = start(MealModeService.ACTION_START)
        // A future free-watch end gives the stop a period to clear.
        prefs.setFreeWatchUntil(System.currentTimeMillis() + 60_000L)
        send(controller, MealModeService.ACTION_STOP)

        val actions = shadowOf(app).broadcastIntents.map { it.action }
        assertTrue(actions.containsAll(listOf(BitePromptActivity.ACTION_DISMISS, "com.obrivex.DISMISS_REWARD_UI")))
        assertEquals(FreeWatchTimerService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertFalse(prefs.isInFreeWatchPeriod)
        assertEquals(0L, prefs.sessionStartTime)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)

        // The dismissed prompt's ACTION_FINISHED brings no further prompt.
        promptFinished(preview = false)
        // Ten intervals pass without a prompt because stopMealMode turned promptsActive off.
        idle(10 * prefs.intervalMs)
        assertNull(shadowOf(app).nextStartedActivity)

        controller.destroy()
        // After destroy, no receiver for ACTION_FINISHED is left registered.
        assertTrue(shadowOf(app).getReceiversForIntent(Intent(BitePromptActivity.ACTION_FINISHED)).isEmpty())
    }
}
