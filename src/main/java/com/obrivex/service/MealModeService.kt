/*
 * Runs Meal Mode as a foreground service whose start intents carry the commands: start, all done,
 * enter free-watch reward and stop. While prompts are active, one delayed runnable on the main
 * looper pauses media and opens BitePromptActivity after each interval. It never reschedules
 * itself: the next prompt is posted only when the prompt's non-preview ACTION_FINISHED broadcast
 * reaches the registered receiver. promptsActive and the handler's pending runnable are the shared
 * state, and endPrompts clears both on every path that ends the prompts. FreeWatchTimerService
 * also uses the companion's notification builder.
 */
package com.obrivex.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import com.obrivex.R
import com.obrivex.ui.BitePromptActivity
import com.obrivex.ui.FastFinisherRewardActivity
import com.obrivex.util.EarlyRewardStarter
import com.obrivex.util.MediaKeyController
import com.obrivex.util.Prefs

/**
 * Meal Mode: every interval it pauses playback and opens a bite prompt; the next prompt is
 * scheduled only when the previous one has finished.
 */
class MealModeService : Service() {

    companion object {
        const val ACTION_START = "com.obrivex.START_MEAL_MODE"
        const val ACTION_STOP = "com.obrivex.STOP_MEAL_MODE"

        private const val CHANNEL_ID = "meal_mode"
        private const val NOTIFICATION_ID = 1

        /** Builds a notification of the app's channel; shared with FreeWatchTimerService. */
        fun notification(context: Context, titleRes: Int, textRes: Int, ongoing: Boolean): Notification {
            // The channel is created on each call, which lets any caller build a notification
            // without a separate setup step. Re-creating an existing channel ID on Android keeps
            // that channel.
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
            return Notification.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getString(titleRes))
                .setContentText(context.getString(textRes))
                .setSmallIcon(R.drawable.app_icon_small)
                .setOngoing(ongoing)
                .build()
        }
    }

    private lateinit var prefs: Prefs
    private val handler = Handler(Looper.getMainLooper())
    private var biteCount = 0
    // False once Meal Mode has ended, so a late ACTION_FINISHED schedules nothing.
    private var promptsActive = false

    private val promptRunnable = Runnable { showPrompt() }

    private val promptFinishedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The check is == false, so a null intent schedules nothing. A finished intent without
            // the preview extra counts as a real prompt and schedules the next one.
            if (promptsActive && intent?.getBooleanExtra(BitePromptActivity.EXTRA_PREVIEW, false) == false) {
                schedulePrompt()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        prefs = Prefs(this)
        val filter = IntentFilter(BitePromptActivity.ACTION_FINISHED)
        // From API 33 the receiver is registered with the not-exported flag; older versions use
        // the plain two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(promptFinishedReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(promptFinishedReceiver, filter)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start calls startForeground first, whatever its action, as a service started with
        // startForegroundService must. An unknown or missing action only refreshes the
        // notification.
        startForeground(NOTIFICATION_ID, notification(this, R.string.app_name, R.string.meal_mode_active, true))
        when (intent?.action) {
            ACTION_START -> {
                // The session start is stored on the wall clock and later turned into elapsed
                // minutes on all done.
                prefs.setSessionStartTime(System.currentTimeMillis())
                biteCount = 0
                promptsActive = true
                schedulePrompt()
            }
            "com.obrivex.TRIGGER_ALL_DONE" -> {
                // Prompts end before the reward decision so none opens over the reward screen.
                // When the reward is shown, the service is not stopped here and keeps running
                // until a later command ends it.
                endPrompts()
                if (EarlyRewardStarter.qualifiesForEarlyReward(prefs)) {
                    // Integer division rounds down: a session 5 min 30 s old gives 330_000 /
                    // 60_000 = 5.
                    val elapsedMin = (System.currentTimeMillis() - prefs.sessionStartTime) / 60_000L
                    startActivity(
                        Intent(this, FastFinisherRewardActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("elapsed_min", elapsedMin)
                    )
                } else {
                    stopMealMode()
                }
            }
            "com.obrivex.ENTER_FREE_WATCH_REWARD" -> {
                // The meal is over; the reward itself runs in FreeWatchTimerService.
                endPrompts()
                // Only the session start is cleared here. The stored free-watch end and
                // FreeWatchTimerService are left running.
                prefs.clearSessionStartTime()
                stopSelf()
            }
            ACTION_STOP -> stopMealMode()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // endPrompts drops a pending prompt so none opens after the service is gone, and the
        // receiver is unregistered to match its registration in onCreate.
        endPrompts()
        unregisterReceiver(promptFinishedReceiver)
        super.onDestroy()
    }

    private fun schedulePrompt() {
        // Removing first keeps at most one pending prompt. The interval is read from prefs on each
        // call, so a changed interval applies from the next scheduling.
        handler.removeCallbacks(promptRunnable)
        handler.postDelayed(promptRunnable, prefs.intervalMs)
    }

    /**
     * The first prompt after ACTION_START carries a bite count of 1. Opening a prompt does not
     * schedule the next one; that waits for the prompt's ACTION_FINISHED.
     */
    private fun showPrompt() {
        MediaKeyController.pause(this)
        biteCount++
        startActivity(
            Intent(this, BitePromptActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(BitePromptActivity.EXTRA_PAUSE_MS, prefs.pauseWindowMs)
                .putExtra(BitePromptActivity.EXTRA_BITE_COUNT, biteCount)
        )
    }

    private fun endPrompts() {
        promptsActive = false
        handler.removeCallbacks(promptRunnable)
    }

    private fun stopMealMode() {
        endPrompts()
        // Close an open prompt and the free-watch bar.
        sendBroadcast(Intent(BitePromptActivity.ACTION_DISMISS).setPackage(packageName))
        sendBroadcast(Intent("com.obrivex.DISMISS_REWARD_UI").setPackage(packageName))
        // Stopping the timer service runs its onDestroy, which drops its tick, so no completion
        // notification is posted on this path.
        stopService(Intent(this, FreeWatchTimerService::class.java))
        // Setting the free-watch end to 0 ends any running free-watch period, as the stop test
        // checks through isInFreeWatchPeriod.
        prefs.setFreeWatchUntil(0L)
        prefs.clearSessionStartTime()
        stopSelf()
    }
}
