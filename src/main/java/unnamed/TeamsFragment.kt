/*
 * Shows the World Cup group tables. A load started by reloadIfChanged feeds the view model's
 * tableState, and its observer switches between the loading, list and placeholder views. On
 * success the observer rebuilds the adapter rows as each group's name followed by its teams.
 * reloadIfChanged skips the load when the fifa_table text equals the one last loaded.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import kotlinx.coroutines.launch

/**
 * The World Cup table tab: the group tables of the fifa_table XML (remote config, else the shipped
 * asset), each group's name above its teams. Reloads when a fetched fifa_table differs.
 */
class TeamsFragment : Fragment() {
    private val viewModel: AppViewModel by viewModels()
    private val adapter = AdapterFactory()
    /**
     * Null outside the view's lifetime, and show returns early then.
     */
    private var binding: FragmentFifaWorldCupTableBinding? = null
    private var loadedXml: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentFifaWorldCupTableBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.groupsRecycler?.adapter = adapter
        viewModel.tableState.observe(viewLifecycleOwner) { show(it) }
        // Cleared so the check below does not skip the load for a new view that reuses this
        // instance's old text.
        loadedXml = null
        reloadIfChanged()
        @Suppress("UNCHECKED_CAST")
        RemoteConfigClient.getInstance().fetch().addOnCompleteListener(MultiCallback(this, 3) as OnCompleteListener<Void>)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Loads the table again unless fifa_table is the one already loaded. */
    fun reloadIfChanged() {
        val xml = AppConfig.fifaTable
        if (xml == loadedXml) return
        loadedXml = xml
        // Launched in the view's lifecycle scope, so the load is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { WorldCupTableLoader(viewModel, xml).load() }
    }

    private fun show(state: TableUiState) {
        val binding = binding ?: return
        binding.tableLoading.visibility = if (state == TableLoading) View.VISIBLE else View.GONE
        binding.groupsRecycler.visibility = if (state is TableSuccess) View.VISIBLE else View.GONE
        binding.tablePlaceholder.visibility = if (state == TableEmpty) View.VISIBLE else View.GONE
        // Only a success fills the list; other states keep the old rows but hide them.
        if (state !is TableSuccess) return
        adapter.rows.clear()
        // The rows mix types: a String header per group, then one TeamItem2 per team, so group A
        // with four teams adds five rows.
        for (group in state.table.groups) {
            adapter.rows.add(group.name)
            group.teams.mapTo(adapter.rows) {
                TeamItem2(group.name, it.position, state.table.name, it.id, it.name, it.logoUrl.orEmpty(),
                    it.played.toString(), it.goalDifference.toString(), it.points.toString())
            }
        }
        adapter.notifyDataSetChanged()
    }
}
