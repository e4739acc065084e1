/*
 * Runs a free-watch countdown as a foreground service. Each start sets a deadline on the
 * elapsed-realtime clock, opens FreeWatchTimerBarActivity with the full duration, and posts a
 * once-a-second tick on the main looper. Each tick broadcasts the remaining milliseconds to this
 * package until the deadline passes. Then finishFreeWatch closes the bar by broadcast, posts a
 * completion notification and stops the service. The deadline field is the only state shared by
 * the tick and onStartCommand, and onDestroy removes the pending tick so that a stopped service
 * sends nothing more.
 */
package com.obrivex.service

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock

import com.obrivex.R
import com.obrivex.ui.FreeWatchTimerBarActivity

/**
 * Counts a free-watch reward down: opens the timer bar, ticks it every second and closes it at the
 * deadline.
 */
class FreeWatchTimerService : Service() {

    companion object {
        /**
         * IDs 2 and 3 differ from each other and from MealModeService's 1. This way the completion
         * notice is neither replaced by the foreground notice nor removed with it when the service
         * stops.
         */
        private const val NOTIFICATION_ID = 2
        private const val COMPLETE_NOTIFICATION_ID = 3
    }

    private val handler = Handler(Looper.getMainLooper())
    private var deadline = 0L

    private val tick = object : Runnable {
        override fun run() {
            // Worked example: with a 120_000 ms duration, the first tick one second in sees
            // 119_000 and broadcasts it, while the 120th tick sees 0 or less and finishes.
            val remainingMs = deadline - SystemClock.elapsedRealtime()
            if (remainingMs > 0) {
                sendBroadcast(
                    Intent("com.obrivex.FREE_WATCH_TICK").setPackage(packageName).putExtra("remaining_ms", remainingMs)
                )
                handler.postDelayed(this, 1_000)
            } else {
                finishFreeWatch()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(
            NOTIFICATION_ID,
            MealModeService.notification(this, R.string.free_watch_notif_title, R.string.free_watch_notif_running, true)
        )
        // A missing extra gives 0, so the first tick finds no time left and ends the reward one
        // second after the start.
        val durationMs = intent?.getLongExtra("duration_ms", 0L) ?: 0L
        // On the monotonic clock, so a change of the wall clock does not move the end.
        deadline = SystemClock.elapsedRealtime() + durationMs
        startActivity(
            Intent(this, FreeWatchTimerBarActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("remaining_ms", durationMs)
        )
        // Removing before posting keeps a single tick chain when the service is started again
        // while running, and the new deadline replaces the old one.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1_000)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    private fun finishFreeWatch() {
        sendBroadcast(Intent("com.obrivex.CLOSE_TIMER_BAR").setPackage(packageName))
        // The completion notice is built with ongoing false, so it can be dismissed and it stays
        // after the service stops.
        getSystemService(NotificationManager::class.java).notify(
            COMPLETE_NOTIFICATION_ID,
            MealModeService.notification(this, R.string.free_watch_notif_complete, R.string.free_watch_parent_notif, false)
        )
        stopSelf()
    }
}
