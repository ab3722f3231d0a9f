/*
 * Container that holds one ContainerNode delegate, fixed at construction.
 */
package unnamed;

public final class WrapperHolder extends ContainerBase {

    public final ContainerNode delegate;

    public WrapperHolder(ContainerNode delegateNode) {
        this.delegate = delegateNode;
    }

}
