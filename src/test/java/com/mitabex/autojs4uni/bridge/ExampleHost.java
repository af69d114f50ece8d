/*
 * Runs the module outside any page. It builds the module as the tests do, grants overlay
 * permission unless the overlay property is denied, replays each call in file order, and then
 * keeps the main looper turning while a script runs. Every return value and every callback's data
 * go to standard output.
 */
package com.mitabex.autojs4uni.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

// The start: the uni-app host is not served, so this does its part and no more. It makes the module as the
// host does, then calls its @JSMethod methods by name from the JSON file -Dcalls=<file> ([["method", arg, ...], ...]).
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    @Test
    public void run() throws Exception {
        WXEnvironment.sApplication = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutojsBridge module = new AutojsBridge();
        module.mWXSDKInstance = new WXSDKInstance(activity);
        module.onActivityCreate();
        ShadowSettings.setCanDrawOverlays(!"denied".equals(System.getProperty("overlay")));
        JSONArray calls = new JSONArray(Files.readString(Paths.get(System.getProperty("calls"))));
        for (int i = 0; i < calls.length(); i++) {
            call(module, calls.getJSONArray(i));
        }
        // Up to 200 rounds of 50 ms, about ten seconds; idling the main looper each round runs
        // work posted to it, which a plain sleep would leave queued.
        for (int wait = 0; wait < 200 && module.isRunning(); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void call(AutojsBridge module, JSONArray call) throws Exception {
        String name = call.getString(0);
        for (Method method : AutojsBridge.class.getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JSMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int a = 0, j = 1; a < types.length; a++) {
                    // A JSCallback parameter gets a printing callback and uses up no JSON item;
                    // other parameters take the next item in order, so ["start", "a.js"] gives
                    // start the text a.js, and missing items give null.
                    Object arg = types[a] == JSCallback.class ? printing(name) : call.opt(j++);
                    // JSON null becomes Java null, and String parameters get the item's text, so a
                    // number 7 arrives as "7"; other types get the JSON value as it is.
                    args[a] = arg == null || arg == JSONObject.NULL ? null : types[a] == String.class ? arg.toString() : arg;
                }
                // A void method prints null after the arrow.
                System.out.println(name + " -> " + method.invoke(module, args));
                return;
            }
        }
        // Reached only when no public method with that name carries @JSMethod.
        System.out.println("error: no @JSMethod " + name);
    }

    private static JSCallback printing(final String name) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                System.out.println(name + " callback: " + data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                invoke(data);
            }
        };
    }
}
