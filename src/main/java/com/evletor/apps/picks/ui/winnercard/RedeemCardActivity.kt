/*
 * Shows a won prize for redemption: onCreate reads amount, pin, link, position and week from the
 * intent, then shows the place label and medal for places 1–5 and the pin as the redemption code.
 * It starts a confetti stream once the layout is measured. The claim button opens a confirmation
 * dialog; Continue copies the pin to the clipboard, then opens the link through an ACTION_VIEW
 * intent.
 */
package com.evletor.apps.picks.ui.winnercard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evletor.apps.picks.R
import com.evletor.apps.picks.utils.helpers.FormatUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.properties.Delegates
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import timber.log.Timber

class RedeemCardActivity : AppCompatActivity() {

    /**
     * The lateinit fields are assigned only when the intent has extras. Reading one before
     * assignment throws.
     */
    lateinit var link: String
    lateinit var amount: String
    /**
     * Delegates.notNull throws IllegalStateException if read before it is set.
     */
    var week: Int by Delegates.notNull()
    lateinit var pin: String
    var place: Int by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_redeem_card)

        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.title = "Claim Prize"

        val extras = intent.extras
        if (extras != null) {
            // The defaults make a missing string extra "" and a missing int extra 0.
            amount = extras.getString("amount","")
            pin = extras.getString("pin","")
            link = extras.getString("link","")
            place = extras.getInt("position", 0)
            week = extras.getInt("week", 0)
        }

        Glide.with(applicationContext)
                .load(R.drawable.bleachers_bg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(findViewById<View>(R.id.img_main_bg) as ImageView)

        // A place outside 1–5, such as 0 when the extra is missing, matches no branch and leaves
        // the layout's default label and image.
        when (place) {
            1 -> {
                (findViewById<View>(R.id.view_winning_place_redeem) as TextView).text = "1st Place"
                (findViewById<View>(R.id.view_medal) as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_gold_medal)
                )
            }
            2 -> {
                (findViewById<View>(R.id.view_winning_place_redeem) as TextView).text = "2nd Place"
                (findViewById<View>(R.id.view_medal) as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_silver_medal))
            }
            3 -> {
                (findViewById<View>(R.id.view_winning_place_redeem) as TextView).text = "3rd Place"
                (findViewById<View>(R.id.view_medal) as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_bronze_medal))
            }
            4 -> {
                (findViewById<View>(R.id.view_winning_place_redeem) as TextView).text = "4th Place"
                (findViewById<View>(R.id.view_medal) as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.fouth_place))
            }
            5 -> {
                (findViewById<View>(R.id.view_winning_place_redeem) as TextView).text = "5th Place"
                (findViewById<View>(R.id.view_medal) as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.fifth_place))
            }
        }


        val codeText = findViewById<View>(R.id.redemption_code) as TextView
        // Wraps the pin in an editable spannable so the text view can show it.
        codeText.text = SpannableStringBuilder.valueOf(pin)


        // The dialog is built with the activity itself, because MaterialAlertDialogBuilder needs a
        // themed activity context.
        val context = this
        (findViewById<View>(R.id.btn_claim) as Button).setOnClickListener {
            // Copying happens before the link opens, so the code is on the clipboard by the time
            // the user leaves the app.
            MaterialAlertDialogBuilder(context).setTitle("Claim Online").setMessage("Claim the VISA Gift Card on our partner's website. The ZRedemption Code will be vopied to the clipboard").setPositiveButton("Continue") {_, _ ->

                FormatUtils.CopyToClipboard(applicationContext, pin, "Your code has been")

                openLink()
            }.setNegativeButton("Cancel") {d, _ ->
                Timber.d("")
                // Cancel only dismisses the dialog.
                d.dismiss()
            }.show()

        }

        (findViewById<View>(R.id.btn_claim) as Button).post {
            // post delays this until after layout, so width is measured. Example: width 1080 gives
            // emitter x from -50 to 1130 at y -50, a strip just above the top edge that extends
            // 50px past each side. Particles stream at 300 per second for 20 s, each living up to
            // 31 s.
            val konfettiWidth = (findViewById<View>(R.id.konfettiViewRedeem) as KonfettiView).width + 50f
            (findViewById<View>(R.id.konfettiViewRedeem) as KonfettiView)
                    .build()
                    .addColors(14855253, 10654846, 16738740, -8388480, -16711681)
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(31000L)
                    .addShapes(Shape.RECT, Shape.CIRCLE)
                    .addSizes(Size(12, 5f))
                    .setPosition(-50f, konfettiWidth, -50f, -50f)
                    .stream(300, 20000L)
        }


    }

    /**
     * Any app that handles ACTION_VIEW for the parsed URI opens it.
     */
    private fun openLink(): Unit {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        this@RedeemCardActivity.startActivity(intent)
    }

    /**
     * The up arrow finishes this activity and returns to the previous screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled: Boolean
        if (item.itemId == android.R.id.home) {
            this.finish()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }
}
