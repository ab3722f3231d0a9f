package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.example.footballlovers2.models.Fixtures
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.funsol.iap.billing.helper.billingPrefernces.PurchaseDatabase

/**
 * Coroutine body shared by two tasks: [kind] 0 stores the saved billing record under the
 * order id of a purchase and reports the purchase, [kind] 1 clears the alerts of a fixture.
 */
class ConsumePurchaseJob : SuspendLambdaBase, Function2<CoroutineScope2, Continuation2<*>, Any?> {
    /**
     * Resume point. It is set before each suspending call so the next entry knows which step to
     * finish.
     */
    @JvmField var label: Int = 0
    @JvmField var held: Any? = null
    @JvmField val kind: Int
    @JvmField val subject: Any?
    @JvmField val other: Any?
    @JvmField var current: Any? = null
    /**
     * Also reused as a saved-local slot. For kind 0 it holds the billing state while the database
     * write is suspended.
     */
    @JvmField var extra: Any? = null

    constructor(
        manager: FixtureAlertManager,
        fixture: Fixtures,
        otherFixture: Fixtures,
        callback: AlertCallback,
        completion: Continuation2<*>?
    ) : super(2, completion) {
        kind = 1
        subject = manager
        current = fixture
        other = otherFixture
        extra = callback
    }

    /**
     * This leaves current and extra null. invokeSuspend later reuses them to keep locals across
     * suspension.
     */
    constructor(purchase: Purchase, billingManager: BillingManager, completion: Continuation2<*>?) : super(2, completion) {
        kind = 0
        subject = purchase
        other = billingManager
    }

    /**
     * Each start gets a fresh instance with label 0 and its own saved slots; value is ignored.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        return when (kind) {
            0 -> ConsumePurchaseJob(subject as Purchase, other as BillingManager, completion)
            else -> ConsumePurchaseJob(
                subject as FixtureAlertManager,
                current as Fixtures,
                other as Fixtures,
                extra as AlertCallback,
                completion
            )
        }
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation2<*>): Any? {
        // Starts the fresh instance at label 0 with Unit as the first result.
        return (create(p1, p2) as ConsumePurchaseJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val savedOriginalBillingState: BillingState
                val originalPurchase: Purchase
                val billingManager: BillingManager
                when (label) {
                    0 -> {
                        ResultUtils.checkResult(result)
                        // Without a saved billing state, nothing is stored and the purchase is
                        // never reported.
                        savedOriginalBillingState = BillingStateStore.current ?: return Unit
                        originalPurchase = subject as Purchase
                        billingManager = other as BillingManager
                        // A copy of the saved state in which only the order id is replaced by the
                        // purchase's.
                        val purchaseEntry = BillingState(
                            state = savedOriginalBillingState.state,
                            orderId = originalPurchase.orderId,
                            isUpgrade = savedOriginalBillingState.isUpgrade,
                            isSale = savedOriginalBillingState.isSale,
                            saleId = savedOriginalBillingState.saleId,
                            sourceScreen = savedOriginalBillingState.sourceScreen,
                            expiryDate = savedOriginalBillingState.expiryDate,
                            cancelledDate = savedOriginalBillingState.cancelledDate,
                            oldExpiryDate = savedOriginalBillingState.oldExpiryDate,
                            isNoSaleFollowUp = savedOriginalBillingState.isNoSaleFollowUp,
                            updateTime = savedOriginalBillingState.updateTime,
                            isSubscription = savedOriginalBillingState.isSubscription
                        )
                        val holder = billingManager.contextHolder
                        // Locals are parked in fields and label is set before the database call. A
                        // resume at label 1 then restores them.
                        this.held = originalPurchase
                        this.current = billingManager
                        this.extra = savedOriginalBillingState
                        this.label = 1
                        val lock = PurchaseDatabase.l
                        val db: Context = holder.activity as Activity
                        // Opens the purchase database once and keeps it for later calls.
                        val database = PurchaseDatabase.m ?: synchronized(lock) {
                            val applicationContext = db.applicationContext
                            val created = DatabaseFactory.builder(
                                applicationContext,
                                PurchaseDatabase::class.java,
                                "purchased_database"
                            ).create() as PurchaseDatabase
                            PurchaseDatabase.m = created
                            created
                        }
                        val dao = database.w()
                        // Returning COROUTINE_SUSPENDED means this method is re-entered at label 1
                        // after the write.
                        val x2 = DatabaseRunner.execute(
                            this,
                            dao.database,
                            IndexedTask(16, dao, purchaseEntry),
                            false,
                            true,
                        )
                        if (x2 === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        savedOriginalBillingState = this.extra as BillingState
                        billingManager = this.current as BillingManager
                        originalPurchase = this.held as Purchase
                        ResultUtils.checkResult(result)
                    }
                    else -> {
                        // Any other label means a resume without a matching suspension, so it is
                        // logged and null is returned.
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Reached from both labels once the entry is written. A null expiry date is passed
                // as an empty string.
                billingManager.purchaseCallback.onPurchased(
                    originalPurchase,
                    savedOriginalBillingState.expiryDate ?: ""
                )
                BillingManager.onRecordSaved(billingManager)

                return Unit
            }
            else -> {
                // The arguments live in fields, so they are reread on every entry, including
                // resumes.
                val callback = extra as AlertCallback
                val otherFixture = other as Fixtures
                val fixture = current as Fixtures
                val manager = subject as FixtureAlertManager
                val repository = manager.alertRepository
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                var found: Any? = null
                var fetched: Any? = null
                var alerts: List<FixtureAlert> = emptyList()
                // Step to continue from: 1 alert looked up, 2 alerts loaded, 3 alerts deleted,
                // 4 stored fixture handled, 5 UI task finished.
                var stage: Int
                // The label names the call that suspended: 1 findAlert, 2 UI task with no alert, 3
                // getAlerts, 4 deleteAlerts, 5 fixture removal, 6 manager UI task. Each case maps
                // it to a stage so the remaining steps fall through.
                when (label) {
                    0 -> {
                        ResultUtils.checkResult(result)
                        val fixtureId = fixture.fixtureId
                        label = 1
                        found = repository.findAlert(fixtureId, this)
                        if (found === suspended) {
                            return suspended
                        }
                        stage = 1
                    }
                    1 -> {
                        ResultUtils.checkResult(result)
                        found = result
                        stage = 1
                    }
                    2 -> {
                        ResultUtils.checkResult(result)
                        // The no-alert path ends here; deleteCallback is not invoked for it.
                        return Unit
                    }
                    3 -> {
                        ResultUtils.checkResult(result)
                        fetched = result
                        stage = 2
                    }
                    4 -> {
                        // The alerts list was parked in held before deleteAlerts suspended, so the
                        // alarms can still be cancelled after resuming.
                        alerts = held as List<FixtureAlert>
                        ResultUtils.checkResult(result)
                        stage = 3
                    }
                    5 -> {
                        ResultUtils.checkResult(result)
                        stage = 4
                    }
                    6 -> {
                        ResultUtils.checkResult(result)
                        stage = 5
                    }
                    else -> {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (stage == 1) {
                    // With no stored alert, only the UI task runs. Nothing is deleted and
                    // deleteCallback is not called.
                    if ((found as FixtureAlert?) == null) {
                        val task = FixtureUiTask(manager, otherFixture, current as Fixtures, callback, null, 1)
                        label = 2
                        if (CoroutineHelpers.switchContext(DispatcherHolder.dispatcher, task, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val fixtureId = fixture.fixtureId
                    label = 3
                    fetched = repository.getAlerts(fixtureId, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                    stage = 2
                }
                // Alerts are read before they are deleted because their alarm ids are needed
                // afterwards to cancel the scheduled alarms.
                if (stage == 2) {
                    alerts = fetched as List<FixtureAlert>
                    val fixtureId = fixture.fixtureId
                    held = alerts
                    label = 4
                    if (repository.deleteAlerts(fixtureId, this) === suspended) {
                        return suspended
                    }
                    stage = 3
                }
                if (stage == 3) {
                    // An empty list cancels nothing and continues.
                    for (alert in alerts) {
                        AlarmScheduler.cancel(alert.alarmId, manager.activity)
                    }
                    val otherFixtureId = otherFixture.fixtureId
                    val database = repository.database
                    val query = FixtureQuery(otherFixtureId, 10)
                    // The existence check runs blocking on this thread, after the thread and
                    // transaction checks.
                    database.checkThread()
                    database.checkTransaction()
                    // The other fixture is removed only when this check is true; otherwise
                    // execution goes straight to the manager UI task.
                    if (BlockingRunner.run(DatabaseTask(database, query, null, 5)) as Boolean) {
                        val removeId = otherFixture.fixtureId
                        // The alerts list is no longer needed once the alarms are cancelled, so
                        // held is cleared before suspending.
                        held = null
                        label = 5
                        val removeResult = DatabaseRunner.execute(
                            this,
                            repository.database,
                            FixtureQuery(removeId, 9),
                            false,
                            true
                        )
                        if (removeResult === suspended) {
                            return suspended
                        }
                    }
                    stage = 4
                }
                if (stage == 4) {
                    val task = ManagerUiTask(manager, callback, null, 3)
                    held = null
                    label = 6
                    if (CoroutineHelpers.switchContext(DispatcherHolder.dispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only after the alerts were deleted. The request carries only this
                // fixture's id, and the other two lists are empty.
                manager.deleteCallback.invoke(
                    false,
                    null,
                    DeleteRequest(emptyList(), emptyList(), listOf(fixture.fixtureId))
                )
                return Unit
            }
        }
    }
}
