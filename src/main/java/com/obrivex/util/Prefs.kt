/*
 * Wraps one private SharedPreferences file that holds meal timing, parent unlock values, the
 * server connection, reward settings and per-session state. Every getter reads the file again on
 * each access, so a value written through any Prefs instance is seen by the next read. Setters use
 * apply(), which updates memory at once and writes to disk in the background. Missing keys fall
 * back to the companion defaults.
 */
package com.obrivex.util

import android.content.Context
import android.content.SharedPreferences

class Prefs(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The defaults are 75,000 ms (75 s) and 20,000 ms (20 s).
     */
    val intervalMs: Long get() = prefs.getLong(KEY_INTERVAL_MS, DEFAULT_INTERVAL)
    val pauseWindowMs: Long get() = prefs.getLong(KEY_PAUSE_WINDOW_MS, DEFAULT_PAUSE)
    val isBiteCounterEnabled: Boolean get() = prefs.getBoolean(KEY_BITE_COUNTER, true)
    /**
     * The elvis fallback keeps these String properties non-null.
     */
    val parentCodeWord: String get() = prefs.getString(KEY_PARENT_CODE, DEFAULT_CODE) ?: DEFAULT_CODE
    val pin: String get() = prefs.getString(KEY_PIN, DEFAULT_PIN) ?: DEFAULT_PIN

    fun setIntervalMs(value: Long) {
        prefs.edit().putLong(KEY_INTERVAL_MS, value).apply()
    }

    fun setPauseWindowMs(value: Long) {
        prefs.edit().putLong(KEY_PAUSE_WINDOW_MS, value).apply()
    }

    fun setBiteCounterEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_BITE_COUNTER, enabled).apply()
    }

    fun setParentCodeWord(word: String) {
        prefs.edit().putString(KEY_PARENT_CODE, word).apply()
    }

    fun setPin(newPin: String) {
        prefs.edit().putString(KEY_PIN, newPin).apply()
    }

    /**
     * Exact, case-sensitive comparison with no trimming.
     */
    fun isValidPin(entered: String): Boolean = entered == pin

    /**
     * Only the entered text is trimmed and letter case is ignored. The stored word is compared as
     * saved, so a stored word with surrounding spaces can never match.
     */
    fun isValidCodeWord(entered: String): Boolean =
        entered.trim().equals(parentCodeWord, ignoreCase = true)

    // Server connection
    val serverHost: String get() = prefs.getString(KEY_SERVER_HOST, DEFAULT_SERVER_HOST) ?: DEFAULT_SERVER_HOST
    val serverPort: Int get() = prefs.getInt(KEY_SERVER_PORT, DEFAULT_SERVER_PORT)
    val isVisionModeEnabled: Boolean get() = prefs.getBoolean(KEY_VISION_MODE, DEFAULT_VISION_MODE)

    val serverUrl: String get() = "ws://" + serverHost + ":" + serverPort + "/ws/"

    fun setServerHost(host: String) {
        prefs.edit().putString(KEY_SERVER_HOST, host).apply()
    }

    fun setServerPort(port: Int) {
        prefs.edit().putInt(KEY_SERVER_PORT, port).apply()
    }

    fun setVisionModeEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_VISION_MODE, enabled).apply()
    }

    // Rewards config
    val earlyFinishThresholdMin: Long get() = prefs.getLong(KEY_EARLY_THRESHOLD_MIN, DEFAULT_EARLY_THRESHOLD_MIN)
    /**
     * The defaults are 20 min for the longest meal, 30 min of TV as a reward and 1 dollar of cash.
     */
    val maxMealDurationMin: Long get() = prefs.getLong(KEY_MAX_MEAL_DURATION_MIN, DEFAULT_MAX_MEAL_DURATION_MIN)
    val tvRewardMin: Long get() = prefs.getLong(KEY_TV_REWARD_MIN, DEFAULT_TV_REWARD_MIN)
    val cashRewardDollars: Int get() = prefs.getInt(KEY_CASH_REWARD, DEFAULT_CASH_REWARD)

    fun setEarlyFinishThresholdMin(minutes: Long) {
        prefs.edit().putLong(KEY_EARLY_THRESHOLD_MIN, minutes).apply()
    }

    fun setMaxMealDurationMin(minutes: Long) {
        prefs.edit().putLong(KEY_MAX_MEAL_DURATION_MIN, minutes).apply()
    }

    fun setTvRewardMin(minutes: Long) {
        prefs.edit().putLong(KEY_TV_REWARD_MIN, minutes).apply()
    }

    fun setCashRewardDollars(dollars: Int) {
        prefs.edit().putInt(KEY_CASH_REWARD, dollars).apply()
    }

    // Early reward type (what completing meal early earns)
    val earlyRewardType: String
        get() = prefs.getString(KEY_EARLY_REWARD_TYPE, DEFAULT_EARLY_REWARD_TYPE) ?: DEFAULT_EARLY_REWARD_TYPE

    fun setEarlyRewardType(type: String) {
        prefs.edit().putString(KEY_EARLY_REWARD_TYPE, type).apply()
    }

    /**
     * True by default because the default type equals REWARD_TYPE_SCREEN_TIME. Any stored string
     * other than the two constants makes both flags false.
     */
    val isScreenTimeEarlyReward: Boolean get() = earlyRewardType == REWARD_TYPE_SCREEN_TIME

    val isPiggyBankEarlyReward: Boolean get() = earlyRewardType == REWARD_TYPE_PIGGY_BANK

    // Session timing for early completion tracking
    val sessionStartTime: Long get() = prefs.getLong(KEY_SESSION_START, 0L)

    fun setSessionStartTime(time: Long) {
        prefs.edit().putLong(KEY_SESSION_START, time).apply()
    }

    /**
     * Removing the key makes later reads return 0, which blocks early rewards until a new start
     * time is set.
     */
    fun clearSessionStartTime() {
        prefs.edit().remove(KEY_SESSION_START).apply()
    }

    // Free watch period tracking (when TV is being watched as a reward)
    val isInFreeWatchPeriod: Boolean
        get() {
            // The raw key string here must match the one in setFreeWatchUntil. The period ends on
            // its own once the wall clock passes the stored time, and it reads false when the key
            // is unset.
            val freeWatchUntil = prefs.getLong("free_watch_until", 0L)
            return System.currentTimeMillis() < freeWatchUntil
        }

    fun setFreeWatchUntil(time: Long) {
        prefs.edit().putLong("free_watch_until", time).apply()
    }

    // Reward thank you mode
    val isRewardThankYouShowing: Boolean
        get() = prefs.getBoolean("reward_thank_you_showing", false)

    /**
     * A plain flag with no expiry, so it stays set until something writes false.
     */
    fun setRewardThankYouShowing(showing: Boolean) {
        prefs.edit().putBoolean("reward_thank_you_showing", showing).apply()
    }

    /**
     * Defaults to true, so early rewards are on before anyone changes the setting.
     */
    val isEarlyRewardsEnabled: Boolean
        get() = prefs.getBoolean(KEY_EARLY_REWARDS_ENABLED, DEFAULT_EARLY_REWARDS_ENABLED)

    fun setEarlyRewardsEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_EARLY_REWARDS_ENABLED, enabled).apply()
    }

    /**
     * Key strings name stored entries, so renaming one leaves the old value unread and the default
     * returns. Only the two reward type constants are public, for callers passing values to
     * setEarlyRewardType.
     */
    companion object {
        private const val PREFS_NAME = "kids_meal_mode_prefs"
        private const val KEY_INTERVAL_MS = "interval_ms"
        private const val KEY_PAUSE_WINDOW_MS = "pause_window_ms"
        private const val KEY_BITE_COUNTER = "bite_counter_enabled"
        private const val KEY_PARENT_CODE = "parent_code_word"
        private const val KEY_PIN = "parent_pin"
        private const val DEFAULT_INTERVAL = 75_000L
        private const val DEFAULT_PAUSE = 20_000L
        private const val DEFAULT_CODE = "broccoli"
        private const val DEFAULT_PIN = "1234"

        private const val DEFAULT_SERVER_HOST = "192.168.1.50"
        private const val DEFAULT_SERVER_PORT = 8000
        private const val DEFAULT_VISION_MODE = false
        private const val KEY_SERVER_HOST = "server_host"
        private const val KEY_SERVER_PORT = "server_port"
        private const val KEY_VISION_MODE = "vision_mode_enabled"

        private const val KEY_EARLY_THRESHOLD_MIN = "early_threshold_min"
        private const val KEY_MAX_MEAL_DURATION_MIN = "max_meal_duration_min"
        private const val KEY_TV_REWARD_MIN = "tv_reward_min"
        private const val KEY_CASH_REWARD = "cash_reward_dollars"
        private const val KEY_EARLY_REWARD_TYPE = "early_reward_type"
        private const val KEY_SESSION_START = "session_start_time"
        private const val KEY_EARLY_REWARDS_ENABLED = "early_rewards_enabled"

        /**
         * The 15 min early-finish threshold becomes 900,000 ms in
         * EarlyRewardStarter.qualifiesForEarlyReward.
         */
        private const val DEFAULT_EARLY_THRESHOLD_MIN = 15L
        private const val DEFAULT_MAX_MEAL_DURATION_MIN = 20L
        private const val DEFAULT_TV_REWARD_MIN = 30L
        private const val DEFAULT_CASH_REWARD = 1
        private const val DEFAULT_EARLY_REWARD_TYPE = "screen_time"
        const val REWARD_TYPE_SCREEN_TIME = "screen_time"
        const val REWARD_TYPE_PIGGY_BANK = "piggy_bank"
        private const val DEFAULT_EARLY_REWARDS_ENABLED = true
    }
}
