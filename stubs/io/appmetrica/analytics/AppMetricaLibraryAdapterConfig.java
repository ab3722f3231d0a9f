// Stand-in for AppMetrica's internal class io.appmetrica.analytics.AppMetricaLibraryAdapterConfig:
// only the type that unnamed.ActionDispatcher casts to. That SDK is not in this build.
package io.appmetrica.analytics;

public class AppMetricaLibraryAdapterConfig {
}
