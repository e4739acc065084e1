/*
 * Decides whether a meal session finished soon enough after it started to earn an early reward.
 * When screen time is the chosen reward, it stores a free-watch deadline, starts the two services
 * with that duration and shows a toast.
 */
package com.obrivex.util

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.obrivex.R
import com.obrivex.service.FreeWatchTimerService
import com.obrivex.service.MealModeService

object EarlyRewardStarter {
    /**
     * Early rewards must be enabled and a start time above zero must be stored. For example, the
     * 15 min default threshold is 900,000 ms, so a session started 10 min ago (600,000 ms)
     * qualifies.
     */
    fun qualifiesForEarlyReward(prefs: Prefs): Boolean {
        if (!prefs.isEarlyRewardsEnabled) return false
        val startTime = prefs.sessionStartTime
        if (startTime <= 0) return false
        val elapsedMs = System.currentTimeMillis() - startTime
        val thresholdMs = prefs.earlyFinishThresholdMin * 60_000L
        return elapsedMs < thresholdMs
    }

    fun shouldStartScreenTimeReward(prefs: Prefs): Boolean =
        qualifiesForEarlyReward(prefs) && prefs.isScreenTimeEarlyReward

    fun startScreenTimeReward(context: Context) {
        val prefs = Prefs(context)
        val tvMin = prefs.tvRewardMin
        val durationMs = tvMin * 60 * 1000L
        val freeWatchUntil = System.currentTimeMillis() + durationMs
        // Prefs.isInFreeWatchPeriod compares against this deadline, so it stays true until the
        // deadline passes.
        prefs.setFreeWatchUntil(freeWatchUntil)

        context.startForegroundService(
            Intent(context, MealModeService::class.java).apply {
                action = "com.obrivex.ENTER_FREE_WATCH_REWARD"
            },
        )
        context.startForegroundService(
            Intent(context, FreeWatchTimerService::class.java).apply {
                putExtra("duration_ms", durationMs)
            },
        )

        Toast.makeText(
            context,
            context.getString(R.string.free_watch_started_toast, tvMin),
            Toast.LENGTH_SHORT,
        ).show()
    }
}
