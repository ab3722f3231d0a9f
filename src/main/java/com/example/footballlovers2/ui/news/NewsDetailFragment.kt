/*
 * Shows one news article passed in through fragment arguments: header image, type label, formatted
 * time, title and description. onViewCreated copies the five string arguments into fields, turning
 * missing ones into empty strings. Each view is set only when its field is non-blank, so blank
 * values leave the view's inflated content as it is. The timestamp is parsed with java.time on API
 * 26 and later, and with SimpleDateFormat below that, to produce a clock time plus a day-count
 * label; input that cannot be parsed is shown raw.
 */
package com.example.footballlovers2.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.soccer.football.livescores.news.R
import kotlin.text.Regex
import unnamed.DebouncedClickListener
import unnamed.FragmentNewsDetailBinding

class NewsDetailFragment : Fragment() {
    /**
     * Inflated once and held by the fragment, so onCreateView returns the same root each time it
     * runs.
     */
    val bindingLazy = lazy {
        FragmentNewsDetailBinding.inflate(layoutInflater)
    }
    val binding get() = bindingLazy.value

    /**
     * These fields start empty, so the isNotBlank checks below skip any value the arguments did
     * not supply.
     */
    var imageUrl: String = ""
    var title: String = ""
    var newsType: String = ""
    var time: String = ""
    var description: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Read the news item from the arguments
        arguments?.let { bundle ->
            imageUrl = bundle.getString("news_image_url") ?: ""
            title = bundle.getString("news_title") ?: ""
            description = bundle.getString("news_description") ?: ""
            time = bundle.getString("news_time") ?: ""
            newsType = bundle.getString("news_type") ?: ""
        }
        
        // Load image using Glide
        if (imageUrl.isNotBlank()) {
            // Placeholder and error use the same drawable, so a failed load looks the same as a
            // pending one.
            Glide.with(this)
                .load(imageUrl)
                .centerCrop()
                .placeholder(R.drawable.news_item_ph)
                .error(R.drawable.news_item_ph)
                .into(binding.ivHeader)
        }
        
        // Set news type based on newsType parameter
        if (newsType.isNotBlank()) {
            // Any non-blank type other than "news" gets the transfers label.
            when (newsType) {
                "news" -> {
                    binding.tvNewsType.text = getString(R.string.general_news_label)
                }

                else -> {
                    binding.tvNewsType.text = getString(R.string.transfers_news_label)
                }
            }
        }
        
        // Parse and format time from ISO date string
        if (time.isNotBlank()) {
            // The catch branch returns a null second element, and the text assignment below then
            // shows only the first element.
            val (formattedTime, timeAgo) = try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Inserts a colon into a trailing four-digit offset so that
                    // OffsetDateTime.parse accepts it, for example T10:15:30+0200 becomes
                    // T10:15:30+02:00.
                    val offset = time.replace(Regex("(\\+|\\-)(\\d{2})(\\d{2})$"), "$1$2:$3")
                    val dateTime = java.time.OffsetDateTime.parse(offset)
                    val timeString = dateTime.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss"))
                    val now = java.time.OffsetDateTime.now()
                    // Counts calendar days between the post's local date in its own offset and
                    // today's date, so a post from late yesterday is 1 even if less than 24 hours
                    // old.
                    val daysAgo = java.time.temporal.ChronoUnit.DAYS.between(dateTime.toLocalDate(), now.toLocalDate())
                    val timeAgo = when (daysAgo) {
                        0L -> "Today"
                        1L -> "1 Day ago"
                        else -> "$daysAgo Days ago"
                    }
                    Pair(timeString, timeAgo)
                } else {
                    // Pattern Z takes offsets without a colon; the replacement below rebuilds the
                    // same sign and four digits.
                    val isoDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.getDefault())
                    val isoString = time.replace(Regex("(\\+|\\-)(\\d{2})(\\d{2})$"), "$1$2$3")
                    // A null result from parse falls back to the current time, which yields Today.
                    val date = isoDateFormat.parse(isoString) ?: java.util.Date()
                    val timeString = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).format(date)
                    val today = java.util.Calendar.getInstance().time
                    // Counts whole elapsed 24-hour periods, truncated: 36 hours gives 1 Day ago.
                    // This counts elapsed time, not calendar days as the API 26 branch does.
                    val daysAgo = ((today.time - date.time) / (1000 * 60 * 60 * 24)).toInt()
                    val timeAgo = when (daysAgo) {
                        0 -> "Today"
                        1 -> "1 Day ago"
                        else -> "$daysAgo Days ago"
                    }
                    Pair(timeString, timeAgo)
                }
            } catch (e: Exception) {
                // A string that cannot be parsed is shown as received.
                Pair<String, String?>(time, null)
            }
            // Example: a parsed value gives "10:15:30 - Today", while an unparsed one shows the
            // raw argument string.
            binding.tvDateTime.text = if (timeAgo != null) "$formattedTime - $timeAgo" else formattedTime
        }
        
        // Set description if available
        if (description.isNotBlank()) {
            binding.tvDescription.text = description
        }
        
        // Set title if available
        if (title.isNotBlank()) {
            binding.tvTitle.text = title
        }
        
        // Back button click listener
        binding.btnBack.setOnClickListener(DebouncedClickListener(700L) {
            findNavController().navigateUp()
        })
        
        binding.btnOpenDetailLink.setOnClickListener(DebouncedClickListener(700L) {
        })
    }
}
