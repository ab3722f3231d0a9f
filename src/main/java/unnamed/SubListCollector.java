/*
 * For each GroupRow it receives, takes the rows of a shared list from a shared cursor position up
 * to and including that row, and moves the cursor past it. It then hands that slice, the row's
 * item and a Bundle to a RowHandler. On every call it also sets a shared flag to true.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SubListCollector implements Function1 {
    public final RowHandler handler;
    public final FlagHolder flag;
    public final ArrayList items;
    public final Cursor2 cursor;
    public final Bundle bundle;

    public SubListCollector(FlagHolder flagHolder, ArrayList arrayList, Cursor2 cursor2, RowHandler rowHandler, Bundle bundle) {
        this.flag = flagHolder;
        this.items = arrayList;
        this.cursor = cursor2;
        this.handler = rowHandler;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List emptyList;
        GroupRow varLoopCommand = (GroupRow) obj;
        this.flag.value = true;
        ArrayList arrayList = this.items;
        // indexOf uses equals and finds the first match. For example, with the cursor at 2 and the
        // row at index 5, the slice covers rows 2 to 5 and the cursor moves to 6.
        int iIndexOf = arrayList.indexOf(varLoopCommand);
        if (iIndexOf != -1) {
            Cursor2 cursor2 = this.cursor;
            // subList is a view backed by items, not a copy. If the cursor is already past the
            // row, subList throws.
            emptyList = arrayList.subList(cursor2.position, iIndexOf + 1);
            cursor2.position = iIndexOf + 1;
        } else {
            // A row that is not in the list gets an empty slice and leaves the cursor unchanged.
            emptyList = CollectionsKt.emptyList();
        }
        this.handler.handle(varLoopCommand.item, this.bundle, varLoopCommand, emptyList);
        return Unit.INSTANCE;
    }
}
