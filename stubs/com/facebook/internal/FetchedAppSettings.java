// Stand-in for the Facebook SDK's internal com.facebook.internal.FetchedAppSettings: only the type
// that unnamed.TaskDispatcher casts to. The Facebook SDK fetches no settings here.
package com.facebook.internal;

public class FetchedAppSettings {
}
