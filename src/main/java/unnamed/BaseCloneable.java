/*
 * Empty abstract base that makes subclasses Cloneable, so Object.clone can be called on them.
 */
package unnamed;

public abstract class BaseCloneable implements Cloneable {}
