// Stand-in for the Facebook SDK's com.facebook.gamingservices.cloudgaming.DaemonRequest: only its
// Callback interface, which unnamed.MultiPurposeCallback implements.
package com.facebook.gamingservices.cloudgaming;

import com.facebook.GraphResponse;

public class DaemonRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
