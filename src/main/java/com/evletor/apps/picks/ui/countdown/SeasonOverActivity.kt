package com.evletor.apps.picks.ui.countdown

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.evletor.apps.picks.R

/**
 * SeasonOverActivity is a landing page for users to see at the end of the season.
 */
class SeasonOverActivity : AppCompatActivity() {
    
    companion object {
        /**
         * Creates the intent that starts the SeasonOverActivity.
         */
        fun getStartIntent(context: Context): Intent {
            val intent = Intent(context, SeasonOverActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }

    /**
     * This only inflates a static layout. Nothing is loaded and no state is kept here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_season_over)
    }
}
