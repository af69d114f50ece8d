/*
 * Robolectric tests for the AutojsBridge module, built as a host would build it: an application on
 * WXEnvironment, a WXSDKInstance on a real Activity, then onActivityCreate. Each test registers
 * start, fail and finish callbacks that record the text of what they receive, drives the module's
 * methods, and checks the recorded values. Scripts run on their own thread, so tests that start
 * one wait for isRunning to drop before reading the lists.
 */
package com.mitabex.autojs4uni.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AutojsBridgeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Activity activity;
    private AutojsBridge module;
    /**
     * Filled from the script thread and read from the test thread; CopyOnWriteArrayList lets both
     * use them without locking.
     */
    private final List<Object> started = new CopyOnWriteArrayList<>();
    private final List<Object> failed = new CopyOnWriteArrayList<>();
    private final List<Object> finished = new CopyOnWriteArrayList<>();

    @Before
    public void host() {
        WXEnvironment.sApplication = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = new AutojsBridge();
        module.mWXSDKInstance = new WXSDKInstance(activity);
        module.onActivityCreate();
        // Overlay permission starts granted in every test; the permission test turns it off and
        // back on itself.
        ShadowSettings.setCanDrawOverlays(true);
        module.setStartCallback(into(started));
        module.setFailCallback(into(failed));
        module.setFinishCallback(into(finished));
    }

    /**
     * Records data.toString() rather than the object, so JSON replies and plain values compare as
     * text; data must not be null here. The keep-alive call records the same way.
     */
    private static JSCallback into(final List<Object> list) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                list.add(data.toString());
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                invoke(data);
            }
        };
    }

    /**
     * Polls isRunning every 20 ms for at most 500 rounds, about ten seconds, then fails if the
     * script is still running.
     */
    private void awaitEnd() throws InterruptedException {
        for (int wait = 0; wait < 500 && module.isRunning(); wait++) {
            Thread.sleep(20);
        }
        assertFalse(module.isRunning());
    }

    @Test
    public void readsAssetsAndTheAppsPagesByItsAppId() {
        // dcloud_control.xml is read from the assets and manifest.json from the app's page
        // resources; an asset that does not exist gives null.
        assertTrue(module.assets("data/dcloud_control.xml", "utf-8").contains("appid=\"autojs4uni\""));
        assertTrue(module.resource("manifest.json", "utf-8").contains("\"id\": \"autojs4uni\""));
        assertNull(module.assets("no/such.txt", "utf-8"));
    }

    @Test
    public void initAppliesTheConfigAndStartRunsTheScriptFile() throws Exception {
        List<Object> replies = new CopyOnWriteArrayList<>();
        module.init("{\"jsDir\":\"" + folder.getRoot() + "\",\"jsFile\":\"a.js\",\"jsArguments\":\"7\"}", into(replies));
        module.init("not json", into(replies));
        // The first reply echoes the applied config; text that is not JSON gets a reply starting
        // with an error key instead.
        assertTrue(replies.get(0).toString().contains("\"jsArguments\":\"7\""));
        assertTrue(replies.get(1).toString().startsWith("{\"error\":"));
        // The file is created only after init, so init does not need it to exist; the script reads
        // the jsArguments value, so '7' + '!' finishes with 7!.
        File script = folder.newFile("a.js");
        Files.write(script.toPath(), "arguments + '!'".getBytes());
        // null picks the jsFile set by init, a.js in the temporary folder; the start callback
        // receives the resolved path.
        module.start(null);
        awaitEnd();
        assertEquals(script.getPath(), started.get(0));
        assertEquals("7!", finished.get(0));
        // A missing file goes to the fail callback with its name in the message, and no second
        // finish arrives.
        module.start("missing.js");
        awaitEnd();
        assertTrue(failed.get(0).toString().contains("missing.js"));
        assertEquals(1, finished.size());
    }

    @Test
    public void stopEndsARunningScript() throws Exception {
        // exec returns while the endless loop runs on its own thread, so isRunning is already
        // true.
        module.exec("while (true) {}");
        assertTrue(module.isRunning());
        module.stop();
        awaitEnd();
        // A stopped script reports the fixed text stopped to the fail callback, not a script
        // error.
        assertEquals("stopped", failed.get(0));
    }

    @Test
    public void evalSeesWhatExecSetAndAScriptErrorGivesNull() throws Exception {
        module.exec("var answer = 'forty' + 2");
        awaitEnd();
        // exec and eval share state, so the variable set by exec is seen by eval; 'forty' + 2
        // gives the string forty2.
        assertEquals("forty2", module.eval("answer"));
        // A syntax error makes eval give null and produces exactly one failure report.
        assertNull(module.eval("answer("));
        assertEquals(1, failed.size());
    }

    @Test
    public void aScriptAndThePageTalk() throws Exception {
        List<Object> sent = new CopyOnWriteArrayList<>();
        module.setJsCallback(into(sent));
        // vueData is set before the script runs; the script's callback call sends page seen to the
        // callback given to setJsCallback.
        module.backVueData("page");
        module.exec("callback(vueData + ' seen')");
        awaitEnd();
        assertEquals("page seen", sent.get(0));
    }

    @Test
    public void permissionOpensTheSettingsScreenWhenDenied() {
        ShadowSettings.setCanDrawOverlays(false);
        // With overlays denied, permission returns false and starts the overlay settings screen;
        // once granted, it returns true.
        assertFalse(module.permission());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(module.permission());
    }

    @Test
    public void theMenuShowsOnTheHostActivityMovesClosesAndStops() throws Exception {
        // The shadowed window manager lists every view added to it, so the last one is the menu.
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getSystemService(WindowManager.class));
        module.startMenu();
        List<View> views = windowManager.getViews();
        Button menu = (Button) views.get(views.size() - 1);
        // The button must be built on the activity, not on the application.
        assertSame(activity, menu.getContext());
        module.moveMenu(10, 20);
        // moveMenu(10, 20) sets x to 10 and y to 20; only y is checked.
        assertEquals(20, ((WindowManager.LayoutParams) menu.getLayoutParams()).y);
        module.exec("while (true) {}");
        // Clicking the menu must stop the endless script, or awaitEnd fails.
        menu.performClick();
        awaitEnd();
        module.closeMenu();
        assertFalse(windowManager.getViews().contains(menu));
    }

    @Test
    public void rebootAndShutdownReachTheDevice() {
        module.hostReboot();
        module.hostShutdown();
        // The reboot is recorded by the shadowed PowerManager; the shutdown shows up as an
        // activity started on the application with that action.
        assertEquals(1, shadowOf(activity.getSystemService(PowerManager.class)).getRebootReasons().size());
        assertEquals("com.android.internal.intent.action.REQUEST_SHUTDOWN",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void htmlGivesBoldTextAsABoldSpan() {
        // The b element must come back as a StyleSpan with BOLD style.
        Spanned text = module.html("<b>bold</b> text");
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
    }
}
