/*
 * Shows a PIN prompt built in code and, on a correct PIN, carries out the action named by the
 * pin_gate_action extra. The vertical layout holds the prompt, the field and the OK button in that
 * order, and PinGateActivityTest finds the field and button by those positions. checkPin runs on
 * each button press: a wrong PIN clears the field and keeps the screen open, while a right one
 * acts and closes it.
 */
package com.obrivex.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.obrivex.R
import com.obrivex.service.MealModeService
import com.obrivex.util.Prefs

/** Asks for the parent PIN and, when it is right, carries out the pin_gate_action extra. */
class PinGateActivity : AppCompatActivity() {

    private lateinit var prefs: Prefs
    private lateinit var pinField: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = Prefs(this)

        pinField = EditText(this).apply {
            // The field accepts digits only and shows them masked.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        val prompt = TextView(this).apply { setText(R.string.enter_pin) }
        val okButton = Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { checkPin() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(prompt)
            addView(pinField)
            addView(okButton)
        })
        pinField.requestFocus()
    }

    private fun checkPin() {
        if (!prefs.isValidPin(pinField.text.toString())) {
            Toast.makeText(this, getString(R.string.incorrect_pin), Toast.LENGTH_SHORT).show()
            pinField.text.clear()
            return
        }
        // "stop_meal_mode" is the only action handled. With any other or a missing value, a right
        // PIN just closes the gate.
        if (intent.getStringExtra("pin_gate_action") == "stop_meal_mode") {
            // Sent as a plain start with ACTION_STOP. MealModeService's stopMealMode then closes
            // the prompt and the reward UI and stops the timer service.
            startService(Intent(this, MealModeService::class.java).setAction(MealModeService.ACTION_STOP))
            Toast.makeText(this, getString(R.string.meal_mode_stopped), Toast.LENGTH_SHORT).show()
        }
        finish()
    }
}
