/*
 * Shows benefit cards from items, one view holder per NewFeatures, each bound by setting its image
 * resource, title and description text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.models.NewFeatures

/** The premium benefit cards of ExploreBenefitsFragment: each with its image, title and text. */
class FeaturesAdapter : RecyclerView.Adapter<FeaturesAdapter.FeatureHolder>() {

    /**
     * The caller fills this list and the adapter reads it directly, so whoever changes it after
     * attaching must notify the adapter.
     */
    val items = ArrayList<NewFeatures>()

    class FeatureHolder(val binding: ItemFeatureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureHolder =
        FeatureHolder(ItemFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        val item = items[position]
        holder.binding.featureImage.setImageResource(item.image)
        holder.binding.featureTitle.text = item.title
        holder.binding.featureDescription.text = item.dis
    }
}
