package unnamed;

/** Told when a highlight is tapped, with its video link. */
public interface HighlightClickListener {
    void onHighlightClicked(String link);
}
