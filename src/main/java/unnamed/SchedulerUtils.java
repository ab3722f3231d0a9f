/*
 * Hands pending work specs to a set of schedulers after reading them from the work database.
 * scheduleWorkers does all database reads and timestamp writes between workDatabase.c() and q(),
 * with q() in a finally block, and calls the schedulers only after that section ends.
 * markLastScheduled writes a single timestamp to every spec in a list.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class SchedulerUtils {
    public static final String TAG;

    static {
        TAG = c94.g("Schedulers");
    }

    public static void markLastScheduled(final WorkSpecDao workSpecDao,
                                         final Clock clock,
                                         final ArrayList list) {
        // One timestamp is taken per call and written through p() for each spec; an empty list
        // writes nothing.
        if (list.size() > 0) {
            final long currentTimeMillis = System.currentTimeMillis();
            for (final WorkSpec workSpec : (ArrayList<WorkSpec>) list) {
                workSpecDao.p(currentTimeMillis, workSpec.id);
            }
        }
    }

    public static void scheduleWorkers(final Configuration configuration, final WorkDatabase workDatabase, final List list) {
        // A null or empty scheduler list returns before the database is touched.
        if (list != null) {
            if (list.size() != 0) {
                final WorkSpecDao workSpecDao = workDatabase.B();
                workDatabase.c();
                ArrayList eligibleWork;
                ArrayList allEligibleWork;
                try {
                    final ArrayList scheduledWork = workSpecDao.g();
                    markLastScheduled(workSpecDao, configuration.c, scheduledWork);
                    eligibleWork = workSpecDao.f(configuration.j);
                    markLastScheduled(workSpecDao, configuration.c, eligibleWork);
                    // The result of g() is appended to the result of f(), so the merged array
                    // holds f() entries first and g() entries last.
                    eligibleWork.addAll(scheduledWork);
                    allEligibleWork = workSpecDao.e();
                    // If anything above throws, u() is skipped, q() still runs, and the exception
                    // propagates without any scheduler being called.
                    workDatabase.u();
                } finally {
                    workDatabase.q();
                }
                // Schedulers are split by e(): those returning true get the merged array, those
                // returning false get the DAO's e() list, and each group is skipped when its array
                // is empty.
                if (eligibleWork.size() > 0) {
                    final WorkSpec[] array = (WorkSpec[]) eligibleWork.toArray(new WorkSpec[eligibleWork.size()]);
                    for (final Scheduler scheduler : (List<Scheduler>) list) {
                        if (scheduler.e()) {
                            scheduler.c(array);
                        }
                    }
                }
                if (allEligibleWork.size() > 0) {
                    final WorkSpec[] array2 = (WorkSpec[]) allEligibleWork.toArray(new WorkSpec[allEligibleWork.size()]);
                    for (final Scheduler scheduler2 : (List<Scheduler>) list) {
                        if (!scheduler2.e()) {
                            scheduler2.c(array2);
                        }
                    }
                }
            }
        }
    }
}
