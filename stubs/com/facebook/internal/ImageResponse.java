// Stand-in for the Facebook SDK's internal com.facebook.internal.ImageResponse: only the type in the
// image callback that unnamed.MultiPurposeCallback implements.
package com.facebook.internal;

public class ImageResponse {
}
