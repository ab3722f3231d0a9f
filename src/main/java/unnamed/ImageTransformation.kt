/*
 * A Glide transformation that cuts the largest centred square from the bitmap and paints it
 * through a circular mask.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/** Crops a player's photo to the circle inscribed in its square centre. */
class ImageTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        // The output's side follows the source's shorter side, not outWidth or outHeight.
        val output = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // For a 300×200 photo, size is 200, offsetX 50 and offsetY 0. The shader shifts left by
        // 50, and the circle of radius 100 at (100,100) shows the middle 200×200.
        val offsetX = (toTransform.width - size) / 2f
        val offsetY = (toTransform.height - size) / 2f
        shader.setLocalMatrix(android.graphics.Matrix().apply { setTranslate(-offsetX, -offsetY) })
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = shader
        val radius = size / 2f
        Canvas(output).drawCircle(radius, radius, radius, paint)
        return output
    }
}
