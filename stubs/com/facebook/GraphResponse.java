// Stand-in for the Facebook SDK's com.facebook.GraphResponse: only the type in the callbacks that
// unnamed.MultiPurposeCallback implements. The Facebook SDK makes no Graph requests here.
package com.facebook;

public class GraphResponse {
}
