// Stand-in for Yandex Mobile Ads' com.yandex.mobile.ads.common.ImpressionData (no ad is shown
// here, so none is ever made).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
