/*
 * Runs once a fragment's animation has ended; the null check on getAnimatingAway turns an
 * already-handled run into a no-op, so moveToState is called at most once per animation.
 */
package androidx.fragment.app;

// Clears the finished animation and moves the fragment to its post-animation state.
class FragmentManagerImpl$2$1 implements Runnable {
    final FragmentManagerImpl$2 outer;
    FragmentManagerImpl$2$1(FragmentManagerImpl$2 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.fragment.getAnimatingAway() != null) {
            outer.fragment.setAnimatingAway(null);
            outer.manager.moveToState(outer.fragment, outer.fragment.getStateAfterAnimating(), FragmentTransaction.TRANSIT_NONE, 0, false);
        }
    }
}
