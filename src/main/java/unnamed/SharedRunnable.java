package unnamed;

/** A posted step, by kind; 27 scrolls the knockout header to its selected tab. */
public final class SharedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SharedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((RoundSelectorView) target).scrollToSelected(false);
    }
}
