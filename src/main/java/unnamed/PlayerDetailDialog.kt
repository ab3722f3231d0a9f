/*
 * Shows a full-screen dialog with one football player's name, a position/number/team line, a
 * rating, a photo and grouped stat sections. onCreateView resolves the child views into a
 * FixtureChildBinding stored in binding. onViewCreated, the bind methods and the background fetch
 * all share that binding, and onDestroyView clears it. If the arguments carry player JSON, Gson
 * parses it locally. Otherwise PlayerInfoStore looks the player up by API key, id or fallback
 * name, in a coroutine tied to the view lifecycle. Failures are logged and end in
 * showStatusMessage, and every dismissal goes through dismissSafely.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.example.footballlovers2.data.remote.dto.team.Player
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.soccer.football.livescores.news.R

import kotlinx.coroutines.launch

class PlayerDetailDialog : DialogFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView. The fetch coroutine
     * compares against it to notice that the view was destroyed or replaced.
     */
    var binding: FixtureChildBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame, so the layout draws its own toolbar.
        // onStart then stretches the window to full size.
        setStyle(STYLE_NO_FRAME, R.style.LineupPlayerDetailDialog)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_lineup_player_detail, container, false)
        // Resolves every required child view; yields the id of the first missing one.
        val missingId = run {
            // Each failed lookup returns that view's id out of run and skips building the binding.
            // The throw after the block then reports the id's resource name.
            val backButton = ViewFinder.findChildViewById(R.id.dialog_back, view) as ImageButton?
                ?: return@run R.id.dialog_back
            val title = ViewFinder.findChildViewById(R.id.dialog_title, view) as TextView?
                ?: return@run R.id.dialog_title
            val loading = ViewFinder.findChildViewById(R.id.loading, view) as CircularProgressIndicator?
                ?: return@run R.id.loading
            // The inflated root is cast directly, so the layout's root must be a ConstraintLayout
            // or a ClassCastException follows.
            val root = view as ConstraintLayout
            val scroll = ViewFinder.findChildViewById(R.id.player_detail_scroll, view) as NestedScrollView?
                ?: return@run R.id.player_detail_scroll
            val toolbar = ViewFinder.findChildViewById(R.id.player_detail_toolbar, view) as LinearLayout?
                ?: return@run R.id.player_detail_toolbar
            val image = ViewFinder.findChildViewById(R.id.player_image, view) as ImageView?
                ?: return@run R.id.player_image
            val meta = ViewFinder.findChildViewById(R.id.player_meta, view) as TextView?
                ?: return@run R.id.player_meta
            val name = ViewFinder.findChildViewById(R.id.player_name, view) as TextView?
                ?: return@run R.id.player_name
            val rating = ViewFinder.findChildViewById(R.id.player_rating, view) as TextView?
                ?: return@run R.id.player_rating
            val statsContainer = ViewFinder.findChildViewById(R.id.stats_container, view) as LinearLayout?
                ?: return@run R.id.stats_container
            val statsEmpty = ViewFinder.findChildViewById(R.id.stats_empty, view) as TextView?
                ?: return@run R.id.stats_empty
            val localBinding = FixtureChildBinding(0)
            localBinding.backButton = backButton
            localBinding.title = title
            localBinding.loading = loading
            localBinding.root = root
            localBinding.scroll = scroll
            localBinding.toolbar = toolbar
            localBinding.image = image
            localBinding.meta = meta
            localBinding.name = name
            localBinding.rating = rating
            localBinding.statsContainer = statsContainer
            localBinding.statsEmpty = statsEmpty
            // Stored before returning, so onViewCreated, which runs next, finds a non-null
            // binding.
            binding = localBinding
            // This returns from onCreateView itself, so the throw below is reached only when run
            // yields a missing id.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Cancels any Glide load into the photo and drops the stat views. Errors here are only
        // logged, so binding is still cleared and super still runs.
        try {
            binding?.let { localBinding ->
                val image = localBinding.image as ImageView
                Glide.with(image.context.applicationContext)
                    .clear(image)
                (localBinding.statsContainer as LinearLayout).removeAllViews()
            }
        } catch (error: Exception) {
            Log.w(TAG, "onDestroyView cleanup failed", error)
        }
        // Clearing binding makes a fetch still in flight see binding !== localBinding, so it stops
        // before touching these views.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        try {
            // Done in onStart because the dialog's window exists by then. MATCH_PARENT in both
            // directions makes it fill the screen.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } catch (error: Exception) {
            Log.w(TAG, "onStart window layout failed", error)
        }
    }

    /**
     * Both dismiss and onCancel route through dismissSafely, which checks isAdded and saved state
     * before dismissing.
     */
    override fun dismiss() {
        dismissSafely()
    }

    override fun onCancel(dialog: DialogInterface) {
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val localBinding = binding ?: return
        try {
            val root = localBinding.root as ConstraintLayout
            // 8dp in pixels; at density 2.75 that is 22px. It is added to each system bar inset so
            // content keeps a gap beyond the bars.
            val basePadding = (8.0f * resources.displayMetrics.density).toInt()
            // Pads the toolbar and the scrolling content by the system bar insets.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val toolbar = localBinding.toolbar as LinearLayout
                // Only the toolbar's top and the scroll view's bottom are set, and each is set
                // absolutely. Repeated inset dispatches therefore replace the padding instead of
                // adding to it.
                toolbar.setPadding(toolbar.paddingLeft, bars.top + basePadding, toolbar.paddingRight, toolbar.paddingBottom)
                val scroll = localBinding.scroll as NestedScrollView
                scroll.setPadding(scroll.paddingLeft, scroll.paddingTop, scroll.paddingRight, bars.bottom + basePadding)
                // Returns the insets unchanged so they keep propagating to child views.
                insets
            }
            // Asks for a dispatch now, so padding is applied even if insets were delivered before
            // the listener was attached.
            ViewCompat.requestApplyInsets(root)
        } catch (error: Exception) {
            Log.w(TAG, "applyWindowInsets failed", error)
        }
        (localBinding.backButton as ImageButton).setOnClickListener { dismissSafely() }

        val args = arguments
        // With no arguments there is nothing to show and nothing to look up.
        if (args == null) {
            showStatusMessage(localBinding, getString(R.string.lineup_player_stats_unavailable))
            return
        }

        // fallbackName and playerId default to empty, so the blank checks below treat a missing
        // value and an empty one alike. apiPlayerKey stays nullable.
        val playerJson = args.getString(ARG_PLAYER_JSON)
        val fallbackName = args.getString(ARG_FALLBACK_NAME).orEmpty()
        val apiPlayerKey = args.getString(ARG_API_PLAYER_KEY)
        val playerId = args.getString(ARG_PLAYER_ID).orEmpty()

        // Non-blank JSON takes priority: it is parsed locally and no lookup runs, even when
        // parsing fails.
        if (!playerJson.isNullOrBlank()) {
            var parsedPlayer: Player? = null
            try {
                parsedPlayer = Gson().fromJson(playerJson, Player::class.java)
            } catch (error: JsonSyntaxException) {
                Log.e(TAG, "parsePlayerJson failed", error)
            } catch (error: Exception) {
                Log.e(TAG, "parsePlayerJson failed", error)
            }
            // Either catch leaves parsedPlayer null, which leads to a status message showing the
            // fallback name or the unavailable text.
            if (parsedPlayer != null) {
                bindPlayer(localBinding, parsedPlayer)
            } else {
                showStatusMessage(
                    localBinding,
                    fallbackName.ifBlank { getString(R.string.lineup_player_stats_unavailable) }
                )
            }
            return
        }

        // If name, key and id are all blank, there is nothing to search by, so only the
        // unavailable message is shown.
        if (fallbackName.isBlank() && apiPlayerKey.isNullOrBlank() && playerId.isBlank()) {
            showStatusMessage(localBinding, getString(R.string.lineup_player_stats_unavailable))
            return
        }

        // While the lookup runs, title and name show the fallback name, or the unavailable text if
        // it is blank. Meta, rating and the empty hint are hidden.
        val title = localBinding.title as TextView
        title.text = fallbackName.ifBlank {
            getString(R.string.lineup_player_stats_unavailable)
        }
        (localBinding.name as TextView).text = (localBinding.title as TextView).text
        (localBinding.meta as TextView).visibility = View.GONE
        (localBinding.rating as TextView).visibility = View.GONE
        (localBinding.statsEmpty as TextView).visibility = View.GONE

        if (!apiPlayerKey.isNullOrBlank() || playerId.isNotBlank() || fallbackName.isNotBlank()) {
            (localBinding.loading as CircularProgressIndicator).visibility = View.VISIBLE
            (localBinding.statsEmpty as TextView).visibility = View.GONE
            // Launched in the view lifecycle scope, so it is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // runCatching turns any exception from the store into null, which then shows the
                // unavailable message.
                val fetchedPlayer = runCatching {
                    PlayerInfoStore(requireContext()).resolvePlayer(
                        apiPlayerKey = apiPlayerKey,
                        playerId = playerId,
                        fallbackName = fallbackName
                    )
                }.getOrNull()
                // Leaves the views alone if the fragment was detached or the view was rebuilt in
                // the meantime, since localBinding would then refer to stale views.
                if (!isAdded || binding !== localBinding) return@launch
                (localBinding.loading as CircularProgressIndicator).visibility = View.GONE
                if (fetchedPlayer != null) {
                    bindPlayer(localBinding, fetchedPlayer)
                } else {
                    showStatusMessage(localBinding, getString(R.string.lineup_player_stats_unavailable))
                }
            }
            return
        }

        showStatusMessage(localBinding, getString(R.string.lineup_player_stats_unavailable))
    }

    /**
     * Fills the header, meta line, rating, photo and stats from player. Any exception along the
     * way is logged and replaced by a status message showing the fallback name.
     */
    fun bindPlayer(localBinding: FixtureChildBinding, player: Player) {
        try {
            val fallbackName = arguments?.getString(ARG_FALLBACK_NAME).orEmpty()
            // Uses the trimmed player name, or the fallback argument when that name is blank. The
            // result is empty when both are blank.
            val playerName = player.player_name?.trim().orEmpty().ifBlank { fallbackName }
            val title = localBinding.title as TextView
            val metaView = localBinding.meta as TextView
            val ratingView = localBinding.rating as TextView
            title.text = playerName
            (localBinding.name as TextView).text = playerName

            // Keeps only non-blank parts. For example, type "Defender", number "4" and a blank
            // team give "Defender · #4". When all three are blank the view is hidden.
            val meta = listOfNotNull(
                player.player_type?.trim()?.takeIf { it.isNotBlank() },
                player.player_number?.trim()?.takeIf { it.isNotBlank() }?.let { "#$it" },
                player.team_name?.trim()?.takeIf { it.isNotBlank() }
            )
            metaView.text = meta.joinToString(" · ")
            metaView.visibility = if (meta.isNotEmpty()) View.VISIBLE else View.GONE

            val rating = player.player_rating?.trim().orEmpty()
            // Only a rating of exactly "0" counts as missing; "0.0" is still shown.
            if (rating.isNotBlank() && rating != "0") {
                ratingView.text = getString(R.string.lineup_player_rating_value, rating)
                ratingView.visibility = View.VISIBLE
            } else {
                ratingView.visibility = View.GONE
            }

            bindPlayerImage(localBinding, player.player_image)
            // Stats come from PlayerStatsMapper. An empty list makes renderSections show the empty
            // hint.
            renderSections(localBinding, PlayerStatsMapper.toStatSections(player))
        } catch (error: Exception) {
            Log.e(TAG, "bindPlayer failed", error)
            val safeName = arguments?.getString(ARG_FALLBACK_NAME).orEmpty()
                .ifBlank { getString(R.string.lineup_player_stats_unavailable) }
            showStatusMessage(localBinding, safeName)
        }
    }

    /**
     * Uses the ic_tbd_team drawable when the URL is blank, the fragment is not added, or starting
     * the load throws. Glide also uses that drawable as placeholder and error image.
     */
    fun bindPlayerImage(localBinding: FixtureChildBinding, imageUrl: String?) {
        val normalizedUrl = imageUrl?.trim().orEmpty()
        try {
            if (normalizedUrl.isBlank() || !isAdded) {
                (localBinding.image as ImageView).setImageResource(R.drawable.ic_tbd_team)
                return
            }
            Glide.with(this)
                .load(normalizedUrl)
                .transform(ImageTransformation())
                .placeholder(R.drawable.ic_tbd_team)
                .error(R.drawable.ic_tbd_team)
                .into(localBinding.image as ImageView)
        } catch (error: Exception) {
            Log.w(TAG, "bindPlayerImage failed", error)
            (localBinding.image as ImageView).setImageResource(R.drawable.ic_tbd_team)
        }
    }

    /**
     * Rebuilds the stats area from scratch. It clears the container and shows the empty hint only
     * for an empty list. Then it inflates one section view per section and one row view per stat
     * inside it.
     */
    fun renderSections(
        localBinding: FixtureChildBinding,
        sections: List<LineupPlayerStatSection>
    ) {
        try {
            val container = localBinding.statsContainer as LinearLayout
            container.removeAllViews()
            (localBinding.statsEmpty as TextView).visibility =
                if (sections.isEmpty()) View.VISIBLE else View.GONE
            // Returns before inflating when detached, because requireContext would throw then.
            if (sections.isEmpty() || !isAdded) return

            val inflater = LayoutInflater.from(requireContext())
            sections.forEach { section ->
                val sectionView = inflater.inflate(
                    R.layout.item_lineup_player_stat_section,
                    container,
                    false
                )
                // A missing child view throws, and the catch below turns that into a log and the
                // empty hint. Sections added before the failure stay in the container.
                val sectionRows = ViewFinder.findChildViewById(R.id.section_rows, sectionView) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + sectionView.resources.getResourceName(R.id.section_rows)
                    )
                val sectionTitle = ViewFinder.findChildViewById(R.id.section_title, sectionView) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + sectionView.resources.getResourceName(R.id.section_title)
                    )
                val sectionRoot = sectionView as LinearLayout
                sectionTitle.setText(section.titleRes)
                section.rows.forEach { row ->
                    val rowView = inflater.inflate(
                        R.layout.item_lineup_player_stat_row,
                        sectionRows,
                        false
                    )
                    val labelView = ViewFinder.findChildViewById(R.id.stat_label, rowView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + rowView.resources.getResourceName(R.id.stat_label)
                        )
                    val valueView = ViewFinder.findChildViewById(R.id.stat_value, rowView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + rowView.resources.getResourceName(R.id.stat_value)
                        )
                    val rowRoot = rowView as LinearLayout
                    labelView.setText(row.labelRes)
                    valueView.setText(row.value)
                    // Each view is inflated with its parent for layout params but not attached,
                    // then added once its text is set.
                    sectionRows.addView(rowRoot)
                }
                container.addView(sectionRoot)
            }
        } catch (error: Exception) {
            // The empty hint becomes visible even when some sections were already added above it.
            Log.e(TAG, "renderSections failed", error)
            (localBinding.statsEmpty as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * Dismisses without crashing even after the state has been saved. If the manager has saved
     * state it uses dismissAllowingStateLoss, otherwise the normal dismiss. Any failure is retried
     * once with the state-loss variant, and a second failure is only logged.
     */
    fun dismissSafely() {
        // When not added there is nothing to dismiss, and parentFragmentManager would throw.
        if (!isAdded) return
        try {
            if (parentFragmentManager.isStateSaved) {
                dismissAllowingStateLoss()
            } else {
                // Calls super.dismiss because this class's dismiss forwards here and would
                // recurse.
                super.dismiss()
            }
        } catch (error: IllegalStateException) {
            Log.w(TAG, "dismissSafely illegal state", error)
            try {
                dismissAllowingStateLoss()
            } catch (retryError: Exception) {
                Log.w(TAG, "dismissAllowingStateLoss failed", retryError)
            }
        } catch (error: Exception) {
            Log.w(TAG, "dismissSafely failed", error)
            try {
                dismissAllowingStateLoss()
            } catch (retryError: Exception) {
                Log.w(TAG, "dismissAllowingStateLoss failed", retryError)
            }
        }
    }

    companion object {
        private const val TAG = "lineup_player_detail"
        /**
         * Argument keys read in onViewCreated and bindPlayer; each value must be stored as a
         * String.
         */
        private const val ARG_PLAYER_JSON = "player_json"
        private const val ARG_FALLBACK_NAME = "fallback_name"
        private const val ARG_API_PLAYER_KEY = "api_player_key"
        private const val ARG_PLAYER_ID = "player_id"

        /**
         * Writes message into both title and name, hides meta, rating and the loader, shows the
         * empty hint and clears the stats. The photo is left as it is.
         */
        @JvmStatic
        fun showStatusMessage(localBinding: FixtureChildBinding, message: String) {
            (localBinding.title as TextView).text = message
            (localBinding.name as TextView).text = message
            (localBinding.meta as TextView).visibility = View.GONE
            (localBinding.rating as TextView).visibility = View.GONE
            (localBinding.loading as CircularProgressIndicator).visibility = View.GONE
            (localBinding.statsEmpty as TextView).visibility = View.VISIBLE
            (localBinding.statsContainer as LinearLayout).removeAllViews()
        }
    }
}
