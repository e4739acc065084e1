/*
 * Checks MealModeCountdownActivity's timing. The screen shows 3 at once and 1 after two seconds,
 * with no service started yet and the screen still open. Only the third second starts
 * MealModeService with ACTION_START and finishes the screen.
 */
package com.obrivex.ui

import android.os.Looper
import android.widget.TextView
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MealModeCountdownActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun countsDownThreeSecondsThenStartsMealMode() {
        val countdown = Robolectric.buildActivity(MealModeCountdownActivity::class.java).setup().get()
        val number = countdown.findViewById<TextView>(R.id.tv_countdown_number)
        assertEquals("3", number.text.toString())

        // Each idle runs one tick: 3 becomes 2, then 1.
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals("1", number.text.toString())
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(countdown.isFinishing)

        // The third tick brings the count to 0, which starts the service instead of showing a
        // number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val service = shadowOf(app).nextStartedService
        assertEquals(MealModeService::class.java.name, service.component?.className)
        assertEquals(MealModeService.ACTION_START, service.action)
        assertTrue(countdown.isFinishing)
    }
}
