/*
 * Abstract subclass of Logger that adds no members of its own.
 */
package unnamed;

public abstract class ObservableBase extends Logger {}
