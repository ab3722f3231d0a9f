package unnamed

import android.content.Context

object ShowLoadingBlock {
    /**
     * The knockout JSON: the remote fifa_knockouts when it holds one, else the shipped asset
     * knockoutdata.json; "" when neither can be read.
     */
    fun readKnockoutJson(context: Context): String =
        AppConfig.fifaKnockouts.takeIf { it.isNotBlank() }
            ?: try {
                context.assets.open("knockoutdata.json").bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                ""
            }
}
