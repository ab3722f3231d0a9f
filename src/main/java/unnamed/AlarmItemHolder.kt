package unnamed

import android.widget.TextView

/** A row that shows the World Cup pass's price in [priceView] (PremiumPricing fills it). */
class AlarmItemHolder(@JvmField val priceView: TextView)
