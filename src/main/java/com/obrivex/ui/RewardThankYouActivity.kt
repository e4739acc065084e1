/*
 * Shows the reward thank-you screen, with the reward amount when the reward type is piggy bank,
 * and ends Meal Mode from its single button. The end goes straight to MealModeService with
 * ACTION_STOP when the starting intent marks it as already authorized. Otherwise it goes through
 * PinGateActivity with the stop_meal_mode action.
 */
package com.obrivex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.obrivex.R
import com.obrivex.service.MealModeService
import com.obrivex.util.Prefs

/** Shows the piggy-bank reward; its button ends Meal Mode. */
class RewardThankYouActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_thank_you)
        val prefs = Prefs(this)

        findViewById<TextView>(R.id.tv_reward_thank_you_body).text =
            if (intent.getStringExtra("reward_type") == Prefs.REWARD_TYPE_PIGGY_BANK) {
                // A missing amount extra shows 0.
                getString(R.string.reward_thank_you_piggy_bank_body, intent.getIntExtra("reward_amount", 0))
            } else {
                getString(R.string.reward_thank_you_body)
            }

        findViewById<Button>(R.id.btn_end_meal_mode).setOnClickListener {
            // Cleared first so that MainActivity lets Meal Mode start again.
            prefs.setRewardThankYouShowing(false)
            // FastFinisherRewardActivity sets end_already_authorized for its piggy-bank reward, as
            // its test checks. Without that extra, the PIN is asked for.
            if (intent.getBooleanExtra("end_already_authorized", false)) {
                startService(Intent(this, MealModeService::class.java).setAction(MealModeService.ACTION_STOP))
            } else {
                startActivity(Intent(this, PinGateActivity::class.java).putExtra("pin_gate_action", "stop_meal_mode"))
            }
            finish()
        }
    }
}
