package com.example.footballlovers2.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.footballlovers2.models.LanguageModel
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.DebouncedClickListener
import unnamed.LSHeaderItem
import unnamed.LSLanguageItem
import unnamed.LanguageAdapter
import unnamed.LanguageSelectionBinding
import unnamed.Languages
import unnamed.LocaleHelper

/**
 * A language selection screen for changing the app's locale.
 *
 * This fragment displays a list of available languages and allows the user to select a new language.
 */
@AndroidEntryPoint
class LanguageSelectionFragment : Hilt_LanguageSelectionFragment() {
	private val binding by lazy {
		LanguageSelectionBinding.inflate(
			layoutInflater)
	}
	private val adapter by lazy {
		LanguageAdapter()
	}
	/**
	 * "default" stands for the phone's own language and matches the code of the default item built
	 * in onResume.
	 */
	var selectedLanguage: String = "default"
	private var savedLanguage: String = "default"

	@Inject
	lateinit var preferences: AppPreferences

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.recyclerView.adapter = adapter

		// Both controls apply the adapter's current choice. Only a changed language updates the
		// locale and recreates the activity, so confirming the current one does nothing.
		binding.textView.setOnClickListener(DebouncedClickListener(700L) {

			selectedLanguage = adapter.selectedLanguage
			if (selectedLanguage != savedLanguage) {
				LocaleHelper.updateLocale(requireContext(),
					selectedLanguage)
				// Recreating reloads resources under the new locale.
				requireActivity().recreate()
			}
		})

		binding.imageView.setOnClickListener(DebouncedClickListener(700L) {

			selectedLanguage = adapter.selectedLanguage
			if (selectedLanguage != savedLanguage) {
				LocaleHelper.updateLocale(requireContext(),
					selectedLanguage)
				requireActivity().recreate()
			}
		})
	}

	/**
	 * Rebuilt on every resume, so the list reflects the stored language after a recreate or a
	 * return to this screen.
	 */
	override fun onResume() {
		super.onResume()

		// Read the saved language, falling back to the system default.
		savedLanguage = LocaleHelper.readLanguage(requireContext()) ?: "default"

		selectedLanguage = savedLanguage

		// Create a new language model for the default language (i.e., the system's default language).
		val defaultLanguage = LanguageModel(
			getString(R.string.phone_default_language), "default"
		)

		// Create a list of items to be displayed in the RecyclerView.
		// The list includes a section header for the default language, the default language model,
		// a section header for all available languages, and a list of all available languages.
		val items = ArrayList<Any>()
		// Row order: default header, default item, all-languages header, then every entry of
		// Languages.all.
		items.add(LSHeaderItem(getString(R.string.default_language_section)))
		items.add(LSLanguageItem(defaultLanguage))
		items.add(LSHeaderItem(getString(R.string.all_languages_section)))
		for (model in Languages.all) {
			items.add(LSLanguageItem(model))
		}

		adapter.run {
			entries.clear()
			entries.addAll(items)
			// The selection is set before notifyDataSetChanged so the rebuilt rows show the stored
			// language as selected.
			selectedLanguage = this@LanguageSelectionFragment.selectedLanguage
			notifyDataSetChanged()
		}
	}
}
