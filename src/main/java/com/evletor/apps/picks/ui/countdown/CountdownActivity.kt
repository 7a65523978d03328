/*
 * Shows a live countdown to a fixed season start date. onCreate finds the timer TextView and
 * starts a loop on a Handler: each tick reschedules itself one second later, works out the time
 * left and writes it as dd:hh:mm:ss. onDestroy clears the Handler's queue to end the loop. The
 * companion's intent opens this screen as the root of a fresh task.
 */
package com.evletor.apps.picks.ui.countdown

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.evletor.apps.picks.R

import java.text.SimpleDateFormat
import java.util.Date

import timber.log.Timber

/**
 * CountdownActivity displays to the user and creates a countdown to the season start date.
 */
class CountdownActivity : AppCompatActivity() {
    
    companion object {
        /**
         * Creates the intent that starts the CountdownActivity.
         */
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, CountdownActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the existing task, so this screen becomes
            // its root and Back leaves the app.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }

    lateinit var timer: TextView
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_countdown)
        timer = findViewById(R.id.countDownTimer)
        
        countDownStart()
    }

    override fun onDestroy() {
        // Passing null removes every pending post on this handler, which ends the
        // self-rescheduling tick so it stops writing to the view after destroy.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Create a delay and pull the difference until the season start date
     * and convert to days, hours, minutes, and seconds.
     */
    private fun countDownStart() {
        handler = Handler()
        runnable = object : Runnable {
            override fun run() {
                // Rescheduling before the try keeps the tick running every second, even when
                // parsing throws and after the start date has passed; from then on the text keeps
                // its last value.
                handler!!.postDelayed(this, 1000)
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val seasonStartDate = sdf.parse("2022-9-08")
                    val today = Date()
                    if (!today.after(seasonStartDate)) {
                        val diff = seasonStartDate.time - today.time
                        var remainder = diff
                        // Worked example: a diff of 90,061,000 ms gives 1 day, leaving 3,661,000;
                        // then 1 hour, leaving 61,000; then 1 minute, leaving 1,000; then 1
                        // second, shown as 01:01:01:01.
                        val days = remainder / (24 * 60 * 60 * 1000)
                        remainder -= days * (24 * 60 * 60 * 1000)
                        val hours = remainder / (60 * 60 * 1000)
                        remainder -= hours * (60 * 60 * 1000)
                        val minutes = remainder / (60 * 1000)
                        remainder -= minutes * (60 * 1000)
                        val seconds = remainder / 1000

                        // %02d pads to at least two digits, so a day count of 100 or more prints
                        // in full.
                        val daysString = String.format("%02d", days)
                        val hoursString = String.format("%02d", hours)
                        val minutesString = String.format("%02d", minutes)
                        val secondsString = String.format("%02d", seconds)
                        timer.text = daysString + ":" + hoursString + ":" +
                                minutesString + ":" + secondsString
                    } else {
                        Timber.d("")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The first update comes one second after onCreate, so until then the TextView shows its
        // layout text.
        handler!!.postDelayed(runnable!!, 1000)
    }
}
