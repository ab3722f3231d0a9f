package unnamed

import android.os.Bundle

object BundleHelper {

    /** An analytics bundle holding value under key. */
    @JvmStatic
    fun create(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
}
