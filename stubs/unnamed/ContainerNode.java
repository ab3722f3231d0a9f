// Stand-in for appcompat's ActionMenuPresenter as the decompiled code names it (ContainerNode): its
// menu, its callback and the id of the submenu it opened. Nothing in the app creates one.
package unnamed;

public final class ContainerNode {

    public MenuModel menu;
    public MenuCallback callback;
    public int openSubMenuId;
}
