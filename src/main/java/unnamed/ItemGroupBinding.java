package unnamed;

import android.view.View;

/**
 * A hand-made binding of a list row's root and four child views; kind tells which layout it binds
 * (5: a World Cup table group: its name, two header spacers and its team list; 7: a priority-team
 * highlights row: its logo, video list, title and "view all"). Each slot is read under the name
 * its layout gives it.
 */
public final class ItemGroupBinding {
    public final View root;
    public final View groupName;
    public final View logoView;
    public final View recyclerView;
    public final View titleView;
    public final View teamsRecycler;
    public final View viewAllView;
    public final int kind;

    public ItemGroupBinding(View root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.groupName = first;
        this.logoView = first;
        this.recyclerView = second;
        this.titleView = third;
        this.teamsRecycler = fourth;
        this.viewAllView = fourth;
        this.kind = kind;
    }
}
