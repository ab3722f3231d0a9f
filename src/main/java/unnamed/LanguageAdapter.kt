/*
 * Shows a mixed list of section headers and language rows held in entries, with one layout for
 * each. getItemViewType picks 0 for headers and 1 for everything else, and onCreateViewHolder and
 * onBindViewHolder branch on that choice. A row's check mark is worked out on each bind by
 * comparing its code with selectedLanguageCode. Tapping a row updates that code, tells
 * onLanguageSelected and rebinds every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The language list: section headers (LSHeaderItem) and language rows (LSLanguageItem). The row
 * whose code is selectedLanguageCode shows as chosen; tapping another row chooses it.
 */
class LanguageAdapter(val onLanguageSelected: (String) -> Unit = {}) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Must hold only LSHeaderItem and LSLanguageItem entries; any other entry fails the cast in
    // onBindViewHolder.
    val entries = ArrayList<Any>()

    var selectedLanguageCode: String = "default"

    /** The screen reads and sets the choice under this name. */
    var selectedLanguage: String
        get() = selectedLanguageCode
        set(value) {
            selectedLanguageCode = value
        }

    class HeaderHolder(val binding: ItemLanguageHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class LanguageHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = entries.size

    override fun getItemViewType(position: Int): Int = if (entries[position] is LSHeaderItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            HeaderHolder(ItemLanguageHeaderBinding.inflate(inflater, parent, false))
        } else {
            LanguageHolder(ItemLanguageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        if (holder is HeaderHolder) {
            holder.binding.headerTitle.text = (entry as LSHeaderItem).title
            return
        }
        val item = entry as LanguageItem
        val binding = (holder as LanguageHolder).binding
        binding.languageName.text = item.language.displayName
        binding.languageSelected.isChecked = item.language.languageCode == selectedLanguageCode
        binding.root.setOnClickListener {
            val selected = item.language
            // A tap on the row that is already chosen changes nothing and fires no callback.
            if (selectedLanguageCode != selected.languageCode) {
                selectedLanguageCode = selected.languageCode
                onLanguageSelected.invoke(selected.languageCode)
                // Every row is rebound so the old choice loses its check mark as the new one gains
                // it.
                notifyDataSetChanged()
            }
        }
    }
}
