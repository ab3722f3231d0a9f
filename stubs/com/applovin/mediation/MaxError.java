// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError: why a load failed.
package com.applovin.mediation;

public interface MaxError {
}
