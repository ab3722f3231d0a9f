/*
 * Builds the settings screen. refreshSettingsVisibility refreshes the debug flag in Constants and
 * hides the advanced-text row when isDebugBuildAndroidStudio is true. It runs on view creation and
 * on every resume. The back, language and premium buttons each get a debounced
 * SettingsFragmentAction built with a distinct index. When the host is MainActivity, a dark-mode
 * switch reads and writes "selected_app_theme", where 0 means night mode on and 1 means off.
 */
package com.example.footballlovers2.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.example.footballlovers2.activities.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.Constants
import unnamed.DebouncedClickListener
import unnamed.SettingsBinding
import unnamed.SettingsFragmentAction
import unnamed.bindClick

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
	private val binding: SettingsBinding by lazy {
		SettingsBinding.inflate(
			layoutInflater)
	}

	@Inject
	lateinit var preferences: AppPreferences


	/**
	 * The flag is updated first because the visibility check below reads it; when the fragment has
	 * no context, the flag keeps its previous value.
	 */
	private fun refreshSettingsVisibility() {
		context?.also {
			Constants.updateDebugFlag(it)

		}

		binding.run {

			(clAdvText.root as ConstraintLayout).apply {
				isVisible = !Constants.isDebugBuildAndroidStudio
			}

		}

	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		(activity)?.also { activity ->

			if (activity is MainActivity) {

				// The screen is tracked only when the host is MainActivity.
				activity.trackScreen("settings_fragment")
			}
		}


		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// Rechecking on every resume lets the row follow any change to the flag made while the
		// fragment was in the background.
		refreshSettingsVisibility()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		refreshSettingsVisibility()

		val btnStoreAppRating = binding.btnRateUs
		val btnSwitch = binding.switchDarkMode

		// runCatching swallows failures such as no installed app handling market: URIs, so the tap
		// does nothing instead of crashing.
		fun onStoreAppRating() {

			runCatching {
				startActivity(Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + requireContext().packageName)))
			}
		}

		btnStoreAppRating.bindClick {
			onStoreAppRating()
		}

		// Each button gets its own debounced listener wrapping a SettingsFragmentAction built with
		// this fragment and a different index: 0, 1 or 2.
		binding.btnBack.setOnClickListener(DebouncedClickListener(700L, SettingsFragmentAction(this, 0)))
		binding.btnLanguage.setOnClickListener(DebouncedClickListener(700L, SettingsFragmentAction(this, 1)))
		binding.premiumCard.root.setOnClickListener(DebouncedClickListener(700L, SettingsFragmentAction(this, 2)))

		binding.btnPosts.bindClick {

		}

		activity?.also { activity ->
			if (activity is MainActivity) {

				// A stored 0, or no stored value because the default is 0, checks the switch; 1
				// unchecks it. Any other value leaves the switch as inflated. The switch is set
				// before its listener is attached, so this initial state is not written back.
				when (preferences.prefs.getInt(
					"selected_app_theme", 0
				)) {

					0 -> {
						btnSwitch.isChecked = true
					}

					1 -> {
						btnSwitch.isChecked = false
					}
				}

				// Each toggle saves the choice, then applies night mode through
				// AppCompatDelegate.setDefaultNightMode, which applies it to running AppCompat
				// activities.
				btnSwitch.setOnCheckedChangeListener { _, isNightModeActivated ->

					when (isNightModeActivated) {

						true -> {

							preferences.prefs.edit().putInt("selected_app_theme", 0).apply()
							AppCompatDelegate.setDefaultNightMode(
								AppCompatDelegate.MODE_NIGHT_YES
							)
						}

						else -> {

							preferences.prefs.edit().putInt("selected_app_theme", 1).apply()
							AppCompatDelegate.setDefaultNightMode(
								AppCompatDelegate.MODE_NIGHT_NO
							)
						}
					}
				}

				binding.btnPrivacy.bindClick {

				}

				binding.btnOneSignalDoNotSellMyInfo.bindClick {

				}

				binding.btnFeedback.bindClick {

				}

				binding.btnApplyRemoveAds.bindClick {

				}

				(binding.clAdvText.root as ConstraintLayout).bindClick {

				}
			}
		}

	}
}
