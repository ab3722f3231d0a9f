/*
 * Each tab keeps its own index and, when tapped, hands that index to the header's onRoundSelected
 * callback.
 */
package unnamed;

import android.view.View;

/** A round tab of the knockout header (kind 1): picks its round. */
public final class TabClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final RoundSelectorView header;

    public TabClickListener(int index, int kind, RoundSelectorView header) {
        this.index = index;
        this.kind = kind;
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        // Until the header is given a callback, taps do nothing.
        if (header.onRoundSelected != null) {
            header.onRoundSelected.invoke(index);
        }
    }
}
