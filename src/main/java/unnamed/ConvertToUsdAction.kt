package unnamed

import android.util.Log

import java.util.Locale

/**
 * Converts [amount] given in [currency] to US dollars and passes the result to [callback].
 *
 * Loads the currency rates first when none are available; a currency without a rate uses 1.0.
 */
class ConvertToUsdAction(private val currency: String, private val callback: FilterApplyBlock, private val amount: Double) {
    suspend fun run() {
        // If already USD, just pass through
        if (currency.equals("USD", ignoreCase = true)) {
            callback.invoke(amount)
            return
        }

        // Fetch the rates if none are loaded yet
        if (CurrencyConverter.rates.isEmpty()) {
            Log.d(tag, "convertToUSD: currencyRates is Empty")
            CurrencyConverter.fetchRates()
        }

        // The key is uppercased with Locale.ROOT, so "eur" finds "EUR". With rate 0.9, 9.0 becomes
        // 10.0 USD. A missing rate gives 1.0, so the amount passes through unchanged.
        val conversionRate = CurrencyConverter.rates[currency.uppercase(Locale.ROOT)] ?: 1.0
        val usdAmount = amount / conversionRate
        Log.d(tag, "convertToUSD: rate  $conversionRate  $currency = $amount  usd = $usdAmount ")
        callback.invoke(usdAmount)
    }

    companion object {
        private val tag: String = "OnPaidEventListenerTag"
    }
}
