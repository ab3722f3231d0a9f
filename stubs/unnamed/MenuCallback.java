// Stand-in for appcompat's MenuPresenter.Callback as the decompiled code names it (MenuCallback),
// which unnamed.SwitchDelegate implements: told when a menu closes and when a submenu opens.
package unnamed;

public interface MenuCallback {

    boolean onOpenSubMenu(MenuModel menu);

    void onRendererEnabled(MenuModel menu, boolean allMenusClosing);
}
