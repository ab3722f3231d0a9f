// Stand-in for the Facebook SDK's internal com.facebook.appevents.ml.Model: only the type that
// unnamed.TaskDispatcher casts to. No on-device model is downloaded here.
package com.facebook.appevents.ml;

public class Model {
}
