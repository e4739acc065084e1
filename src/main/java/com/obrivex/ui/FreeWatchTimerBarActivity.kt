/*
 * Shows a status bar with the remaining free-watch time as mm:ss that cannot be touched. Its
 * window flags keep it from taking focus or touches, so input goes to whatever lies behind it, and
 * they keep the screen on. The first value comes from the "remaining_ms" extra. Later values
 * arrive as FREE_WATCH_TICK broadcasts, and CLOSE_TIMER_BAR or DISMISS_REWARD_UI finishes the
 * activity. The receiver is registered only between onStart and onStop, so ticks sent while the
 * activity is stopped are not shown.
 */
package com.obrivex.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.obrivex.R

import java.util.Locale

class FreeWatchTimerBarActivity : AppCompatActivity() {

    private lateinit var timerValue: TextView

    private val tickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.obrivex.FREE_WATCH_TICK" -> {
                    // A tick with no extra reads as 0 and shows 00:00.
                    val remainingMs = intent.getLongExtra("remaining_ms", 0L)
                    updateTimer(remainingMs)
                }
                "com.obrivex.CLOSE_TIMER_BAR",
                "com.obrivex.DISMISS_REWARD_UI" -> finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.free_watch_timer_bar)
        timerValue = findViewById(R.id.tv_timer_value)
        // FLAG_NOT_TOUCHABLE passes touches through to the windows behind, and FLAG_NOT_FOCUSABLE
        // leaves key input to them.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        val initial = intent.getLongExtra("remaining_ms", 0L)
        // A missing or zero initial value leaves the layout's own text in place until the first
        // tick arrives.
        if (initial > 0L) updateTimer(initial)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction("com.obrivex.FREE_WATCH_TICK")
            addAction("com.obrivex.CLOSE_TIMER_BAR")
            addAction("com.obrivex.DISMISS_REWARD_UI")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(tickReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(tickReceiver, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // and the exception is ignored.
        try { unregisterReceiver(tickReceiver) } catch (_: IllegalArgumentException) { }
    }

    private fun updateTimer(remainingMs: Long) {
        // Negative values are clamped to 0, and the milliseconds are truncated to whole seconds.
        // For example, 125_999 ms becomes 125 s, which shows as 02:05.
        val totalSeconds = (remainingMs.coerceAtLeast(0L)) / 1_000L
        val mins = totalSeconds / 60L
        val secs = totalSeconds % 60L
        // Locale.US keeps the digits ASCII whatever the device language.
        timerValue.text = String.format(Locale.US, "%02d:%02d", mins, secs)
    }

    /**
     * Ignores back presses, so the bar cannot be closed from here.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = Unit
}
