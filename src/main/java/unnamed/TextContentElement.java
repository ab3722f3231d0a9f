/*
 * Content element whose children may only be text nodes; adding any other node throws
 * IllegalContentException before the child list changes.
 */
package unnamed;

public abstract class TextContentElement extends ContentElement {
    @Override
    public final void addChild(Node node) throws IllegalContentException {
        if (!(node instanceof TextNode)) {
            throw new IllegalContentException("Text content elements cannot contain " + node + " elements.");
        }
        this.children.add(node);
    }
}
