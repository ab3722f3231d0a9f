/*
 * Shows the World Cup knockout bracket. The binding is built lazily, and the bracket layout is
 * created once and added to the container. loadKnockouts parses the current knockout JSON and
 * pushes its rounds into that layout. onViewCreated loads at once from the JSON already at hand,
 * then, only the first time, starts a remote-config fetch whose completion goes to MultiCallback
 * kind 0.
 */
package unnamed

import android.os.Bundle
import com.google.android.gms.tasks.OnCompleteListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.example.footballlovers2.activities.FifaWorldCupDetailActivity
import com.example.footballlovers2.knockout.data.repository.KnockoutRepositoryProvider

/**
 * The World Cup detail's knockout page: the round board and the free-pan tree of
 * KnockoutBracketLayout, from the knockout JSON (remote fifa_knockouts, else the shipped asset).
 * A JSON that the parser rejects shows the error text instead.
 */
class KnockoutFragment : Fragment() {
    /**
     * The value is made on the first read of binding, and the same KnockoutBinding is returned
     * after that.
     */
    private val bindingLazy = lazy(DispatchingFunction0(this, 15))
    private var bracketLayout: KnockoutBracketLayout? = null
    /**
     * This holds the JSON last handled, which loadKnockouts compares to skip repeated work.
     */
    private var loadedJson: String? = null
    /**
     * The flag lives on the fragment rather than the view, so the remote fetch starts once per
     * fragment instance.
     */
    private var loadRequested = false

    val binding: KnockoutBinding
        get() = bindingLazy.value as KnockoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is created only when none exists yet; later calls reuse the one already
        // added.
        if (bracketLayout == null) {
            bracketLayout = KnockoutBracketLayout(requireContext()).also {
                binding.knockoutContainer.addView(
                    it,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                )
            }
        }
        // Loading runs before the fetch, so the page shows the JSON already stored without waiting
        // on the network.
        loadKnockouts()
        if (loadRequested) return
        loadRequested = true
        @Suppress("UNCHECKED_CAST")
        RemoteConfigClient.getInstance().fetch().addOnCompleteListener(MultiCallback(this, 0) as OnCompleteListener<Void>)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The event is logged each time menu visibility turns on, and never when it turns off.
        if (menuVisible) {
            (activity as? FifaWorldCupDetailActivity)?.logEvent("world_cup_detail_knockout")
        }
    }

    /** Shows the knockout JSON; the same JSON as last time is left as it is. */
    fun loadKnockouts() {
        // Before onViewCreated has made the layout, this returns without touching any view.
        val layout = bracketLayout ?: return
        val json = ShowLoadingBlock.readKnockoutJson(requireContext())
        if (json == loadedJson) return
        // The JSON is recorded before parsing, so one that fails is not tried again until a
        // different JSON arrives.
        loadedJson = json
        val repository = KnockoutRepositoryProvider.fromJson(json)
        // Any exception from the repository becomes null, which leads to the error state below.
        val response = try {
            repository.loadKnockout()
        } catch (e: Exception) {
            null
        }
        binding.knockoutLoading.visibility = View.GONE
        if (response == null) {
            binding.knockoutError.visibility = View.VISIBLE
            binding.knockoutContainer.visibility = View.GONE
            return
        }
        binding.knockoutError.visibility = View.GONE
        binding.knockoutContainer.visibility = View.VISIBLE
        layout.bracketBuilder = repository
        layout.bracketData = response
        layout.setRounds(KnockoutMapper.toRounds(requireContext(), response))
        // Only the full-tree mode rebuilds here, while setRounds is applied in every mode.
        if (layout.mode == BracketMode.FULL_TREE) layout.rebuildBracket()
    }
}
