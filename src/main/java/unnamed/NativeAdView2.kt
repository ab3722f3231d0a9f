/*
 * Holds one ImageView that keeps its aspect ratio, sized by the layout params from zd7.d and added
 * by every constructor through initView, and exposes it within the module through getMainImage.
 * destroy frees the shown bitmap and detaches the image view.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

public class NativeAdView2 : RelativeLayout {
    private lateinit var imageView: ImageView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        this.imageView = ImageView(context)
        val createParams = zd7.d(-1, -1, 13)
        this.imageView.setLayoutParams(createParams)
        this.imageView.setAdjustViewBounds(true)
        addView(this.imageView)
        requestLayout()
    }

    /**
     * Recycles the bitmap only when the drawable is a BitmapDrawable that is not already recycled,
     * and logs rather than throws on error; it then clears the drawable so the view never draws
     * the recycled bitmap.
     */
    public fun destroy() {
        try {
            val drawable = imageView.getDrawable()
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.getBitmap()

                if (!bitmap.isRecycled()) {
                    bitmap.recycle()
                }
            }
        } catch (e: Exception) {
            d94.w("NativeAd", "error msg: " + e.localizedMessage)
        }
        this.imageView.setImageDrawable(null)
        if (this.imageView.getParent() != null) {
            val parentView = this.imageView.getParent() as ViewGroup
            parentView.removeView(this.imageView)
        }
    }

    /**
     * Returns the same view even after destroy, when it is empty and detached.
     */
    internal fun getMainImage(): ImageView {
        return this.imageView
    }
}
