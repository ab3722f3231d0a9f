/*
 * Shows a search screen drawn edge to edge and logs named analytics events through a
 * FirebaseAnalytics instance fetched the first time one is needed. It also defines a hideKeyboard
 * extension that asks the input method manager to close the soft keyboard. Unlike the other
 * screens, it extends AppCompatActivity directly rather than a Hilt base class.
 */
package com.example.footballlovers2.activities

import android.app.Service
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.ActivitySearchBinding
import unnamed.BundleHelper

class SearchActivity : AppCompatActivity() {

    /** Its stability marker (0), which CaseDispatchFunction reads before building this screen's binding. */
    companion object {
        const val stableMarker = 0
    }

    val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }

    private lateinit var myFirebaseAnalytics: FirebaseAnalytics

    /**
     * As a member extension it can be called only inside this class; when nothing has focus it
     * uses the token of a new, unattached View.
     */
    fun FragmentActivity.hideKeyboard() {
        (getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Because binding is lazy, reading binding.main here inflates the layout before
        // setContentView attaches it; the listener takes effect once the root is attached.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        setContentView(binding.root)

    }

    /**
     * The first call fetches the instance and logs from the else branch, and later calls reuse it.
     * Each call logs the event once, with the bundle BundleHelper.create builds from the event
     * name given twice.
     */
    fun postAnalytic(event: String) {

        val analytic = BundleHelper.create(event, event)

        if (::myFirebaseAnalytics.isInitialized) {
            Log.i("ANAL_TAG", "postAnalytic: logged $event")
            myFirebaseAnalytics.logEvent(event, analytic)
        } else {
            myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            myFirebaseAnalytics.logEvent(event, analytic)
            Log.i("ANAL_TAG", "postAnalytic: not initialized")
        }


    }
}
