package unnamed

import android.app.Activity
import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import com.android.billingclient.api.Purchase
import com.example.footballlovers2.database.appdb.Alarm
import com.example.footballlovers2.models.Fixtures
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.funsol.iap.billing.helper.billingPrefernces.PurchaseDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by two tasks: [kind] 0 stores the saved billing record under the
 * order id of a purchase and reports the purchase, [kind] 1 clears the alerts of a fixture.
 */
class ConsumePurchaseJob private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val other: Any?,
    private val current: Any?,
    private val extra: Any?
) : suspend (CoroutineScope) -> Any? {

    // Each invocation runs on its own continuation, so the completion passed here is not kept.
    constructor(
        manager: FixturesListAdapter,
        fixture: Fixtures,
        otherFixture: Fixtures,
        callback: ReminderCallback,
        completion: Continuation<*>?
    ) : this(1, manager, otherFixture, fixture, callback)

    constructor(purchase: Purchase, billingManager: BillingManager, completion: Continuation<*>?) :
        this(0, purchase, billingManager, null, null)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // Without a saved billing record, nothing is stored and the purchase is never
                // reported.
                val savedRecord = BillingState.purchaseRecord ?: return Unit
                val originalPurchase = subject as Purchase
                val billingManager = other as BillingManager
                // A copy of the saved record in which only the order id is replaced by the
                // purchase's.
                val purchaseEntry = savedRecord.copy(orderId = originalPurchase.orderId)
                val lock = PurchaseDatabase.l
                val db: Context = billingManager.activity as Activity
                // Opens the purchase database once and keeps it for later calls.
                val database = PurchaseDatabase.m ?: synchronized(lock) {
                    val applicationContext = db.applicationContext
                    val created = Room.databaseBuilder(
                        applicationContext,
                        PurchaseDatabase::class.java,
                        "purchased_database"
                    ).build()
                    PurchaseDatabase.m = created
                    created
                }
                val dao = database.w()
                SuspendHelpers.execute(dao.database, { connection ->
                    (connection as SupportSQLiteDatabase).execSQL(
                        "INSERT INTO `purchased_products` (`orderId`,`productId`,`base_plan_id`,`offer_id`,`title`,`type`,`duration`,`price`,`price_micro`,`currency_code`,`purchase_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                        arrayOf<Any?>(
                            purchaseEntry.orderId, purchaseEntry.productId, purchaseEntry.basePlanId,
                            purchaseEntry.offerId, purchaseEntry.title, purchaseEntry.type,
                            purchaseEntry.duration, purchaseEntry.price, purchaseEntry.priceMicro,
                            purchaseEntry.currencyCode, purchaseEntry.purchaseTime
                        )
                    )
                    Unit
                }, false, true)

                // Reached once the entry is written. A null type is passed as an empty string.
                billingManager.purchaseCallback?.onPurchased(
                    originalPurchase,
                    savedRecord.type ?: ""
                )
                BillingManager.savePremiumStatus(billingManager)

                return Unit
            }
            else -> {
                val callback = extra as ReminderCallback
                val otherFixture = other as Fixtures
                val fixture = current as Fixtures
                val manager = subject as FixturesListAdapter
                val repository = manager.dao
                // With no stored alert, only the UI task runs. Nothing is deleted and
                // the delete callback is not called.
                val found = repository.loadItem(fixture.fixtureId) as Alarm?
                if (found == null) {
                    withContext(
                        DispatcherHolder.dispatcher,
                        MultiTaskSuspendLambda(manager, otherFixture, fixture, callback, null, 1)
                    )
                    return Unit
                }
                // Alerts are read before they are deleted because their alarm ids are needed
                // afterwards to cancel the scheduled alarms.
                val alerts = repository.loadItemFlow(fixture.fixtureId) as List<Alarm>
                repository.deleteItem(fixture.fixtureId)
                // An empty list cancels nothing and continues.
                for (alert in alerts) {
                    TimeZoneUtils.removeAlarm(alert.alarmId, manager.activity)
                }
                val database = repository.database
                val query = DatabaseQuery(otherFixture.fixtureId, 10)
                // The existence check runs blocking on this thread, after the thread and
                // transaction checks.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                // The other fixture is removed only when this check is true; otherwise
                // execution goes straight to the manager UI task.
                if (query.invoke(database.openHelper.writableDatabase) as Boolean) {
                    SuspendHelpers.execute(
                        repository.database,
                        DatabaseQuery(otherFixture.fixtureId, 9),
                        false,
                        true
                    )
                }
                withContext(DispatcherHolder.dispatcher, ReminderWorkerBlock(callback, manager, null))
                // Reached only after the alerts were deleted. The request carries only this
                // fixture's id, and the other two lists are empty.
                manager.callbacks(
                    false,
                    null,
                    DeleteRequest(emptyList(), emptyList(), listOf(fixture.fixtureId))
                )
                return Unit
            }
        }
    }
}
