// Stand-in for com.bumptech.glide.request.transition.Transition (Glide): how a result is shown;
// this loader passes none (null), so results are set without animation.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
