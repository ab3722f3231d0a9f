// Stand-in for androidx.fragment's SpecialEffectsController.Operation as the app's shrunk fragment
// library had it (cancel as a()), which unnamed.MultiPurposeCallback's cancel callback calls. The
// served fragment 1.8.5 cancels its own operations, so nothing in the app creates one.
package unnamed;

public final class SpecialEffectsOperation {

    public boolean canceled;

    public void a() {
        canceled = true;
    }
}
