// Stand-in for the Facebook SDK's com.facebook.login.widget.ProfilePictureView: only the static
// image hook a(view, response) that unnamed.MultiPurposeCallback calls. The app shows no such view,
// so it does nothing.
package com.facebook.login.widget;

import com.facebook.internal.ImageResponse;

public class ProfilePictureView {

    public static void a(ProfilePictureView view, ImageResponse response) {
    }
}
