package unnamed

import android.view.View
import android.widget.TextView

/**
 * The views of the FIFA premium card (BannerAdListener) that FlagConverter.bindPrices fills: the
 * price group with its original price, offer price and offer badge, plus the colour of the price,
 * the colour and the text size of an original price.
 */
class PriceViews(
    @JvmField val root: View,
    @JvmField val priceGroup: View,
    @JvmField val originalPrice: TextView,
    @JvmField val offerPrice: TextView,
    @JvmField val offerBadge: TextView,
    @JvmField val priceColorRes: Int,
    @JvmField val originalColorRes: Int,
    @JvmField val originalTextSizeRes: Int
)
