// Stand-in for the Facebook SDK's internal com.facebook.internal.ImageRequest: only its Callback
// interface, which unnamed.MultiPurposeCallback implements.
package com.facebook.internal;

public class ImageRequest {

    public interface Callback {
        void onCompleted(ImageResponse response);
    }
}
