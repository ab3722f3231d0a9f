package unnamed;

import com.example.footballlovers2.database.appdb.PollData;

import kotlin.Unit;

public final class AppDataStore {

    public final AppDatabase database;

    public final ViewTransitionUtils jobOne = new ViewTransitionUtils(0);
    public final ViewTransitionUtils jobTwo = new ViewTransitionUtils(1);
    public final ViewTransitionUtils jobThree = new ViewTransitionUtils(2);
    public final ViewTransitionUtils jobFour = new ViewTransitionUtils(3);
    public final ViewTransitionUtils jobFive = new ViewTransitionUtils(4);
    public final ViewTransitionUtils jobSix = new ViewTransitionUtils(5);
    public final ViewTransitionUtils jobSeven = new ViewTransitionUtils(6);

    public AppDataStore(AppDatabase database) {
        this.database = database;
    }

    public final Object saveText(String str, ArityLambda continuation) {
        Object result = SuspendHelpers.execute(continuation, this.database, new TextDaoAction(str, 1), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object loadItem(int i, Continuation2 continuation) {
        return SuspendHelpers.execute(continuation, this.database, new DatabaseQuery(i, 1), true, false);
    }

    public final Object loadItemFlow(int i, AwaitContinuation continuation) {
        return SuspendHelpers.execute(continuation, this.database, new DatabaseQuery(i, 5), true, true);
    }

    public final Object loadAll(Continuation2 continuation) {
        return SuspendHelpers.execute(continuation, this.database, new MappingFunction(5), true, true);
    }

    public final Object clearAll(ArityLambda continuation) {
        return SuspendHelpers.execute(continuation, this.database, new MappingFunction(4), true, true);
    }

    public final Object saveEntry(FixtureItem fixtureItem, Continuation2 continuation) {
        Object result = SuspendHelpers.execute(continuation, this.database, new AlarmUpdateTask(8, this, fixtureItem), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object saveRecord(AlarmItem alarmItemVal, ArityLambda continuation) {
        Object result = SuspendHelpers.execute(continuation, this.database, new AlarmUpdateTask(7, this, alarmItemVal), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object savePoll(PollData pollDataVal, ArityLambda continuation) {
        Object result = SuspendHelpers.execute(continuation, this.database, new AlarmUpdateTask(2, this, pollDataVal), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object updateTitle(int i, String str, ArityLambda continuation) {
        return SuspendHelpers.execute(continuation, this.database, new IdTextDaoAction(i, str, 0), true, false);
    }

    public final boolean isFavorite(int i) {
        AppDatabase db = this.database;
        db.checkNotOnMainThread();
        db.checkNoSuspendingTransaction();
        return ((Boolean) BlockingCalls.runBlocking(new SuspendTaskLambda(db, new DatabaseQuery(i, 7), null, 5))).booleanValue();
    }

    public final Object deleteItem(int i, ArityLambda continuation) {
        Object result = SuspendHelpers.execute(continuation, this.database, new DatabaseQuery(i, 4), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object markRead(int i, ArityLambda continuation) {
        Object result = SuspendHelpers.execute(continuation, this.database, new DatabaseQuery(i, 16), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object removeItem(int i, ArityLambda continuation) {
        Object result = SuspendHelpers.execute(continuation, this.database, new DatabaseQuery(i, 2), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object setFlags(int i, boolean z, boolean z2, ArityLambda continuation) {
        Object result = SuspendHelpers.execute(continuation, this.database, new FlagsDaoAction(i, 0, z, z2), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object setStatus(int i, boolean z, boolean z2, ArityLambda continuation) {
        Object result = SuspendHelpers.execute(continuation, this.database, new FlagsDaoAction(i, 1, z, z2), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
