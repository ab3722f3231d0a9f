// Stand-in for appcompat's SubMenuBuilder as the decompiled code names it (SubMenuModel): its parent
// menu and the item it opens from. Nothing in the app creates one.
package unnamed;

public class SubMenuModel extends MenuModel {

    public MenuModel parentMenu;
    public MenuItemModel item;

    public static final class MenuItemModel {
        public int itemId;
    }
}
