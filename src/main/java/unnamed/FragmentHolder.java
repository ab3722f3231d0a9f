package unnamed;

/** The fragment a list adapter belongs to. */
public final class FragmentHolder {
    public final Object fragment;

    public FragmentHolder(Object fragment) {
        this.fragment = fragment;
    }
}
