/*
 * Turns numeric error codes and exceptions into user-facing text. init must first store a Context.
 * getErrorDesc(int) then maps a fixed set of codes to string resources and passes any other code
 * to ErrorString, which looks up a resource named after the code. getErrorDesc(Exception) applies
 * this to a BusinessException's errorCode and appends its description. A null or any other
 * exception gets the unknown-error text.
 */
package com.android.business.common;

import android.content.Context;

import com.android.business.dataadaptermodule.R;
import com.android.business.exception.BusinessException;

public class ErrorCodeParser {

    /**
     * Static and set only by init; every lookup reads resources through it, so the text follows
     * the Context passed there.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    /**
     * 异常解析
     * @param errorCode
     * @param expandCode
     * @return 错误描述
     */
    public static String getErrorDesc(int errorCode, int expandCode) {
        // expandCode is not used. getErrorDesc(int) gives the text, falling back to err_code_.
        return getErrorDesc(errorCode);
    }

    /**
     * 异常解析
     * @param e
     * @return 错误描述
     */
    public static String getErrorDesc(Exception e) {
        // A null exception or one that is not a BusinessException carries no code, so both give
        // the generic unknown-error text.
        if (null == e) {
            return sContext.getString(R.string.err_unknown);
        } else if (e instanceof BusinessException) {
            BusinessException be = (BusinessException) e;
            // The result looks like "text:description"; a text that only ErrorString has carries
            // the code in parentheses, "text(code):description".
            return getErrorDesc(be.errorCode, be.expandCode) + ":"
                    + be.errorDescription;
        } else {
            return sContext.getString(R.string.err_unknown);
        }
    }

    public static String getErrorDesc(int errorCode) {
        // Before init no resources can be read, so a fixed message is returned instead.
        if (sContext == null) {
            return "应用初始化异常";
        }

        String ret = null;
        // Several codes share one text: 1 and 15 both give connection_server_failed, and 2003,
        // 2011 and 2022 all give username_password_error.
        switch (errorCode) {
            case 2:
                ret = sContext.getString(R.string.bad_request);
                break;

            case 1:
                ret = sContext.getString(R.string.connection_server_failed);
                break;

            case 2003:
            case 2011:
            case 2022:
                ret = sContext.getString(R.string.username_password_error);
                break;

            case 2019:
                ret = sContext.getString(R.string.user_already_login);
                break;

            case 2008:
                ret = sContext.getString(R.string.user_locked);
                break;

            case 2009:
                ret = sContext.getString(R.string.user_freezing);
                break;

            case 13:
                ret = sContext.getString(R.string.time_out);
                break;

            case 10:
                ret = sContext.getString(R.string.null_point);
                break;

            case 15:
                ret = sContext.getString(R.string.connection_server_failed);
                break;

            case 3501:
                ret = sContext.getString(R.string.ptz_locked);
                break;

            case 1000002:
                ret = sContext.getString(R.string.confirm_alarm_error);
                break;

            case 2026:
                ret = sContext.getString(R.string.license_limit);
                break;

            case 2027:
                ret = sContext.getString(R.string.license_expired);
                break;

            case 2023:
                ret = sContext.getString(R.string.user_overtime);
                break;

            case 2025:
                ret = sContext.getString(R.string.ip_error);
                break;

            case 2024:
                ret = sContext.getString(R.string.mac_error);
                break;

            case 2217:
                ret = sContext.getString(R.string.person_has_been_deleted);
                break;

            case 2216:
                ret = sContext.getString(R.string.person_id_exist);
                break;
            case 11001:
                ret = sContext.getString(R.string.person_group_not_empty);
                break;
            default:
                // Example: code 2019 stops at user_already_login above. Code 9999 comes here, and
                // ErrorString returns err_code_9999's text plus "(9999)" if that resource exists,
                // or else just "9999".
                ret = ErrorString.getInstance().getString(sContext, errorCode);
                break;
        }
        return ret;
    }

}
