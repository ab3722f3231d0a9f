package unnamed

/**
 * Opens or closes one section of the info tab, turning its arrow: 0 the timeline, 1 the win
 * probability, 2 the poll.
 */
class InfoBindingLambda(private val binding: FragmentInfoBinding, private val section: Int) : () -> Any? {
    override fun invoke(): Any? {
        val (layout, arrow) = when (section) {
            0 -> binding.expandViewTimeline to binding.arrowTimeLine
            1 -> binding.expandViewStats to binding.arrowStats
            else -> binding.expandViewPoll to binding.arrowPoll
        }
        if (layout.isExpanded()) {
            layout.collapse()
            arrow.animate().rotation(0f)
        } else {
            layout.expand()
            arrow.animate().rotation(180f)
        }
        return Unit
    }
}
