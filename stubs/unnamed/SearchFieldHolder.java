// Stand-in for Material's clear-text end icon of a TextInputLayout (package-private in the served
// library), which unnamed.ClickDispatcher3 (kind 1) names SearchFieldHolder: its edit text and
// refreshState(), run after the text is cleared. The served TextInputLayout sets up its own, so
// nothing in the app creates one.
package unnamed;

import android.widget.EditText;

public class SearchFieldHolder {

    public EditText editText;

    public void refreshState() {
    }
}
