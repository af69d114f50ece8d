// Stand-in for the RobotWork script robot, which no registry here serves: runs JavaScript with Rhino
// (interpreted mode) in one scope shared by every script, reads the app's assets, and speaks to the
// device (overlay menu, reboot, shutdown) through Android's own APIs.
package com.hammer.controller.userobot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collections;

public class RobotWork {
    public interface Callback {
        void invoke(Object data);

        void invokeAndKeepAlive(Object data);
    }

    // Thrown into a script at its next step once stop() interrupted its thread; scripts cannot catch it.
    private static class Stopped extends Error {
    }

    private static Activity activity;
    private final android.content.Context context;
    private final ContextFactory factory = new ContextFactory() {
        @Override
        protected Context makeContext() {
            Context cx = super.makeContext();
            cx.setOptimizationLevel(-1);
            cx.setInstructionObserverThreshold(1000);
            return cx;
        }

        @Override
        protected void observeInstructionCount(Context cx, int instructionCount) {
            if (Thread.interrupted()) {
                throw new Stopped();
            }
        }
    };
    private final ScriptableObject scope;
    public volatile boolean isRunning;
    private Thread runner;
    private String jsDir = "";
    private String jsFile = "";
    private String jsArguments = "";
    private Callback startCallback;
    private Callback failCallback;
    private Callback finishCallback;
    private WindowManager windowManager;
    private Button menu;

    public RobotWork(android.content.Context context) {
        this.context = context;
        try (Context cx = factory.enterContext()) {
            scope = cx.initStandardObjects();
        }
    }

    public static void setCTX(Activity ctx) {
        activity = ctx;
    }

    public String assets(String src, String charset) {
        try (InputStream in = context.getAssets().open(src)) {
            return new String(in.readAllBytes(), charset);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setJsDir(String dir) {
        jsDir = dir;
    }

    public void setJsFile(String file) {
        jsFile = file;
    }

    public void setJsArguments(String arguments) {
        jsArguments = arguments;
        ScriptableObject.putProperty(scope, "arguments", arguments);
    }

    public void init(String jsConfig, Callback callback) {
        try {
            JSONObject config = new JSONObject(jsConfig);
            setJsDir(config.optString("jsDir", jsDir));
            setJsFile(config.optString("jsFile", jsFile));
            setJsArguments(config.optString("jsArguments", jsArguments));
            callback.invoke(new JSONObject().put("jsDir", jsDir).put("jsFile", jsFile).put("jsArguments", jsArguments));
        } catch (JSONException e) {
            callback.invoke(new JSONObject(Collections.singletonMap("error", e.getMessage())));
        }
    }

    public boolean permission(android.content.Context ctx) {
        if (Settings.canDrawOverlays(ctx)) {
            return true;
        }
        ctx.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return false;
    }

    public void setStartCallback(Callback callback) {
        startCallback = callback;
    }

    public void setFailCallback(Callback callback) {
        failCallback = callback;
    }

    public void setFinishCallback(Callback callback) {
        finishCallback = callback;
    }

    public void setJsCallback(final Callback callback) {
        ScriptableObject.putProperty(scope, "callback", new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                callback.invokeAndKeepAlive(args.length > 0 ? toPage(cx, args[0]) : null);
                return Undefined.instance;
            }
        });
    }

    public void backVueData(String data) {
        ScriptableObject.putProperty(scope, "vueData", data);
    }

    // Runs the file (the one set by setJsFile when none is given), relative to jsDir unless absolute.
    public void start(String file) {
        File script = new File(file == null || file.isEmpty() ? jsFile : file);
        run(script.isAbsolute() ? script : new File(jsDir, script.getPath()), null);
    }

    public void exec(String code) {
        run(null, code);
    }

    private void run(final File file, final String code) {
        isRunning = true;
        runner = new Thread(() -> {
            try (Context cx = factory.enterContext();
                 Reader source = file == null ? new StringReader(code) : new FileReader(file)) {
                String name = file == null ? "exec" : file.getPath();
                fire(startCallback, name);
                fire(finishCallback, String.valueOf(toPage(cx, cx.evaluateReader(scope, source, name, 1, null))));
            } catch (Stopped e) {
                fire(failCallback, "stopped");
            } catch (IOException | RhinoException e) {
                fire(failCallback, e.getMessage());
            } finally {
                isRunning = false;
            }
        });
        runner.start();
    }

    public Object eval(String code) {
        try (Context cx = factory.enterContext()) {
            return toPage(cx, cx.evaluateString(scope, code, "eval", 1, null));
        } catch (RhinoException e) {
            fire(failCallback, e.getMessage());
            return null;
        }
    }

    public void stop() {
        if (runner != null) {
            runner.interrupt();
        }
    }

    private static void fire(Callback callback, Object data) {
        if (callback != null) {
            callback.invokeAndKeepAlive(data);
        }
    }

    // A script's value as the page takes it: text, number, boolean or null; objects as JSON text.
    private Object toPage(Context cx, Object value) {
        if (value == null || value instanceof Undefined) {
            return null;
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Scriptable) {
            return NativeJSON.stringify(cx, scope, value, null, null);
        }
        return value.toString();
    }

    public void startMenu() {
        android.content.Context ctx = activity != null ? activity : context;
        menu = new Button(ctx);
        menu.setText("Stop");
        menu.setOnClickListener(v -> stop());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = ctx.getSystemService(WindowManager.class);
        windowManager.addView(menu, params);
    }

    public void moveMenu(int x, int y) {
        if (menu != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) menu.getLayoutParams();
            params.x = x;
            params.y = y;
            windowManager.updateViewLayout(menu, params);
        }
    }

    public void closeMenu() {
        if (menu != null) {
            windowManager.removeView(menu);
            menu = null;
        }
    }

    public void hostReboot() {
        try {
            context.getSystemService(PowerManager.class).reboot(null);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void hostShutdown() {
        try {
            context.startActivity(new Intent("com.android.internal.intent.action.REQUEST_SHUTDOWN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public Spanned html(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
