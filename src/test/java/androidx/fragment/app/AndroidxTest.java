/*
 * Robolectric tests for two androidx behaviours: a fragment with an exit animation leaves its
 * activity and its view leaves the container once the animation has had time to end, and the
 * androidx core colour-list inflater gives the same default colour as the platform for a system
 * colour resource.
 */
package androidx.fragment.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.core.content.res.ColorStateListInflaterCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AndroidxTest {
    public static class Animated extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(getContext());
        }

        @Override
        public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
            Animation exit = new AlphaAnimation(1, 0);
            exit.setDuration(100);
            // Only the exit gets the 100 ms fade; null on enter means no enter animation, so the
            // add shows the view at once.
            return enter ? null : exit;
        }
    }

    @Test
    public void aRemovedFragmentIsDetachedOnceItsExitAnimationEnds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // add targets id 1, so the fragment's view goes into this FrameLayout.
        container.setId(1);
        activity.setContentView(container);
        Animated fragment = new Animated();
        activity.getSupportFragmentManager().beginTransaction().add(1, fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Advancing the paused main looper by one second covers the 100 ms fade and also runs
        // tasks posted when it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Both checks hold only once removal has finished: the fragment has lost its activity and
        // the container has no children left.
        assertNull(fragment.getActivity());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void androidxCoreReadsAColorListThroughItsResourceIds() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int id = android.R.color.tertiary_text_dark;
        // Parses the resource's XML directly with a null theme; only the default colours are
        // compared, not the colour of each state.
        ColorStateList list = ColorStateListInflaterCompat.createFromXml(resources, resources.getXml(id), null);
        ColorStateList platform = resources.getColorStateList(id, null);
        assertEquals(platform.getDefaultColor(), list.getDefaultColor());
    }
}
