package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.footballlovers2.models.fixturesResponseNew.DataInfoFX

/**
 * The fixture shown by the match screen, shared by its tabs. Setting fixtureInfo tells the tabs
 * through fixtureUpdates (true once a fixture is there).
 */
class FixtureDetailsViewModel : ViewModel() {

    val fixtureUpdates = MutableLiveData<Boolean>()

    var fixtureInfo: DataInfoFX? = null
        set(value) {
            field = value
            fixtureUpdates.value = value != null
        }
}
