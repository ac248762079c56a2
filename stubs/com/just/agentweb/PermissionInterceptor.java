package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library's permission interceptor, which is not served: returning
 * true stops the action that needs the permissions.
 */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
