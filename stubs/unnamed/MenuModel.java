// Stand-in for appcompat's MenuBuilder as the decompiled code names it (MenuModel): the root menu it
// belongs to and close(). Nothing in the app creates one.
package unnamed;

public class MenuModel {

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
    }
}
