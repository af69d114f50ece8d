/*
 * Exposes a RobotWork instance to Weex JavaScript as a module: each annotated method forwards its
 * arguments to robotWork, and JSCallbacks are wrapped so RobotWork can report back to the page.
 * The hosting Activity is handed to RobotWork through the static setCTX when the Activity is
 * created and again before permission checks and init. Script resources are resolved under the
 * bundled app's www folder, using an app id that is read once from assets and then cached.
 */
package com.mitabex.autojs4uni.bridge;

import android.app.Activity;
import android.text.Spanned;

import com.hammer.controller.userobot.RobotWork;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import fr.arnaudguyon.xmltojsonlib.XmlToJson;

import org.json.JSONException;
import org.json.JSONObject;

public class AutojsBridge extends WXModule {
    RobotWork robotWork = null;
    String appid = null;
    /**
     * Builds one RobotWork per module instance from the Weex application context, so it exists
     * before any JS call arrives.
     */
    public AutojsBridge() {
        if (robotWork == null) {
            robotWork = new RobotWork(WXEnvironment.getApplication());
        }
    }
    /**
     * Adapts a JSCallback to RobotWork.Callback with no extra logic, so RobotWork decides on each
     * call whether the JS callback stays usable (invokeAndKeepAlive) or is released (invoke).
     */
    RobotWork.Callback createCallback(final JSCallback jscall) {
        return new RobotWork.Callback() {
            @Override
            public void invoke(Object returnData) {
                jscall.invoke(returnData);
            }
            @Override
            public void invokeAndKeepAlive(Object returnData) {
                jscall.invokeAndKeepAlive(returnData);
            }
        };
    }
    void RobotInit() {
        // Skipped when no Weex instance is bound; otherwise the cast requires the instance context
        // to be an Activity.
        if (mWXSDKInstance != null) {
            RobotWork.setCTX((Activity) mWXSDKInstance.getContext());
        }
    }
    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        RobotInit();
    }
    @JSMethod(uiThread = false)
    public void setStartFrom(String from) {
        // Intentionally does nothing.
    }
    // Reads the app id from the bundled control file and caches it.
    String appid() {
        if (this.appid != null) {
            return this.appid;
        }
        String xml = this.assets("data/dcloud_control.xml", "utf-8");
        JSONObject xmlToJson = new XmlToJson.Builder(xml).build().toJson();
        // Only a successful lookup fills the cache; if a key is missing, the exception is printed,
        // null is returned, and the next call reads the file again.
        try {
            this.appid = xmlToJson.getJSONObject("hbuilder").getJSONObject("apps").getJSONObject("app").getString("appid");
        } catch(JSONException e) { e.printStackTrace(); }
        return this.appid;
    }
    @JSMethod(uiThread = false)
    public String resource(String src, String charset) {
        // For example, src "js/main.js" becomes the asset path apps/<appid>/www/js/main.js.
        return this.assets("apps/" + this.appid() + "/www/" + src, charset);
    }
    @JSMethod(uiThread = false)
    public String assets(String src, String charset) {
        return robotWork.assets(src,charset);
    }
    @JSMethod(uiThread = false)
    public void setJsDir(String dir) {robotWork.setJsDir(dir);}
    @JSMethod(uiThread = false)
    public void setJsFile(String file){robotWork.setJsFile(file);}
    @JSMethod(uiThread = false)
    public boolean permission() {
        // Refreshes the Activity held by RobotWork before asking for the permission result.
        RobotInit();
        return robotWork.permission(mWXSDKInstance.getContext());
    }
    @JSMethod(uiThread = false)
    public void init(String jsConfig, final JSCallback callback) {
        RobotInit();
        robotWork.init(jsConfig,createCallback(callback));
    }
    @JSMethod(uiThread = false)
    public void start(String file) {
        // Starting depends on permission(); when that returns false, the call does nothing and
        // gives JS no signal.
        if (permission()) {
            robotWork.start(file);
        }
    }
    @JSMethod(uiThread = false)
    public void exec(String code) {
        robotWork.exec(code);
    }
    @JSMethod(uiThread = false)
    public Object eval(String code) {
        return robotWork.eval(code);
    }
    @JSMethod(uiThread = false)
    public boolean isRunning() {
        return robotWork.isRunning;
    }
    @JSMethod(uiThread = false)
    public void setJsCallback(final JSCallback callback) {
        robotWork.setJsCallback(createCallback(callback));
    }
    @JSMethod(uiThread = false)
    public void setJsArguments(String arguments) {
        robotWork.setJsArguments(arguments);
    }
    @JSMethod(uiThread = false)
    public void setStartCallback(final JSCallback callback) {
        robotWork.setStartCallback(createCallback(callback));
    }
    @JSMethod(uiThread = false)
    public void setFailCallback(final JSCallback callback) {
        robotWork.setFailCallback(createCallback(callback));
    }
    @JSMethod(uiThread = false)
    public void setFinishCallback(final JSCallback callback) {
        robotWork.setFinishCallback(createCallback(callback));
    }
    @JSMethod(uiThread = false)
    public void stop() {
        robotWork.stop();
    }
    /**
     * Weex runs the menu and host actions on the UI thread, while every other method here is
     * marked to run off it.
     */
    @JSMethod(uiThread = true)
    public void closeMenu() {robotWork.closeMenu();}
    @JSMethod(uiThread = true)
    public void moveMenu(int x ,int y) {robotWork.moveMenu(x,y);}
    @JSMethod(uiThread = true)
    public void startMenu() {robotWork.startMenu();}
    @JSMethod(uiThread = true)
    public void hostReboot() {robotWork.hostReboot();}
    @JSMethod(uiThread = true)
    public void hostShutdown() {robotWork.hostShutdown();}
    @JSMethod(uiThread = false)
    public Spanned html(String html) {return robotWork.html(html);}
    @JSMethod(uiThread = false)
    public void backVueData(String data) {robotWork.backVueData(data);}
}
