/*
 * Shows the reward for finishing a meal early: the elapsed minutes from the "elapsed_min" extra (0
 * when missing) and exactly one claim button. prefs.isScreenTimeEarlyReward decides which button
 * that is, and the other button and the "or" label are hidden. The piggy-bank choice marks the
 * thank-you screen as showing in Prefs, then hands the amount to RewardThankYouActivity. The
 * screen-time choice stores an absolute end time, switches MealModeService into free-watch reward
 * mode and starts FreeWatchTimerService with the same duration. Both choices close this screen.
 */
package com.obrivex.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.obrivex.R
import com.obrivex.service.FreeWatchTimerService
import com.obrivex.service.MealModeService
import com.obrivex.util.Prefs

/**
 * Screen shown to a kid who completes the meal early.
 *
 * Displays the elapsed meal time and the earned reward (TV minutes or piggy-bank
 * dollars, depending on settings) and lets the kid claim it.
 */
class FastFinisherRewardActivity : AppCompatActivity() {

    private lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fast_finisher_reward)
        prefs = Prefs(this)

        // Show meal time elapsed
        val elapsedMin = intent.getLongExtra("elapsed_min", 0L)
        findViewById<TextView>(R.id.tv_elapsed)
            .text = getString(R.string.fast_finisher_elapsed, elapsedMin)

        // Reward amounts from settings
        val tvMin = prefs.tvRewardMin
        // Both amounts are read up front, but only the one matching the setting is used.
        val cashDollars = prefs.cashRewardDollars

        val tvPickOne = findViewById<TextView>(R.id.tv_pick_one)
        val tvOr = findViewById<TextView>(R.id.tv_or)
        val btnTv = findViewById<Button>(R.id.btn_tv)
        val btnCash = findViewById<Button>(R.id.btn_cash)

        tvPickOne.text = getString(R.string.reward_claim_yours)

        // tvOr is hidden in both branches because only one choice is ever offered.
        if (prefs.isScreenTimeEarlyReward) {
            btnTv.visibility = View.VISIBLE
            btnTv.text = getString(R.string.reward_tv, tvMin)
            btnTv.setOnClickListener { chooseScreenTimeReward(tvMin) }
            // Focusing the only visible button lets a D-pad select it at once.
            btnTv.requestFocus()

            tvOr.visibility = View.GONE
            btnCash.visibility = View.GONE
        } else {
            btnCash.visibility = View.VISIBLE
            btnCash.text = getString(R.string.reward_piggy_bank, cashDollars)
            btnCash.setOnClickListener { choosePiggyBankReward(cashDollars) }
            btnCash.requestFocus()

            tvOr.visibility = View.GONE
            btnTv.visibility = View.GONE
        }
    }

    private fun choosePiggyBankReward(amount: Int) {
        // The flag is set before the next screen opens. MainActivity refuses to start Meal Mode
        // while it is set.
        prefs.setRewardThankYouShowing(true)
        val intent = Intent(this, RewardThankYouActivity::class.java).apply {
            putExtra("reward_type", Prefs.REWARD_TYPE_PIGGY_BANK)
            putExtra("reward_amount", amount)
            putExtra("end_already_authorized", true)
        }
        startActivity(intent)
        finish()
    }

    private fun chooseScreenTimeReward(tvMin: Long) {
        // Converts minutes to milliseconds, so 15 minutes gives 900_000 ms.
        val durationMs = tvMin * 60 * 1000
        // Stores a wall-clock deadline rather than a duration. For example, now + 900_000 means 15
        // minutes from the tap.
        val freeWatchUntil = System.currentTimeMillis() + durationMs
        prefs.setFreeWatchUntil(freeWatchUntil)

        // Enter the free-watch reward mode in MealModeService
        val svcIntent = Intent(this, MealModeService::class.java).apply {
            action = "com.obrivex.ENTER_FREE_WATCH_REWARD"
        }
        startService(svcIntent)

        // Start the free-watch timer service
        val timerIntent = Intent(this, FreeWatchTimerService::class.java).apply {
            // This uses the same durationMs as the stored deadline, so the timer and the deadline
            // start out matching.
            putExtra("duration_ms", durationMs)
        }
        // A service started this way must call startForeground soon after it starts, or the system
        // stops it.
        startForegroundService(timerIntent)

        Toast.makeText(
            this,
            getString(R.string.free_watch_started_toast, tvMin),
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }
}
