/*
 * Base class for elements that hold an ordered list of hr5 children plus a language and three sets
 * of required features, extensions and formats. Children accumulate through g; the other state is
 * replaced whole by the setters i, j, e and h, and the getters return those same references, not
 * copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractConditionalElement extends er5 implements dr5, br5
{
    public List children;
    public HashSet requiredFeatures;
    public HashSet requiredExtensions;
    public String language;
    public HashSet requiredFormats;

    public AbstractConditionalElement() {
        this.children = new ArrayList();
        // The sets start as null rather than empty, so callers of the getters must handle null
        // until a setter runs.
        this.requiredFeatures = null;
        this.language = null;
        this.requiredExtensions = null;
        this.requiredFormats = null;
    }

    @Override
    public void g(final hr5 e) throws hs5 {
        this.children.add(e);
    }

    @Override
    public final String b() {
        return this.language;
    }

    @Override
    public final List d() {
        return this.children;
    }

    @Override
    public final Set l() {
        return this.requiredExtensions;
    }

    @Override
    public final Set getRequiredFeatures() {
        return this.requiredFeatures;
    }

    @Override
    public final Set m() {
        return this.requiredFormats;
    }

    /**
     * Always null; f discards the set it receives, so nothing passed to f is ever returned here.
     */
    @Override
    public final Set a() {
        return null;
    }

    @Override
    public final void i(final String language) {
        this.language = language;
    }

    @Override
    public final void j(final HashSet requiredExtensions) {
        this.requiredExtensions = requiredExtensions;
    }

    @Override
    public final void e(final HashSet requiredFeatures) {
        this.requiredFeatures = requiredFeatures;
    }

    @Override
    public final void h(final HashSet requiredFormats) {
        this.requiredFormats = requiredFormats;
    }

    @Override
    public final void f(final HashSet set) {
    }
}
