package com.obrivex.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obrivex.R
import com.obrivex.util.Prefs

/**
 * Settings activity.
 *
 * Values are written to prefs only when Save is tapped.
 * Cancel or pressing Back discards any unsaved changes.
 */
class SettingsActivity : AppCompatActivity() {

    private lateinit var prefs: Prefs

    // Views populated in onCreate
    private lateinit var etInterval: EditText
    private lateinit var etPauseWindow: EditText
    private lateinit var etParentPin: EditText
    private lateinit var switchCounter: Switch
    private lateinit var btnSave: Button
    private lateinit var btnCancel: Button
    private lateinit var btnPreviewBite: Button

    // Rewards views
    private lateinit var switchEarlyRewards: Switch
    private lateinit var etEarlyThreshold: EditText
    private lateinit var etMaxMealDuration: EditText
    private lateinit var etTvReward: EditText
    private lateinit var etCashReward: EditText
    private lateinit var radioGroupRewardType: RadioGroup
    private lateinit var radioScreenTime: RadioButton
    private lateinit var radioPiggyBank: RadioButton
    private lateinit var layoutScreenTimeAmount: LinearLayout
    private lateinit var layoutPiggyBankAmount: LinearLayout

    // Server host/port
    private lateinit var etServerHost: EditText
    private lateinit var etServerPort: EditText

    // Vision mode
    private lateinit var switchVision: Switch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        prefs = Prefs(this)

        etInterval = findViewById(R.id.et_interval)
        etPauseWindow = findViewById(R.id.et_pause_window)
        etParentPin = findViewById(R.id.et_parent_pin)
        switchCounter = findViewById(R.id.switch_bite_counter)
        btnSave = findViewById(R.id.btn_save)
        btnCancel = findViewById(R.id.btn_cancel)
        btnPreviewBite = findViewById(R.id.btn_preview_bite)

        // Rewards views
        switchEarlyRewards = findViewById(R.id.switch_early_rewards)
        etEarlyThreshold = findViewById(R.id.et_early_threshold)
        etMaxMealDuration = findViewById(R.id.et_max_meal_duration)
        etTvReward = findViewById(R.id.et_tv_reward)
        etCashReward = findViewById(R.id.et_cash_reward)
        radioGroupRewardType = findViewById(R.id.radio_group_reward_type)
        radioScreenTime = findViewById(R.id.radio_reward_screen_time)
        radioPiggyBank = findViewById(R.id.radio_reward_piggy_bank)
        layoutScreenTimeAmount = findViewById(R.id.layout_screen_time_amount)
        layoutPiggyBankAmount = findViewById(R.id.layout_piggy_bank_amount)

        // Server host/port
        etServerHost = findViewById(R.id.et_server_host)
        etServerPort = findViewById(R.id.et_server_port)

        switchVision = findViewById(R.id.switch_vision_mode)

        // Wire up reward type radio group to toggle amount fields visibility
        radioGroupRewardType.setOnCheckedChangeListener { _, checkedId ->
            updateRewardAmountVisibility(checkedId == R.id.radio_reward_screen_time)
        }

        // Populate fields from currently-saved prefs
        loadFromPrefs()

        // Preview button: show a bite prompt to test the rendering
        btnPreviewBite.setOnClickListener {
            // Seconds typed in the pause field become milliseconds, e.g. "30" gives 30000.
            // Anything that isn't a whole number previews with 20000 ms, the same 20 s fallback
            // saveAll uses.
            val previewPauseMs = etPauseWindow.text.toString().toLongOrNull()?.times(1000L) ?: 20_000L
            val intent = Intent(this, BitePromptActivity::class.java)
            intent.putExtra(BitePromptActivity.EXTRA_PREVIEW, true)
            intent.putExtra(BitePromptActivity.EXTRA_PAUSE_MS, previewPauseMs)
            startActivity(intent)
            Toast.makeText(this, getString(R.string.preview_bite_toast), Toast.LENGTH_SHORT).show()
        }

        // The activity only closes when every check passes. Otherwise it stays open so the field
        // can be corrected.
        btnSave.setOnClickListener {
            if (saveAll()) {
                Toast.makeText(this, "Settings saved", Toast.LENGTH_SHORT).show()
                finish()
            }
            // If saveAll fails it shows its own Toast, so no extra needed.
        }

        btnCancel.setOnClickListener {
            cancelAndClose()
        }
    }

    /** Show/hide the minutes and dollar layouts based on which reward type is selected. */
    private fun updateRewardAmountVisibility(screenTimeSelected: Boolean) {
        layoutScreenTimeAmount.visibility = if (screenTimeSelected) View.VISIBLE else View.GONE
        layoutPiggyBankAmount.visibility = if (screenTimeSelected) View.GONE else View.VISIBLE
    }

    /** Load all relevant prefs values into the UI fields. */
    private fun loadFromPrefs() {
        // Prefs hold milliseconds and the field shows whole seconds. Integer division drops the
        // remainder, e.g. 75500 shows as "75".
        etInterval.setText((prefs.intervalMs / 1000).toString())
        etPauseWindow.setText((prefs.pauseWindowMs / 1000).toString())
        etParentPin.setText(prefs.pin)
        switchCounter.isChecked = prefs.isBiteCounterEnabled

        // Rewards fields
        switchEarlyRewards.isChecked = prefs.isEarlyRewardsEnabled
        etEarlyThreshold.setText(prefs.earlyFinishThresholdMin.toString())
        etMaxMealDuration.setText(prefs.maxMealDurationMin.toString())
        etTvReward.setText(prefs.tvRewardMin.toString())
        etCashReward.setText(prefs.cashRewardDollars.toString())

        val isPiggyBank = prefs.isPiggyBankEarlyReward
        if (isPiggyBank) radioPiggyBank.isChecked = true else radioScreenTime.isChecked = true
        // The listener is attached before loadFromPrefs, so checking a radio above has already set
        // visibility. This call then sets it again from the screen-time flag.
        updateRewardAmountVisibility(prefs.isScreenTimeEarlyReward)

        // Server fields
        etServerHost.setText(prefs.serverHost)
        etServerPort.setText(prefs.serverPort.toString())

        // Vision mode
        switchVision.isChecked = prefs.isVisionModeEnabled
    }

    /**
     * Validate inputs, write them to prefs, and return true on success.
     * Returns false (and shows a Toast) if any field fails validation.
     */
    private fun saveAll(): Boolean {
        // --- Bite interval ---
        val intervalSec = etInterval.text.toString().toLongOrNull() ?: 75L
        // A blank or non-numeric field falls back to 75 s, stored as milliseconds (75 → 75000).
        // Nothing is written until every check below has passed.

        // --- Pause window ---
        val pauseSec = etPauseWindow.text.toString().toLongOrNull() ?: 20L

        // --- Parent PIN (must be exactly 4 digits) ---
        val pinText = etParentPin.text.toString()
        // matches() must cover the whole string, so "12345", "" and "12a4" are all rejected. Only
        // the characters 0–9 count as digits here.
        if (!pinText.matches(Regex("\\d{4}"))) {
            Toast.makeText(this, getString(R.string.pin_must_be_4_digits), Toast.LENGTH_SHORT).show()
            return false
        }

        // --- Rewards ---
        val earlyThreshold = etEarlyThreshold.text.toString().toLongOrNull() ?: 15L
        val maxMealDuration = etMaxMealDuration.text.toString().toLongOrNull() ?: 20L
        // The threshold must be at least 1 minute and strictly below the maximum. For example, 15
        // and 15 is rejected, and 15 and 16 passes. Blank fields become 15 and 20, which pass.
        if (earlyThreshold < 1 || maxMealDuration <= earlyThreshold) {
            Toast.makeText(this, getString(R.string.max_meal_time_validation), Toast.LENGTH_LONG).show()
            return false
        }
        prefs.setIntervalMs(intervalSec * 1000)
        prefs.setPauseWindowMs(pauseSec * 1000)
        prefs.setPin(pinText)

        // --- Bite counter toggle ---
        prefs.setBiteCounterEnabled(switchCounter.isChecked)

        prefs.setEarlyRewardsEnabled(switchEarlyRewards.isChecked)
        prefs.setEarlyFinishThresholdMin(earlyThreshold)
        prefs.setMaxMealDurationMin(maxMealDuration)
        prefs.setTvRewardMin(etTvReward.text.toString().toLongOrNull() ?: 30L)
        // The cash reward is whole dollars, and non-numeric input falls back to 1.
        prefs.setCashRewardDollars(etCashReward.text.toString().toIntOrNull() ?: 1)

        // Reward type radio selection
        val rewardType = if (radioPiggyBank.isChecked) Prefs.REWARD_TYPE_PIGGY_BANK else Prefs.REWARD_TYPE_SCREEN_TIME
        prefs.setEarlyRewardType(rewardType)

        // --- Server host/port ---
        val host = etServerHost.text.toString().trim()
        // A blank host keeps the previously stored host rather than clearing it.
        if (host.isNotEmpty()) prefs.setServerHost(host)
        val port = etServerPort.text.toString().toIntOrNull()
        // Non-numeric port text leaves the stored port unchanged.
        if (port != null) prefs.setServerPort(port)

        // --- Vision mode ---
        prefs.setVisionModeEnabled(switchVision.isChecked)

        return true
    }

    /**
     * Reload the UI fields from the saved prefs and close without saving.
     */
    private fun cancelAndClose() {
        loadFromPrefs()
        finish()
    }

    /**
     * Override the hardware Back button to match Cancel behaviour.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // This does not call super. The activity closes through the same finish() path as Cancel,
        // so nothing is written.
        cancelAndClose()
    }
}
