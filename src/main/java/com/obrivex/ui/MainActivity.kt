/*
 * Gives the home screen's start, stop and settings buttons their actions. Start is refused with a
 * toast while a reward is in progress, meaning a free-watch period or the thank-you flag. Without
 * overlay permission, Start sends the user to the system permission page instead. Otherwise Start
 * opens the countdown screen with "countdown_type" set to "start" and closes this one. Stop always
 * goes through PinGateActivity, and Settings opens SettingsActivity.
 */
package com.obrivex.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.obrivex.R
import com.obrivex.util.Prefs

class MainActivity : AppCompatActivity() {

    private lateinit var prefs: Prefs
    private lateinit var btnStart: Button
    private lateinit var btnStop: Button
    private lateinit var btnSettings: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        prefs = Prefs(this)
        btnStart = findViewById(R.id.btn_start)
        btnStop = findViewById(R.id.btn_stop)
        btnSettings = findViewById(R.id.btn_settings)

        btnStart.setOnClickListener {
            // The thank-you flag is set by FastFinisherRewardActivity's piggy-bank choice, so Meal
            // Mode cannot restart while that reward is pending.
            if (prefs.isInFreeWatchPeriod || prefs.isRewardThankYouShowing) {
                Toast.makeText(
                    this,
                    getString(R.string.reward_still_active_toast),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // Require overlay permission before starting Meal Mode.
            if (!Settings.canDrawOverlays(this)) {
                // After granting permission the user must press Start again, because this click
                // returns without launching anything.
                Toast.makeText(
                    this,
                    getString(R.string.overlay_permission_required),
                    Toast.LENGTH_LONG
                ).show()
                // The "package:" URI opens the overlay setting for this app directly rather than
                // the full list.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                startActivity(intent)
                return@setOnClickListener
            }

            // Go through the countdown screen before activating Meal Mode.
            val intent = Intent(this, MealModeCountdownActivity::class.java)
            intent.putExtra("countdown_type", "start")
            startActivity(intent)
            // Finishing removes this screen, so Back from the countdown does not return here.
            finish()
        }

        btnStop.setOnClickListener {
            // Stopping is never done directly here; PinGateActivity receives "stop_meal_mode" as
            // the action to carry out after the PIN check.
            val intent = Intent(this, PinGateActivity::class.java)
            intent.putExtra("pin_gate_action", "stop_meal_mode")
            startActivity(intent)
        }

        btnSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // Auto-focus the start button for D-pad navigation
        btnStart.requestFocus()
    }

}
