/*
 * Runs the settings screen: the activity shows a version label and hosts a preference fragment.
 * When the fragment builds its preferences, it stores itself and its host activity in companion
 * fields and attaches the companion listeners. Clicks are routed by preference key to avatar
 * update, the Instabug screen, account deletion, sharing or logout. An avatar update passes
 * through a permission request, an image chooser, a square crop and a ParseFile save, then is set
 * on the user, who is saved before the screen relaunches. The companion helpers rely on
 * onCreatePreferences having run first, because they read the stored activity and fragment.
 */
package com.evletor.apps.picks.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.evletor.apps.picks.R
import com.evletor.apps.picks.data.api.callback.BaseFunctionCallback
import com.evletor.apps.picks.models.User
import com.evletor.apps.picks.ui.login.LoginActivity
import com.evletor.apps.picks.utils.ImageViewPreference
import com.evletor.apps.picks.utils.helpers.GenericSharedPreferences
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.instabug.library.Instabug
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseUser
import com.permissionx.guolindev.PermissionX
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.util.HashMap
import org.apache.commons.io.FileUtils
import timber.log.Timber

class SettingsActivity : AppCompatActivity() {
    
    companion object {
        const val PREF_KEY_ENABLE_MESSAGE_NOTIFICATIONS = "message_notifications_switch"
        const val PREF_KEY_UPDATE_AVATAR = "update_avatar_option"
        const val PREF_KEY_LOG_OUT = "user_log_out_option"
        const val PREF_KEY_ASK_A_QUESTION = "ask_a_question"
        const val PREF_KEY_DELETE_USER_ACCOUNT = "user_delete_account_option"
        const val REFER_A_FRIEND = "refer_your_friends"
        /**
         * Request code for the image chooser; onActivityResult matches on it to start cropping.
         */
        private const val RC_PICK_IMAGE = 200
        /**
         * The crop result is recognised only by this value, because startCropImageActivity starts
         * the cropper without passing a request code of its own.
         */
        private const val RC_CROP_IMAGE = 203
        /**
         * Edge in pixels of the cropped avatar; the crop is forced to 1:1 and resized exactly, so
         * the output is always 128 by 128.
         */
        private const val IMAGE_SIZE = 128
        
        /**
         * Both are set only in SettingsFragment.onCreatePreferences and cleared in its onDestroy,
         * and every companion helper depends on them. While unset they are null and the !! calls
         * throw.
         */
        private var activity: Activity? = null
        /**
         * Public because SettingsFragment.onDestroy compares against it and the dialog helpers
         * build from its context.
         */
        var fragment: Fragment? = null
        
        /**
         * Saves the user when the message notifications switch changes.
         */
        private val notificationSwitchChangeListener: Preference.OnPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, value ->
                if (preference is SwitchPreference) {
                    // Only the notifications switch triggers a save; other switches fall through
                    // and still return true.
                    if (PREF_KEY_ENABLE_MESSAGE_NOTIFICATIONS == preference.getKey()) {
                        // The user's current state is queued with saveEventually, and the listener
                        // writes nothing into the user. When there is no current user, nothing is
                        // saved.
                        User.getUser()?.saveEventually { e ->
                            if (e != null) {
                                Timber.e(
                                    "Error saving ProgressNotifications settings for this user. Error = %s",
                                    e.localizedMessage
                                )
                            } else {
                                Timber.d("User saved, ProgressNotifications settings for this user has been updated")
                            }
                        }
                    }
                }
                // Returning true lets the preference library store the new switch value.
                true
            }
        
        private fun sendMessage() {
            // Builds a plain-text share whose body is a link and whose subject is a title, then
            // wraps it in a system chooser that has no title.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "https://app.example/")
                putExtra(Intent.EXTRA_SUBJECT, "Northwind Parts App")
                type = "text/plain"
            }
            
            val shareIntent = Intent.createChooser(sendIntent, null)
            activity!!.startActivity(shareIntent)
        }
        
        /**
         * One listener serves five preferences and dispatches on the key. Any key that matches
         * none of the first four ends in logOut, which is how the logout row is handled. It
         * returns false, so the click is not reported as consumed.
         */
        private val bindPreferenceToClickListener: Preference.OnPreferenceClickListener =
            Preference.OnPreferenceClickListener { preference ->
                if (PREF_KEY_UPDATE_AVATAR == preference.key) {
                    // Below API 33 the picker needs READ_EXTERNAL_STORAGE. From API 33 on it needs
                    // READ_MEDIA_IMAGES, which the annotated function requests.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                        checkStorageReadPermission()
                    } else {
                        checkStorageReadPermissionAndroidTIRAMISU()
                    }
                } else if (PREF_KEY_ASK_A_QUESTION == preference.key) {
                    showInstabugDialog()
                } else if (PREF_KEY_DELETE_USER_ACCOUNT == preference.key) {
                    deleteUserAccount()
                } else if (REFER_A_FRIEND == preference.key) {
                    sendMessage()
                    Timber.d("")
                } else {
                    logOut()
                }
                false
            }
        
        /**
         * First of two confirmations: "Ok" opens the second dialog, and only its positive button
         * reaches deleteUser.
         */
        private fun deleteUserAccount() {
            MaterialAlertDialogBuilder(fragment!!.requireContext())
                .setMessage("Delete My Account")
                .setPositiveButton("Ok") { _, _ ->
                    showDeleteAccountDialog()
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    Timber.d("")
                    dialog.dismiss()
                }
                .show()
        }
        
        private fun showDeleteAccountDialog() {
            
            MaterialAlertDialogBuilder(fragment!!.requireContext())
                .setTitle("Are You Sure?")
                .setMessage(R.string.delete_account_message)
                .setPositiveButton("Yes, delete my account forever") { _, _ ->
                    deleteUser()
                }
                .setNegativeButton("No, go back") { dialog, _ ->
                    Timber.d("")
                    dialog.dismiss()
                }
                .show()
        }
        
        private fun deleteUser() {
                // Calls the cloud function "deleteUserAccount" with an empty parameter map; the
                // server works out which account to remove.
                ParseCloud.callFunctionInBackground(
                    "deleteUserAccount", hashMapOf<String, Any>(),
                    object : BaseFunctionCallback<HashMap<String, Any>>() {
                        override fun onSuccessfulResponse(result: HashMap<String, Any>) {
                            Timber.d("User account deleted")
                            // Logout starts only after the account has been deleted.
                            logOut()
                            // logOut only starts an asynchronous logout, so this Instabug logout
                            // runs without waiting for the Parse logout to finish.
                            Instabug.logoutUser()
                        }
                        
                        override fun onErrorEncountered(exception: ParseException) {
                            // Settings may have closed while the call was pending.
                            val context = fragment?.context ?: return
                            Toast.makeText(
                                context,
                                exception.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                )
            
        }
        
        private fun showInstabugDialog() {
            Instabug.show()
        }
        
        @SuppressLint("CheckResult")
        private fun checkStorageReadPermission() {
            // Asks for storage read and camera together. The reason is explained before the
            // request. Permanently denied permissions lead to a dialog that sends the user to
            // system settings. The picker opens only when every permission is granted.
            PermissionX.init(activity as FragmentActivity)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "You need to allow necessary permissions in Settings manually",
                        "OK",
                        "Cancel"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        loadImagePicker()
                    } else {
                        Timber.d("")
                    }
                }
        }
    
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        @SuppressLint("CheckResult")
        private fun checkStorageReadPermissionAndroidTIRAMISU() {
            // Same flow as checkStorageReadPermission, but it asks for READ_MEDIA_IMAGES, the
            // image permission used from API 33.
            PermissionX.init(activity as FragmentActivity)
                .permissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "You need to allow necessary permissions in Settings manually",
                        "OK",
                        "Cancel"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        loadImagePicker()
                    } else {
                        Timber.d("Permissions denied")
                    }
                }
        }
        
        /**
         * Public entry to the picker; it only delegates to the private openImagePicker.
         */
        fun loadImagePicker() {
            openImagePicker()
        }
        
        private fun openImagePicker() {
            // ACTION_GET_CONTENT with an image MIME type is started from the stored host activity,
            // so the chosen URI comes back to SettingsActivity.onActivityResult with
            // RC_PICK_IMAGE.
            val imagePickerIntent = Intent()
            imagePickerIntent.type = "image/*"
            imagePickerIntent.action = Intent.ACTION_GET_CONTENT
            activity!!.startActivityForResult(
                Intent.createChooser(imagePickerIntent, "Select Picture"),
                RC_PICK_IMAGE
            )
        }
        
        private fun logOut() {
            // The callback can arrive after the screen is gone, so it returns early when the
            // companion activity has already been cleared.
            ParseUser.logOutInBackground { e ->
                if (activity == null) {
                    return@logOutInBackground
                }
                if (e == null) {
                    Toast.makeText(activity, "User successfully Logged Out", Toast.LENGTH_LONG)
                        .show()
                    // Reads the companion field once into a local, so the later lines all use the
                    // same activity reference.
                    val activity = activity
                    val baseContext = activity!!.baseContext
                    // On success, shared preferences are cleared before the login screen starts,
                    // and this activity is finished so Back does not return here.
                    GenericSharedPreferences.clear(baseContext)
                    activity.startActivity(LoginActivity.getStartIntent(activity))
                    activity.finish()
                } else {
                    Toast.makeText(
                        activity,
                        "There were a problem, please try latter",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // The version_name string resource is a format pattern; the version text is placed into it
        // before it is shown.
        val textView = findViewById<TextView>(R.id.version_name)
        var versionNumber = resources.getString(R.string.version_name)
            versionNumber = String.format(versionNumber, "7.4.11")
        textView.text = versionNumber
        
        // The fragment is placed in the R.id.settings container. Its onCreatePreferences is what
        // fills the companion activity and fragment fields.
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings, SettingsFragment())
            .commit()
        
        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        Timber.d(id.toString())
        // The action bar's up arrow arrives as android.R.id.home and closes the screen; other
        // items go to the superclass.
        if (id == android.R.id.home) {
            onBackPressed()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stage one: a picked image is resolved to a URI from the returned intent and handed
        // straight to the cropper.
        if (requestCode == RC_PICK_IMAGE && resultCode == RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(this, data)
            startCropImageActivity(imageUri)
        }
        
        // Stage two: the cropper's result is checked for any result code, so both success and the
        // cropper's own error code are handled here.
        if (requestCode == RC_CROP_IMAGE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK && result != null) {
                // The cropper's output URI is a file URI, so its path is read as a local file. Any
                // read or upload exception is printed and reported to the user.
                val resultPath = result.uri.path
                Toast.makeText(applicationContext, "Cropping successful", Toast.LENGTH_LONG).show()
                
                try {
                    // A successful read hands the bytes to saveParseImage, which starts the two
                    // chained background saves.
                    saveParseImage(FileUtils.readFileToByteArray(File(resultPath)))
                    
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Error saving Photo: ${e.message}", Toast.LENGTH_LONG).show()
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(applicationContext, "Cropping failed", Toast.LENGTH_LONG).show()
            }
        }
    }
    
    private fun startCropImageActivity(imageUri: Uri) {
        // Sets up a square crop with touch guidelines and multi-touch. The output is resized
        // exactly to IMAGE_SIZE, and the result returns to onActivityResult.
        CropImage.activity(imageUri)
            .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
            .setAspectRatio(1, 1)
            .setRequestedSize(IMAGE_SIZE, IMAGE_SIZE, CropImageView.RequestSizeOptions.RESIZE_EXACT)
            .setMultiTouchEnabled(true)
            .start(this)
    }
    
    /**
     * The file is saved first and the user only afterwards, because the user's avatar must point
     * to a ParseFile that is already stored. Any failure shows a toast and stops the chain.
     */
    private fun saveParseImage(byteFromFile: ByteArray?) {
        if (byteFromFile == null) {
            Toast.makeText(applicationContext, "Error saving Photo. Please try again", Toast.LENGTH_LONG).show()
            return
        }
        try {
            // Every upload uses the same file name, "userphoto.jpg". Exceptions from building the
            // file are caught by the surrounding try.
            val parseImageFile = ParseFile("userphoto.jpg", byteFromFile)
            parseImageFile.saveInBackground { e: ParseException? ->
                if (e != null) {
                    Toast.makeText(applicationContext, "Error saving Photo: ${e.message}", Toast.LENGTH_LONG)
                        .show()
                } else {
                    uploadPhotoToParse(parseImageFile)
                }
            }
        } catch (e: Exception) {
            Toast.makeText(applicationContext, "Error saving Photo: ${e.message}", Toast.LENGTH_LONG)
                .show()
        }
    }
    
    private fun uploadPhotoToParse(parseImageFile: ParseFile) {
        // With no current user the function does nothing, and the saved file is not attached to
        // anyone.
        val currentUser = User.getUser()
        currentUser?.let { user ->
            user.setAvatarFile(parseImageFile)
            user.saveInBackground { e ->
                if (e == null) {
                    Toast.makeText(applicationContext, "Congrats! Your profile avatar has been uploaded!", Toast.LENGTH_LONG)
                        .show()
                    // Relaunches this screen using the intent that opened it and finishes this
                    // one, so the new Settings screen replaces it.
                    startActivity(intent)
                    finish()
                } else {
                    Toast.makeText(applicationContext, "Error saving Photo: ${e.message}", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }
    
    
    /**
     * Preference screen loaded from R.xml.pref_general. It connects its rows to the companion
     * listeners and publishes itself and its activity to the companion fields.
     */
    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onDestroy() {
            super.onDestroy()
            // Clears the fields only if this instance is still the registered one. A fragment
            // destroyed after a newer one registered, such as after the relaunch in
            // uploadPhotoToParse, therefore leaves the newer references in place.
            if (fragment === this) {
                fragment = null
                SettingsActivity.activity = null
            }
        }
        
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.pref_general, rootKey)
            // Registration happens before any listener is attached. The activity is taken from
            // this fragment, so it is the activity that hosts it.
            fragment = this@SettingsFragment
            SettingsActivity.activity = fragment?.activity
            
            // Save the user whenever the message notifications switch changes.
            findPreference<Preference>(PREF_KEY_ENABLE_MESSAGE_NOTIFICATIONS)!!.onPreferenceChangeListener =
                notificationSwitchChangeListener
            
            val preferenceClickUpdate =
                findPreference<Preference>(PREF_KEY_UPDATE_AVATAR)
            preferenceClickUpdate!!.onPreferenceClickListener = bindPreferenceToClickListener
            
            val preferenceClickLogout =
                findPreference<Preference>(PREF_KEY_LOG_OUT)
            preferenceClickLogout!!.onPreferenceClickListener = bindPreferenceToClickListener
            
            val preferenceAskAQuestion =
                findPreference<Preference>(PREF_KEY_ASK_A_QUESTION)
            preferenceAskAQuestion!!.onPreferenceClickListener = bindPreferenceToClickListener
            
            val preferenceDeleteUserAccount =
                findPreference<Preference>(PREF_KEY_DELETE_USER_ACCOUNT)
            preferenceDeleteUserAccount!!.onPreferenceClickListener = bindPreferenceToClickListener
            
            val preferenceReferAFriend =
                findPreference<Preference>(REFER_A_FRIEND)
            preferenceReferAFriend!!.onPreferenceClickListener = bindPreferenceToClickListener
            
            // The avatar row is also read as an ImageViewPreference. Taps on its image go through
            // the same version-dependent permission check as a click on the row.
            val avatarImagePreference =
                findPreference<ImageViewPreference>(PREF_KEY_UPDATE_AVATAR)
            avatarImagePreference?.setImageClickListener {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                    checkStorageReadPermission()
                } else {
                    checkStorageReadPermissionAndroidTIRAMISU()
                }
            }
        }
    }
}
