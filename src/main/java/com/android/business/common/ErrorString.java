/*
 * Finds an error message by building the field name err_code_<code> and reading it from R.string
 * by reflection. Adding a message therefore needs only a string resource with that name.
 */
package com.android.business.common;

import android.content.Context;

import com.android.business.dataadaptermodule.R;

import java.lang.reflect.Field;

public class ErrorString {

    private ErrorString() {
    };

    public static ErrorString getInstance() {
        return Instance.sErrorUtil;
    }

    public String getString(Context context, int errorCode) {
        if (context == null) {
            return "应用初始化异常";
        }
        String ret = null;
        if (null != context) {
            try {
                // resource ids are looked up by name: err_code_<errorCode>
                Field f = R.string.class
                        .getDeclaredField("err_code_" + errorCode);
                // The R.string field is static, so the object argument is ignored. A missing field
                // is caught above and leaves ret null.
                int strId = f.getInt(context);
                ret = context.getResources().getString(strId) + "(" + errorCode
                        + ")";
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if (null == ret) {
            // Fallback for unmatched codes: 1234 without an err_code_1234 resource returns "1234".
            ret = "" + errorCode;
        }
        return ret;
    }

    /**
     * Holder class: the single instance is created when getInstance first reads this field.
     */
    static class Instance {
        static ErrorString sErrorUtil = new ErrorString();
    }
    
}
