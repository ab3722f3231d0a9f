/*
 * Holds two classes and an in4 adapter together; all three are final and set only by the
 * constructor.
 */
package unnamed;

public final class ClassBinding {
    public final in4 adapter;
    public final Class firstClass;
    public final Class secondClass;

    public ClassBinding(final Class firstClass, final Class secondClass, final in4 adapter) {
        super();
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.adapter = adapter;
    }
}
