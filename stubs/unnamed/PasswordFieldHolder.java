// Stand-in for Material's password-toggle end icon of a TextInputLayout (package-private in the
// served library), which unnamed.ClickDispatcher3 (kind 28) names PasswordFieldHolder: its edit text
// and refreshState(), run after the toggle. The served TextInputLayout sets up its own, so nothing
// in the app creates one.
package unnamed;

import android.widget.EditText;

public class PasswordFieldHolder {

    public EditText editText;

    public void refreshState() {
    }
}
