package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.ui.highlights.HighlightsFragment

/** Shows Previous except on the first page of the top leagues' pager, and Next except on the last. */
class HighlightsPagerCallback(private val fragment: HighlightsFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val binding = fragment.binding
        binding.previousButton.visibility = if (position != 0) View.VISIBLE else View.GONE
        binding.nextButton.visibility =
            if (position == fragment.teamsAdapter.items.size - 1) View.GONE else View.VISIBLE
    }
}
