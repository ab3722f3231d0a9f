// Stand-in for a library page listener as the decompiled code names it (PageListener), which
// unnamed.SwitchDelegate implements: told which page is selected.
package unnamed;

public interface PageListener {

    void onSelected(int position);
}
