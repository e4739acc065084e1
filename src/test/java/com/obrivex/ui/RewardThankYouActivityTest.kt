/*
 * Drives the reward thank-you screen under Robolectric. The test launches the activity with a
 * piggy-bank reward of 5 in its intent extras and checks that the body shows the formatted
 * piggy-bank string for that amount. Clicking the end button must then clear the showing flag in
 * Prefs, send a stop action to MealModeService and finish the screen.
 */
package com.obrivex.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.obrivex.R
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

@RunWith(RobolectricTestRunner::class)
class RewardThankYouActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheAmountAndItsButtonEndsMealMode() {
        val prefs = Prefs(app)
        // Set beforehand so the later check proves that the end button is what clears it.
        prefs.setRewardThankYouShowing(true)
        val intent = Intent(app, RewardThankYouActivity::class.java)
            .putExtra("reward_type", "piggy_bank")
            .putExtra("reward_amount", 5)
            .putExtra("end_already_authorized", true)
        val thankYou = Robolectric.buildActivity(RewardThankYouActivity::class.java, intent).setup().get()
        assertEquals(
            app.getString(R.string.reward_thank_you_piggy_bank_body, 5),
            thankYou.findViewById<TextView>(R.id.tv_reward_thank_you_body).text.toString(),
        )

        thankYou.findViewById<View>(R.id.btn_end_meal_mode).performClick()
        assertFalse(prefs.isRewardThankYouShowing)
        // nextStartedService takes the earliest intent from the shadow application's queue of
        // started services.
        val service = shadowOf(app).nextStartedService
        assertEquals(MealModeService::class.java.name, service.component?.className)
        assertEquals(MealModeService.ACTION_STOP, service.action)
        assertTrue(thankYou.isFinishing)
    }
}
