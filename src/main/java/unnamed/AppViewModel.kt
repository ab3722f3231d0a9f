package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/** The World Cup group tables' view model: its table state, and the shipped default table. */
class AppViewModel(application: Application) : AndroidViewModel(application) {
    val tableState = MutableLiveData<TableUiState>(TableLoading)

    /**
     * The shipped table (asset fifa_table_default.xml). Any failure while opening or reading the
     * asset returns null instead of throwing.
     */
    fun fetchTableXml(): String? =
        try {
            getApplication<Application>().assets.open("fifa_table_default.xml")
                .bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            null
        }
}
