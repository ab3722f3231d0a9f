/*
 * Shows a feedback screen where the submit button only shows a thank-you toast and the back button
 * navigates up. Both clicks go through DebouncedClickListener with 700L. The isSubmitting flag
 * blocks a second submit until the toast coroutine clears it.
 */
package com.example.footballlovers2.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.example.footballlovers2.activities.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DebouncedClickListener
import unnamed.FeedbackBinding

class FeedbackFragment : Fragment() {

    /**
     * The binding is inflated lazily on first access and kept for the fragment's lifetime, so
     * onCreateView returns the same root every time it is called.
     */
    internal val binding: FeedbackBinding by lazy { FeedbackBinding.inflate(layoutInflater) }
    private var isSubmitting = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.trackScreen("feedback_fragment")

        binding.submitButton.setOnClickListener(DebouncedClickListener(700L) {
            if (!isSubmitting) {
                // Set before launching, so a tap that arrives before the coroutine runs sees true
                // and is ignored.
                isSubmitting = true
                lifecycleScope.launch { showResult("Thanks for your feedback!") }
            }
        })
        binding.backButton.setOnClickListener(DebouncedClickListener(700L) { findNavController().navigateUp() })
    }

    // Switches to the main thread so the result can be shown from background work
    private suspend fun showResult(message: String) {
        withContext(Dispatchers.Main) {
            // Cleared on the main thread before the toast appears, so the next tap can submit
            // again.
            isSubmitting = false
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
