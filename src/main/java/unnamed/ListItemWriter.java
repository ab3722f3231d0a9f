/*
 * Writer helper that tracks a nesting depth. When it breaks a line, it writes a newline and then
 * the configured indent once per level.
 */
package unnamed;

public final class ListItemWriter extends MultiPurposeHelper {
    public int depth;
    public final ScreenRouter config;

    public ListItemWriter(OutputWriter writer, ScreenRouter screenRouter) {
        super(writer);
        this.config = screenRouter;
    }

    @Override // unnamed.MultiPurposeHelper
    public final void markFirst() {
        this.active = true;
        // Each markFirst raises depth by one and onStop lowers it, so the two calls must pair up.
        this.depth++;
    }

    @Override // unnamed.MultiPurposeHelper
    public final void clearActiveFlag() {
        this.active = false;
        ((OutputWriter) this.target).write("\n");
        // With depth 2 and a two-space indent, this writes a newline followed by four spaces.
        int count = this.depth;
        for (int level = 0; level < count; level++) {
            writeUtf8(this.config.configuration.indent);
        }
    }

    @Override // unnamed.MultiPurposeHelper
    public final void resetActiveFlag() {
        // A pending flag set by markFirst swallows exactly one line break.
        if (this.active) {
            this.active = false;
        } else {
            clearActiveFlag();
        }
    }

    @Override // unnamed.MultiPurposeHelper
    public final void onStart() {
        writeChar(' ');
    }

    @Override // unnamed.MultiPurposeHelper
    public final void onStop() {
        this.depth--;
    }
}
