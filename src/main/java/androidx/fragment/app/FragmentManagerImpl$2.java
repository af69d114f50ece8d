/*
 * Wraps an optional animation listener for a fragment's exit animation, passing start, repeat and
 * end events through only when a listener was given, and on end posting a follow-up task to the
 * container.
 */
package androidx.fragment.app;

import android.view.ViewGroup;
import android.view.animation.Animation;

// Listens to a removed fragment's exit animation, forwarding to the listener it wraps; when the animation
// ends, finishes the removal on the container's thread.
class FragmentManagerImpl$2 implements Animation.AnimationListener {
    /**
     * manager and fragment are not read in this class; the task posted on end is handed this
     * object.
     */
    final FragmentManagerImpl manager;
    final Animation.AnimationListener wrapped;
    final ViewGroup container;
    final Fragment fragment;
    FragmentManagerImpl$2(FragmentManagerImpl manager, Animation.AnimationListener wrapped, ViewGroup container, Fragment fragment) {
        this.manager = manager;
        this.wrapped = wrapped;
        this.container = container;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (wrapped != null) {
            wrapped.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (wrapped != null) {
            wrapped.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (wrapped != null) {
            wrapped.onAnimationEnd(animation);
        }
        // Posting rather than running inline defers the step until the container's message queue
        // runs it, after this callback and the wrapped one have returned.
        container.post(new FragmentManagerImpl$2$1(this));
    }
}
