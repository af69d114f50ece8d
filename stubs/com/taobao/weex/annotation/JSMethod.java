// Stand-in for the Weex SDK's JSMethod (the uni-app/Weex host is not rebuilt): marks a module method the page's JavaScript may call.
package com.taobao.weex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JSMethod {
    boolean uiThread() default true;
}
