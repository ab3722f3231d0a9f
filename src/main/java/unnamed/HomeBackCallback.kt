package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.example.footballlovers2.ui.home.HomeFragment

/**
 * Back on home asks before leaving the app: the exit dialog, with the exit native ad when one is
 * loaded. Exit finishes the activity; cancel keeps home. [kind] names the caller only.
 */
class HomeBackCallback(
    private val fragment: HomeFragment,
    private val kind: Int
) : OnBackPressedCallback(true) {

    private var dialog: Dialog? = null

    override fun handleOnBackPressed() {
        val host = fragment.activity ?: return
        // A dialog cannot be shown on a finishing or destroyed activity.
        if (host.isFinishing || host.isDestroyed) return
        val binding = NewExitDialogBinding.inflate(host.layoutInflater)
        val exitAd = AdHolder.exitAd
        if (exitAd != null && !BillingHelper.isPremium) {
            AdHolder.populateAdView(exitAd, host, binding.voiceLayout, binding.adFrameLayout, NativeAdType.NATIVE_6A)
        } else {
            binding.voiceLayout.visibility = View.GONE
            binding.adFrameLayout.visibility = View.GONE
        }
        binding.nativeLayoutChanged.visibility = View.GONE
        binding.btnCancelDialog.setOnClickListener {
            dialog?.dismiss()
            dialog = null
        }
        binding.btnExit.setOnClickListener {
            dialog?.dismiss()
            dialog = null
            host.finish()
        }
        dialog = Dialog(host).apply {
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }
}
