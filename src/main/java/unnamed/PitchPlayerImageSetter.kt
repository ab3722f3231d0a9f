package unnamed

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * Posted by PitchPlayerImageLoader: loads a line-up pitch player's picture from [imageUrl] into
 * [imageView], unless [fragment] has left its activity meanwhile. The player's label and side are
 * taken as the loader passes them; the picture is the same for either.
 */
class PitchPlayerImageSetter(
    private val fragment: Fragment,
    private val imageView: ImageView,
    pitchLabel: AppCompatTextView,
    private val imageUrl: String,
    flipped: Boolean
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        Glide.with(fragment).load(imageUrl).into(imageView)
    }
}
