package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.example.footballlovers2.ui.following.FollowingFragment

/**
 * The teams page's search field (kind 1): the list shows, in each group, the teams whose name
 * contains the text, ignoring case; an empty text shows them all.
 */
class FollowingTextWatcher(private val fragment: FollowingTeamsFragment, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val activity = fragment.activity ?: return
        val parent = fragment.parentFragment as? FollowingFragment ?: return
        val text = s?.toString()?.trim().orEmpty()
        val vm = parent.followingViewModel
        val shown = vm.filterTitles.associateWith { title ->
            vm.fixturesByDate[title].orEmpty().filter { it.name.orEmpty().contains(text, ignoreCase = true) }.toMutableList()
        }
        val adapter = FixturesExpandableAdapter(activity, vm.filterTitles, shown, 0)
        adapter.lastBinding = fragment
        fragment.getBinding().followingTeamsExpandableList.setAdapter(adapter)
        for (i in 0 until adapter.groupCount) {
            fragment.getBinding().followingTeamsExpandableList.expandGroup(i)
        }
    }
}
