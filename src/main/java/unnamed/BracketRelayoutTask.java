package unnamed;

/**
 * A step posted on the knockout page once it has new content, by kind: 0 and 2 fit the rebuilt
 * free-pan tree to the view, 1 lays the round board out again.
 */
public final class BracketRelayoutTask implements Runnable {
    public final KnockoutBracketLayout layout;
    public final int kind;

    public BracketRelayoutTask(KnockoutBracketLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            KnockoutBracketLayout.requestBoardLayout(layout);
        } else {
            layout.freePanLayout.resetZoom();
        }
    }
}
