/*
 * Runs a search screen in which text typed or submitted from the keyboard goes to performSearch.
 * That method cancels any running search and waits for it to end. It then clears the view model's
 * liveScores and fixtures lists, runs viewModel.search on the IO dispatcher and refreshes the tab
 * pager adapter on the main thread. The tab strip is tied to the pager, with titles taken from the
 * view model. A back-press callback is registered against the view lifecycle and detached in
 * onDestroyView. isLoading stays true from the start of a search until it completes or throws.
 */
package com.example.footballlovers2.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.activities.SearchActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DebouncedClickListener
import unnamed.MutableValue
import unnamed.SearchBinding
import unnamed.SearchViewModel
import unnamed.TabMediator
import unnamed.TabPagerAdapter

class SearchFragment : Fragment() {
	val binding by lazy {
		SearchBinding.inflate(layoutInflater)
	}
	val showProgress = MutableValue(false)
	val showError = MutableValue(false)
	@JvmField val showInitial = MutableValue(true)
	val viewModel: SearchViewModel by viewModels()
	private val adapter by lazy {
		TabPagerAdapter(childFragmentManager, lifecycle)
	}
	var isLoading = false
	private var searchJob: Job? = null
	private lateinit var backPressedCallback: OnBackPressedCallback

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		// The callback acts only when the host is SearchActivity. It disables itself before
		// re-dispatching the back press, so the press reaches the next handler instead of coming
		// straight back here.
		backPressedCallback = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {

				val activity = activity
				if (activity != null && activity is SearchActivity) {

					isEnabled = false
					activity.onBackPressedDispatcher.onBackPressed()
				}
			}
		}
		// Add the callback to the appropriate dispatcher
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			backPressedCallback
		)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		backPressedCallback.isEnabled = false
		backPressedCallback.remove()
	}

	fun performSearch(query: CharSequence) {

		val text = query.toString()
		// The old job is kept so the new coroutine can wait for it. cancel only requests a stop,
		// so joining under NonCancellable lets the old search finish unwinding before the lists
		// are cleared, even if the new job is itself cancelled while waiting.
		val previous = searchJob
		previous?.cancel()

		isLoading = true

		// Each search gets a fresh main-thread scope whose exception handler resets isLoading if
		// the search throws. For example, typing "a" then "b" quickly launches two jobs: the
		// second cancels the first, waits for it, then searches "ab".
		searchJob = CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> isLoading = false }).launch {
			withContext(NonCancellable) { previous?.join() }
			viewModel.liveScores.clear()
			viewModel.fixtures.clear()
			// Only the search runs off the main thread; the clears before it and
			// notifyDataSetChanged after it run on Main.
			withContext(Dispatchers.IO) {
				viewModel.search(text)
			}
			adapter.notifyDataSetChanged()
			isLoading = false
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.viewPager.adapter =
			adapter

		// Each tab's title is looked up by position in homeScreenLiveTabTitles; a position past
		// the end of that list leaves the tab text unset.
		TabMediator(
			binding.tabLayout, binding.viewPager
		) { tab, position ->

			viewModel.homeScreenLiveTabTitles.getOrNull(position)?.also { title ->
				tab.text = title

			}
		}.attach()

		binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				super.onPageSelected(position)
			}
		})

		// Every text change starts a new search, including the change made when clearButton
		// empties the field.
		binding.searchEditText.addTextChangedListener(
			onTextChanged = { text, _, _, _ ->
				// When the text has changed, perform the search operation with the new query

				performSearch(text!!)


			})

		// Set a click listener for the back button
		binding.backButton.setOnClickListener {
			// Navigate back to the previous screen
			activity?.finish()
		}

		// Only the IME search action is consumed by returning true; other actions return false so
		// their default handling still runs.
		binding.searchEditText.setOnEditorActionListener() { _, actionId, _ ->
			when (actionId) {
				EditorInfo.IME_ACTION_SEARCH -> {
					// Get the text from the input field
					val query = binding.searchEditText.text.toString()
					// Perform the search operation with the query
					performSearch(query)
					true
				}
				else -> false
			}
		}

		// Clearing the text fires onTextChanged, which starts a search with an empty query.
		binding.clearButton.setOnClickListener(DebouncedClickListener(700L) {

			binding.searchEditText.text?.clear()

		})

		(activity as? SearchActivity)?.also {

			// Focus and the soft keyboard are requested only when the host is SearchActivity.
			binding.searchEditText.requestFocus()

			// Show virtual keyboard.
			(it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let { inputMenthodManager -> inputMenthodManager.showSoftInput(binding.searchEditText, InputMethodManager.SHOW_IMPLICIT) }
		}
	}
}
