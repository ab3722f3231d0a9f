package unnamed

import android.os.Bundle

/** A bundle of one string argument. */
object BundleFactory {
    @JvmStatic
    fun bundleOf(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
}
