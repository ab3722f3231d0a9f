/*
 * Abstract subclass of FlagConverter that declares no members of its own.
 */
package unnamed;

public abstract class BaseSheet extends FlagConverter {}
