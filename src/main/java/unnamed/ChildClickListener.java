package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/**
 * A fixture row's alarm: the alarm dialog for the row's fixture (LeagueSuspendBlock 4), which
 * sets the row's alarm views from the choice.
 */
public final class ChildClickListener implements Function0<Object> {
    public final int statusId;
    public final String statusText;
    public final FixtureExpandableAdapter adapter;
    public final int groupPosition;
    public final int childPosition;
    public final ChildViewHolder holder;

    public ChildClickListener(int statusId, String statusText, FixtureExpandableAdapter adapter, int groupPosition, int childPosition, ChildViewHolder holder) {
        this.statusId = statusId;
        this.statusText = statusText;
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return CoroutineLauncher.launch(
                ScopeFactory.create(Dispatchers.getMain()),
                null,
                new LeagueSuspendBlock(adapter, adapter.getChild(groupPosition, childPosition), holder, null, 4),
                3);
    }
}
