/*
 * Shows a 3-2-1 countdown, then starts MealModeService in the foreground with ACTION_START and
 * closes itself. The number starts at 3 in onCreate, and one runnable, reposted each second on the
 * main looper, lowers it. onDestroy removes that runnable, so leaving the screen before the end
 * starts nothing.
 */
package com.obrivex.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.obrivex.R
import com.obrivex.service.MealModeService

/** Counts 3, 2, 1 a second apart, then starts Meal Mode. */
class MealModeCountdownActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var numberText: TextView
    private var secondsLeft = 3

    private val tick = object : Runnable {
        override fun run() {
            // Trace: at 1 s the value becomes 2 and at 2 s it becomes 1. At 3 s it reaches 0,
            // which starts the service and finishes the screen instead of showing 0.
            secondsLeft--
            if (secondsLeft > 0) {
                numberText.text = secondsLeft.toString()
                handler.postDelayed(this, 1_000)
            } else {
                startForegroundService(
                    Intent(this@MealModeCountdownActivity, MealModeService::class.java)
                        .setAction(MealModeService.ACTION_START)
                )
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meal_mode_countdown)
        numberText = findViewById(R.id.tv_countdown_number)
        numberText.text = secondsLeft.toString()
        handler.postDelayed(tick, 1_000)
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }
}
