package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.models.fixturesResponseNew.StatsFinalData
import com.soccer.football.livescores.news.R

/**
 * The match's statistics, one row each: the name, both sides' values, and a bar whose first part
 * is the home side's share, green for the larger side and orange for the smaller. This is
 * MultiViewTypeAdapter's stats mode (mode 2), which cannot be built until its World Cup table and
 * highlights modes can.
 */
class StatsAdapter(private val context: Context) : RecyclerView.Adapter<StatsAdapter.Holder>() {

    val items = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemStatsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        val stat = items[position] as StatsFinalData
        binding.tvStatTitle.text = stat.statName
        binding.tvStat1.text = stat.value1.toString()
        binding.tvStat2.text = stat.value2.toString()
        val total = stat.value1 + stat.value2
        // With nothing on either side the bar is split evenly, as for a tie.
        val share = if (total <= 0) 0.5f else stat.value1.toFloat() / total
        val parent = binding.view1Stats.parent as? ConstraintLayout
        if (parent != null) {
            val constraints = ResourceUtils()
            constraints.copyFrom(parent)
            constraints.getConstraint(binding.view1Stats.id).layout.widthPercent = share
            constraints.applyTo(parent)
        }
        // The larger side gets app_green and the smaller orange; a tie is green on both.
        when {
            stat.value1 > stat.value2 -> {
                binding.view1Stats.setBackgroundColor(ReceiverRegistry.getColor(context, R.color.app_green))
                binding.view2Stats.setBackgroundColor(ReceiverRegistry.getColor(context, R.color.orange))
            }
            stat.value1 < stat.value2 -> {
                binding.view2Stats.setBackgroundColor(ReceiverRegistry.getColor(context, R.color.app_green))
                binding.view1Stats.setBackgroundColor(ReceiverRegistry.getColor(context, R.color.orange))
            }
            else -> {
                binding.view1Stats.setBackgroundColor(ReceiverRegistry.getColor(context, R.color.app_green))
                binding.view2Stats.setBackgroundColor(ReceiverRegistry.getColor(context, R.color.app_green))
            }
        }
        binding.view2Stats.startAnimation(AnimationUtils.loadAnimation(context, R.anim.right_to_center))
        binding.view1Stats.startAnimation(AnimationUtils.loadAnimation(context, R.anim.left_to_center))
    }

    class Holder(val binding: ItemStatsBinding) : RecyclerView.ViewHolder(binding.root)
}
