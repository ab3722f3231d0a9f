package unnamed

import android.content.Context
import com.example.footballlovers2.knockout.data.dto.KnockoutResponse
import com.example.footballlovers2.knockout.data.source.KnockoutJsonParser
import java.io.IOException

/** Supplies the knockout JSON, parsed by KnockoutJsonParser (which rejects blank JSON and JSON without rounds). */
sealed class KnockoutDataSource {
    @Throws(IOException::class)
    abstract fun loadKnockout(): KnockoutResponse

    /** Reads the JSON from an asset file. */
    class Asset(private val context: Context, private val assetFileName: String) : KnockoutDataSource() {
        @Throws(IOException::class)
        override fun loadKnockout(): KnockoutResponse =
            KnockoutJsonParser.parse(context.assets.open(assetFileName).bufferedReader().use { it.readText() })
    }

    /** Parses the JSON it is given. */
    class Inline(private val json: String) : KnockoutDataSource() {
        override fun loadKnockout(): KnockoutResponse = KnockoutJsonParser.parse(json)
    }
}
