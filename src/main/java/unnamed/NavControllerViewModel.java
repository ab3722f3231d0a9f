/*
 * ViewModel holding a map from string keys to ViewModelStore objects, kept in insertion order by
 * the LinkedHashMap.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends ViewModel {
    public final LinkedHashMap a = new LinkedHashMap();

    @Override
    public final void onCleared() {
        LinkedHashMap linkedHashMap = this.a;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ((ViewModelStore) it.next()).clear();
        }
        linkedHashMap.clear();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavControllerViewModel{");
        int identityHashCode = System.identityHashCode(this);
        UnsignedInt.Companion companion = UnsignedInt.Companion;
        sb.append(Integer.toHexString(identityHashCode));
        sb.append("} ViewModelStores (");
        LinkedHashMap linkedHashMap = this.a;
        Iterator it = linkedHashMap.keySet().iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
