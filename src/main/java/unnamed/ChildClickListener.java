package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A fixture row's alarm: the alarm dialog for the row's fixture.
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
        // The dialog stores the row's alarm settings itself; its result redraws the list.
        android.app.Dialog dialog = TimeZoneUtils.INSTANCE.createAlarmDialog(holder.alarmIcon.getContext(), 0, (id, enabled, alarmOn) -> {
            adapter.notifyDataSetChanged();
            return kotlin.Unit.INSTANCE;
        });
        if (dialog != null) {
            dialog.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
