/*
 * Runs a timed pause overlay that can appear over the lock screen and closes itself when the pause
 * ends. onCreate takes the pause length and bite count from the intent, falling back to Prefs for
 * the length. It then starts three things with the same duration: a one-second countdown and an
 * auto-dismiss timeout, both on one main-thread handler, and a progress-bar animation. The prompt
 * ends by timeout, by an ACTION_DISMISS broadcast received while the activity is started, or by
 * the all-done button. Each of these goes through finishPrompt, which cancels the handler work and
 * the animation together.
 */
package com.obrivex.ui

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.obrivex.R
import com.obrivex.service.MealModeService
import com.obrivex.util.Prefs

/**
 * Full-screen overlay shown for a configurable pause duration (default 20 s).
 *
 * Shows a countdown, a draining progress bar, an optional bite counter and a single
 * "all done" button.
 *
 * Intents:
 *   EXTRA_PAUSE_MS     – pause window duration in ms (default from Prefs)
 *   EXTRA_BITE_COUNT   – optional bite count to display
 *   EXTRA_PREVIEW      – (Boolean) true when shown as a preview
 */
class BitePromptActivity : AppCompatActivity() {

    /**
     * EXTRA_* keys are read in onCreate. ACTION_FINISHED is sent by finishPrompt, and
     * ACTION_DISMISS is what dismissReceiver listens for.
     */
    companion object {
        const val EXTRA_PAUSE_MS     = "extra_pause_ms"
        const val EXTRA_BITE_COUNT   = "extra_bite_count"
        const val EXTRA_PREVIEW      = "extra_preview"

        const val ACTION_FINISHED  = "com.obrivex.BITE_PROMPT_FINISHED"
        const val ACTION_DISMISS   = "com.obrivex.BITE_PROMPT_DISMISS"
    }

    private lateinit var prefs: Prefs
    private lateinit var progressBar: ProgressBar
    private lateinit var timerText: TextView
    private lateinit var biteCounterText: TextView

    /**
     * Carries both the countdown ticks and the auto-dismiss timeout, so a single
     * removeCallbacksAndMessages(null) stops both.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var autoDismissRunnable: Runnable? = null
    private var countdownRunnable: Runnable? = null
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Whole seconds shown in the timer text. It starts at pauseMs / 1000 and drops by one per tick
     * until it reaches 0.
     */
    private var remainingSeconds = 0

    private var isPreview = false
    /**
     * Overwritten in onCreate before use. It sets the countdown start, the animation length and
     * the timeout delay.
     */
    private var pauseMs = 20_000L

    private val dismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // An outside dismissal still passes notifyService = true, so listeners receive
            // ACTION_FINISHED just as they do on timeout.
            if (intent?.action == ACTION_DISMISS) finishPrompt(notifyService = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.overlay_bite_prompt)
        setShowWhenLocked(true)
        setTurnScreenOn(true)

        prefs = Prefs(this)

        isPreview = intent.getBooleanExtra(EXTRA_PREVIEW, false)
        // The Prefs value is used only when the intent carries no EXTRA_PAUSE_MS.
        pauseMs = intent.getLongExtra(EXTRA_PAUSE_MS, prefs.pauseWindowMs)
        val biteCount = intent.getIntExtra(EXTRA_BITE_COUNT, 0)

        progressBar = findViewById(R.id.progress_bar)
        timerText = findViewById(R.id.tv_timer)
        biteCounterText = findViewById(R.id.tv_bite_counter)

        // Show bite counter only if enabled
        if (prefs.isBiteCounterEnabled && biteCount > 0) {
            // A count of 0, which is also what a missing extra gives, hides the counter even when
            // the setting is on.
            biteCounterText.visibility = View.VISIBLE
            biteCounterText.text = "Bites: $biteCount"
        } else {
            biteCounterText.visibility = View.GONE
        }

        // Setup the single primary button
        val btnAllDone = findViewById<Button>(R.id.btn_all_done)
        btnAllDone.setOnClickListener { onAllDoneClicked() }
        // D-pad centre and Enter act like a click on the key-down event only. Returning true
        // consumes that event, while key-up and other keys are left to default handling.
        btnAllDone.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                onAllDoneClicked(); true
            } else false
        }
        // Posting delays the focus request until the view has been attached, so it runs after
        // onCreate returns.
        btnAllDone.post { btnAllDone.requestFocus() }

        startCountdown()
        animateProgressBar(pauseMs)

        autoDismissRunnable = Runnable { finishPrompt(notifyService = true) }
        // For example, a pauseMs of 20_000 calls finishPrompt 20 s later, about when the countdown
        // reaches 0 and the bar empties.
        handler.postDelayed(autoDismissRunnable!!, pauseMs)
    }

    // ─── BroadcastReceiver lifecycle  ────────────────────────────────────────────

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(ACTION_DISMISS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later require an export flag for receivers registered at runtime.
            // RECEIVER_NOT_EXPORTED keeps ACTION_DISMISS from being delivered by other apps.
            registerReceiver(dismissReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(dismissReceiver, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // The exception is swallowed so onStop cannot crash.
        try { unregisterReceiver(dismissReceiver) } catch (_: IllegalArgumentException) {}
    }

    override fun onDestroy() {
        // An instance destroyed before its pause ends (e.g. recreated on a configuration change)
        // leaves no timeout or animation behind to send a second ACTION_FINISHED.
        handler.removeCallbacksAndMessages(null)
        progressAnimator?.cancel()
        super.onDestroy()
    }

    // ─── Countdown timer ────────────────────────────────────────────────────────

    private fun startCountdown() {
        // Integer division truncates, so 20_500 ms shows 20 and anything under 1000 ms shows 0
        // right away.
        remainingSeconds = (pauseMs / 1000).toInt()
        updateCountdownText()

        countdownRunnable = object : Runnable {
            override fun run() {
                // The tick re-posts itself only while the value is above zero. For 3 s this shows
                // 3, then 2, 1 and 0 at the first, second and third seconds, and then stops.
                if (remainingSeconds > 0) {
                    remainingSeconds--
                    updateCountdownText()
                    handler.postDelayed(this, 1_000)
                }
            }
        }
        // The first tick is delayed one second so the starting value stays on screen for a full
        // second.
        handler.postDelayed(countdownRunnable!!, 1_000)
    }

    private fun updateCountdownText() {
        timerText.text = getString(R.string.pause_will_end, remainingSeconds)
    }

    // ─── Progress bar ────────────────────────────────────────────────────────────

    private fun animateProgressBar(durationMs: Long) {
        // Setting the bar to 100 first makes it start full. The animator then calls setProgress
        // from 100 down to 0 at a steady rate, so a 20 s pause lowers it one step every 200 ms.
        progressBar.progress = 100
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 100, 0).apply {
            duration = durationMs
            interpolator = LinearInterpolator()
            start()
        }
    }

    // ─── Button handler ─────────────────────────────────────────────────────────

    private fun onAllDoneClicked() {
        // This path skips MealModeService. finishPrompt still broadcasts ACTION_FINISHED with
        // EXTRA_PREVIEW set to true.
        if (isPreview) {
            // Preview mode: close without triggering the service
            finishPrompt(notifyService = true)
            return
        }

        // Cancel any running timers/animations before dismissal
        handler.removeCallbacksAndMessages(null)
        progressAnimator?.cancel()

        // A non-preview all-done is reported to MealModeService through this action instead of
        // ACTION_FINISHED, which is why finishPrompt gets notifyService = false here.
        val serviceIntent = Intent(this, MealModeService::class.java).apply {
            action = "com.obrivex.TRIGGER_ALL_DONE"
        }
        startService(serviceIntent)
        finishPrompt(notifyService = false)
    }

    // ─── Finish helpers ──────────────────────────────────────────────────────────

    private fun finishPrompt(notifyService: Boolean) {
        // Defensively cancel any remaining handler work before finishing
        handler.removeCallbacksAndMessages(null)
        progressAnimator?.cancel()

        // The broadcast is sent on timeout, on outside dismissal and in any preview. Only the
        // non-preview all-done path skips it.
        if (notifyService || isPreview) {
            sendBroadcast(
                Intent(ACTION_FINISHED).apply {
                    // setPackage limits delivery of the broadcast to receivers in this app.
                    setPackage(packageName)
                    putExtra(EXTRA_PREVIEW, isPreview)
                }
            )
        }
        finish()
    }

    /** Back button is blocked. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() { /* blocked */ }
}
