package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The alarm list's rows: a match with its alarms, shown with the start time. The alarm icon opens
 * the alarm options, the remove icon asks to remove the match's alarms and the league logo opens
 * the league.
 */
class LeagueAlarmAdapter : RecyclerView.Adapter<LeagueAlarmAdapter.MatchHolder>() {
    private val items = ArrayList<GroupedAlarmItem>()
    private var callbacks: AlarmCallbacks? = null

    class MatchHolder(val binding: ItemAlarmMatchBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(list: List<GroupedAlarmItem>, callbacks: AlarmCallbacks) {
        this.callbacks = callbacks
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchHolder =
        MatchHolder(ItemAlarmMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MatchHolder, position: Int) {
        val item = items[position]
        val first = item.alarms.first()
        holder.binding.matchName.text = item.label
        // alarmTime is the match's start in seconds.
        holder.binding.alarmTime.text = first.alarmTime?.toLongOrNull()?.let {
            SimpleDateFormat("d MMM, HH:mm", Locale.getDefault()).format(it * 1000L)
        }.orEmpty()
        Glide.with(holder.binding.leagueLogo.context).load(first.leagueLogo).into(holder.binding.leagueLogo)
        holder.binding.leagueLogo.setOnClickListener {
            callbacks?.openLeagueDetail(first.teamOrLeagueId ?: -1, first.leagueLogo, null, null, null)
        }
        holder.binding.reminder.setOnClickListener {
            callbacks?.showAlarmOptions(holder.bindingAdapterPosition, holder.binding.alarmTime, holder.binding.reminder)
        }
        holder.binding.remove.setOnClickListener {
            callbacks?.confirmRemoveAlarms(holder.bindingAdapterPosition, holder.bindingAdapterPosition)
        }
    }
}
