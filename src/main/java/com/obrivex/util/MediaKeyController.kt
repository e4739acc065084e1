/*
 * Sends one media pause key press through the platform AudioManager, which routes it like a
 * hardware media button.
 */
package com.obrivex.util

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent

object MediaKeyController {
    private const val TAG = "MediaKeyController"

    fun pause(context: Context) {
        dispatch(context, KeyEvent.KEYCODE_MEDIA_PAUSE)
    }

    private fun dispatch(context: Context, keyCode: Int) {
        try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val now = SystemClock.uptimeMillis()
            // A down event and an up event with the same timestamps and repeat count 0 make one
            // complete press. Any exception is only logged, so callers get no failure signal.
            audioManager.dispatchMediaKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0))
            audioManager.dispatchMediaKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0))
        } catch (e: Exception) {
            Log.e(TAG, "Unable to dispatch media key $keyCode", e)
        }
    }
}
