// Stand-in for com.funsol.iap.billing.model.ErrorType (Funsol's in-app billing helper library, not
// served by any registry): the billing errors the app reports to its listener, by name only.
package com.funsol.iap.billing.model;

public enum ErrorType {
    SERVICE_DISCONNECTED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    USER_CANCELED,
    ITEM_UNAVAILABLE,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED,
    DEVELOPER_ERROR,
    ERROR,
    PRODUCT_NOT_EXIST,
    OFFER_NOT_EXIST,
    ACKNOWLEDGE_ERROR,
    ACKNOWLEDGE_WARNING
}
