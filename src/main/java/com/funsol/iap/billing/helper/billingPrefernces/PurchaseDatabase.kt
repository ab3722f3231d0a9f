package com.funsol.iap.billing.helper.billingPrefernces

import androidx.room.RoomDatabase
import unnamed.PurchaseDaoImpl

/**
 * The purchases database (table purchased_products, version 1). Callers open it once under [l]
 * and keep it in [m].
 */
abstract class PurchaseDatabase : RoomDatabase() {
    abstract fun w(): PurchaseDaoImpl

    companion object {
        @JvmField
        val l = Any()

        @Volatile
        @JvmField
        var m: PurchaseDatabase? = null
    }
}
