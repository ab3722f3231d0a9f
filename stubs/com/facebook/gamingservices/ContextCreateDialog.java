// Stand-in for the Facebook SDK's com.facebook.gamingservices.ContextCreateDialog: only the static
// response hook a(dialog, response) that unnamed.MultiPurposeCallback calls. The Facebook SDK shows
// no gaming dialogs here, so it does nothing.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextCreateDialog {

    public static void a(ContextCreateDialog dialog, GraphResponse response) {
    }
}
