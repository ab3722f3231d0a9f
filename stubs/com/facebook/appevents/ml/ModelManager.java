// Stand-in for the Facebook SDK's internal com.facebook.appevents.ml.ModelManager: only
// TaskHandler.Companion.a(handler, model, file), which unnamed.TaskDispatcher calls when a model
// file is downloaded. No model is ever downloaded here, so it does nothing.
package com.facebook.appevents.ml;

import java.io.File;

public class ModelManager {

    public static final class TaskHandler {
        public static final Companion Companion = new Companion();

        public static final class Companion {
            public void a(TaskHandler handler, Model model, File file) {
            }
        }
    }
}
