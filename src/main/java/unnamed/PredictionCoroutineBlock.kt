package unnamed

import android.view.View
import android.widget.LinearLayout
import com.example.footballlovers2.models.fixturesResponseNew.PredictionsFx
import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Shows the prediction at [index] on the info tab: the home, draw and away chances as percents and
 * as the widths of the three bars. For a non-premium user the values stay under the lock until a
 * rewarded ad or premium opens them.
 */
class PredictionCoroutineBlock(
    private val index: Int,
    private val completion: Any?,
    private val fragment: InfoFragment,
    private val predictions: List<PredictionsFx>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val values = predictions.getOrNull(index)?.predictions ?: return Unit
        val context = fragment.context ?: return Unit
        val binding = fragment.binding
        val home = (values.home ?: 0f).roundToInt()
        val draw = (values.draw ?: 0f).roundToInt()
        val away = (values.away ?: 0f).roundToInt()
        binding.tvHomePrecent.text = context.getString(R.string.match_percent_template, home)
        binding.tvDrawPrecent.text = context.getString(R.string.match_percent_template, draw)
        binding.tvVisitorPrecent.text = context.getString(R.string.match_percent_template, away)
        setWeight(binding.viewHome, home)
        setWeight(binding.viewDraw, draw)
        setWeight(binding.viewVisitor, away)
        binding.predictionLabel.visibility = View.VISIBLE
        binding.predictionLayout.visibility = View.VISIBLE
        binding.groupChart.visibility = View.VISIBLE
        binding.groupPremium.visibility = if (BillingHelper.isPremium) View.GONE else View.VISIBLE
        return Unit
    }

    private fun setWeight(bar: View, percent: Int) {
        val params = bar.layoutParams as LinearLayout.LayoutParams
        params.weight = percent.coerceAtLeast(1).toFloat()
        bar.layoutParams = params
    }
}
