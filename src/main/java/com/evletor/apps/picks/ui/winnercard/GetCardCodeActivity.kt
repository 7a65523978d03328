/*
 * Shows the prize a player won: onCreate reads the place and week from the intent, binds the views
 * with ButterKnife, then asks DashBoardApi for a winner code. The callback either draws the winner
 * card through WinnerCardFactory or switches the screen to an error state. On success, the claim
 * button starts RedeemCardActivity with amount, pin, link, position and week extras, which that
 * activity reads back by the same keys. Separately, each onResume records on the current Parse
 * installation whether one package is installed.
 */
package com.evletor.apps.picks.ui.winnercard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evletor.apps.picks.data.api.DashBoardApi
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback
import com.evletor.apps.picks.ui.WinnerCardFactory
import com.evletor.apps.picks.utils.helpers.FormatUtils
import com.eightythree.apps.picks.R
import com.parse.ParseException
import com.parse.ParseInstallation
import nl.dionsegijn.konfetti.KonfettiView
import timber.log.Timber

class GetCardCodeActivity : AppCompatActivity() {

    @JvmField
    @BindView(R.id.img_main_bg)
    var backgroundView: ImageView? = null

    @JvmField
    @BindView(R.id.view_medal)
    var medalView: ImageView? = null

    @JvmField
    @BindView(com.evletor.apps.picks.R.id.view_winning_place)
    var rankView: TextView? = null


    @JvmField
    @BindView(com.evletor.apps.picks.R.id.txt_winner)
    var winnerView: TextView? = null

    @JvmField
    @BindView(com.evletor.apps.picks.R.id.txt_check_email)
    var checkEmailView: TextView? = null

    @JvmField
    @BindView(R.id.btn_claim)
    var claimPrizeView: Button? = null

    @JvmField
    @BindView(com.evletor.apps.picks.R.id.txt_code)
    var codeView: TextView? = null

    @JvmField
    @BindView(com.evletor.apps.picks.R.id.konfettiView)
    var konfettiView: KonfettiView? = null

    @JvmField
    @BindString(com.evletor.apps.picks.R.string.label_error_getting_code)
    var errorGettingCodeMessage: String? = null

    @JvmField
    @BindString(com.evletor.apps.picks.R.string.toast_error_message)
    var errorMessage: String? = null

    /**
     * Defaults to 0 when the extra is missing. It is passed to WinnerCardFactory and forwarded to
     * RedeemCardActivity as "position".
     */
    private var mPlace: Int = 0
    /**
     * Forwarded unchanged to RedeemCardActivity, but the winner text shows week - 1.
     */
    private var week: Int = 0

    /**
     * Each activity instance owns its own DashBoardApi.
     */
    private val dashBoardApi = DashBoardApi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.evletor.apps.picks.R.layout.activity_get_card_code)
        // Binding must happen before any view or string field is touched. Every !! on those fields
        // below relies on it.
        ButterKnife.bind(this)

        val actionBar = supportActionBar
        // Throws if the theme provides no action bar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.title = "Claim Prize"

        val extras = intent.extras
        // getInt returns 0 for a missing key, so both fields stay 0 without extras.
        if (extras != null) {
            mPlace = extras.getInt(EXTRA_PLACE)
            week = extras.getInt(WEEK)
        }

        Glide.with(applicationContext)
                .load(com.evletor.apps.picks.R.drawable.bleachers_bg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(backgroundView!!)


        // Runs in onCreate, so every new instance, including one recreated on rotation, makes a
        // fresh request.
        getCodeFromParse()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled: Boolean
        // The up arrow simply finishes this activity instead of navigating to a declared parent.
        if (item.itemId == android.R.id.home) {
            this.finish()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the flag is refreshed whenever the user returns from another
        // app.
        val isAppInstalled = FormatUtils.isPackageInstalled("com.exercise.CES", packageManager)
        try {
            val installation = ParseInstallation.getCurrentInstallation()
            installation.put("hasCESApp", isAppInstalled)
            // The save runs asynchronously. The catch only logs errors thrown while getting or
            // updating the installation, so the screen keeps working.
            installation.saveInBackground()
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }

    }

    fun getCodeFromParse() {

        dashBoardApi.obtainWinnerCode(object : BaseFunctionCallback<Map<String, *>>() {
            override fun onSuccessfulResponse(response: Map<String, *>?) {
                // All three values must be Strings. Otherwise no card is drawn and the error view
                // is shown instead.
                if (response != null
                        && response["amount"] is String
                        && response["pin"] is String
                        && response["link"] is String) {

                    // The is-String checks above ensure these casts give non-null values, so the
                    // later !! cannot throw.
                    val amount = response["amount"] as String?
                    val pin = response["pin"] as String?
                    val link = response["link"] as String?

                    codeView!!.text = "Touchdown! You win Week " + (week - 1) + "'s prize, an NFL \n Shop Gift Card"
                    // Example: with week 5 the text reads "You win Week 4's prize".
                    showWinningCard(amount!!, pin!!, link!!)
                } else {
                    // Reached for a null response or when any of the three values is not a String,
                    // such as a number.
                    showNoInventory()
                }
            }

            override fun onErrorEncountered(exception: ParseException?) {
                // The localized message is appended directly after the resource string, with no
                // separator.
                val message = this@GetCardCodeActivity.errorMessage + exception!!.localizedMessage
                showNoInventory()
                Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
            }
        })


    }

    /**
     * Hides the claim button along with the rank, winner and code views, so no path to redemption
     * remains. The medal becomes an error icon, and the email hint shows the error string.
     */
    private fun showNoInventory() {
        rankView!!.visibility = View.GONE
        winnerView!!.visibility = View.GONE

        val errorMedal = VectorDrawableCompat.create(resources, com.evletor.apps.picks.R.drawable.ic_error_outline, null)

        medalView!!.setImageDrawable(errorMedal)
        claimPrizeView!!.visibility = View.GONE
        codeView!!.visibility = View.GONE
        checkEmailView!!.text = errorGettingCodeMessage
    }

    /**
     * The listener captures the three strings, while mPlace and week are read from the fields when
     * the button is clicked. Setting it replaces any earlier listener.
     */
    private fun showWinningCard(amount: String, pin: String, link: String) {
        val cardFactory = WinnerCardFactory()
        cardFactory.createWinnerCard(this, mPlace, rankView, medalView, konfettiView)
        claimPrizeView!!.setOnClickListener { view ->
            val context = view.context
            val i = Intent(context, RedeemCardActivity::class.java)
            i.putExtra("amount", amount)
            i.putExtra("pin", pin)
            i.putExtra("link", link)
            i.putExtra("position", mPlace)
            i.putExtra("week", week)
            context.startActivity(i)
        }
    }

    /**
     * The RETURN_PARAM_* values equal the literal keys used when starting RedeemCardActivity and
     * read there.
     */
    companion object {
        const val EXTRA_PLACE = "place"
        const val WEEK = "week"

        const val RETURN_PARAM_AMOUNT = "amount"
        const val RETURN_PARAM_PIN = "pin"
        const val RETURN_PARAM_POSITION = "position"
        const val RETURN_PARAM_LINK = "link"
    }
}
