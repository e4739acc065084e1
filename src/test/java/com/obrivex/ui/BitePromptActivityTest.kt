/*
 * Tests BitePromptActivity under Robolectric with Choreographer frames paused. Looper time alone
 * then drives its countdown text, progress bar, finish and broadcasts. Each prompt opens with a
 * 5_000 ms pause and a given bite count. The tests cover the countdown up to its ACTION_FINISHED
 * broadcast, when the bite counter shows, the all-done button and the dismiss broadcast.
 */
package com.obrivex.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.obrivex.R
import com.obrivex.service.MealModeService
import com.obrivex.util.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BitePromptActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Frames don't move the clock (the bar's animation would run the whole pause at once). */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun openPrompt(biteCount: Int) = Robolectric.buildActivity(
        BitePromptActivity::class.java,
        Intent(app, BitePromptActivity::class.java)
            .putExtra(BitePromptActivity.EXTRA_PAUSE_MS, 5_000L)
            .putExtra(BitePromptActivity.EXTRA_BITE_COUNT, biteCount),
    ).setup().get()

    /**
     * Only ACTION_FINISHED intents are kept, so other broadcasts do not affect the counts.
     */
    private fun finishedBroadcasts() = shadowOf(app).broadcastIntents.filter { it.action == BitePromptActivity.ACTION_FINISHED }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun countsThePauseDownThenReportsFinishedAndCloses() {
        val prompt = openPrompt(biteCount = 2)
        val timer = prompt.findViewById<TextView>(R.id.tv_timer)
        val counter = prompt.findViewById<TextView>(R.id.tv_bite_counter)
        assertEquals(app.getString(R.string.pause_will_end, 5), timer.text.toString())
        assertEquals(View.VISIBLE, counter.visibility)
        assertEquals("Bites: 2", counter.text.toString())

        // One second of the five has passed, so the text shows 4.
        idle(1_000)
        assertEquals(app.getString(R.string.pause_will_end, 4), timer.text.toString())
        // The bar's animation starts on the first frame, here one second in: a second later a fifth is gone.
        idle(1_000)
        assertEquals(80, prompt.findViewById<ProgressBar>(R.id.progress_bar).progress)
        assertFalse(prompt.isFinishing)
        idle(3_000)
        assertTrue(prompt.isFinishing)
        // The last three seconds end the 5_000 ms pause: the prompt finishes and sends exactly one
        // ACTION_FINISHED whose preview extra is false. The default of true makes the check fail
        // if the extra is missing.
        assertFalse(finishedBroadcasts().single().getBooleanExtra(BitePromptActivity.EXTRA_PREVIEW, true))
    }

    @Test
    fun theBiteCounterIsHiddenAtZeroOrWhenTurnedOff() {
        // A count of 0 hides the counter even with the setting on, and turning the setting off
        // hides a count of 3.
        assertEquals(View.GONE, openPrompt(biteCount = 0).findViewById<View>(R.id.tv_bite_counter).visibility)
        Prefs(app).setBiteCounterEnabled(false)
        assertEquals(View.GONE, openPrompt(biteCount = 3).findViewById<View>(R.id.tv_bite_counter).visibility)
    }

    @Test
    fun allDoneTellsTheServiceAndClosesWithoutFinishedBroadcast() {
        val prompt = openPrompt(biteCount = 1)
        prompt.findViewById<View>(R.id.btn_all_done).performClick()
        // The all-done click starts MealModeService with the trigger action instead of reporting
        // finished.
        val service = shadowOf(app).nextStartedService
        assertEquals(MealModeService::class.java.name, service.component?.className)
        assertEquals("com.obrivex.TRIGGER_ALL_DONE", service.action)
        assertTrue(prompt.isFinishing)
        // After the full pause no ACTION_FINISHED has been sent, so MealModeService schedules no
        // prompt after all done.
        idle(5_000)
        assertTrue(finishedBroadcasts().isEmpty())
    }

    @Test
    fun theDismissBroadcastClosesThePrompt() {
        val prompt = openPrompt(biteCount = 1)
        app.sendBroadcast(Intent(BitePromptActivity.ACTION_DISMISS).setPackage(app.packageName))
        // A frame has to pass first: until the first layout the looper holds plain messages back.
        idle(100)
        assertTrue(prompt.isFinishing)
    }
}
