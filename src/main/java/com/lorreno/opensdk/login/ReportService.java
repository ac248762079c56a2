package com.lorreno.opensdk.login;

/**
 * Keeps the client id that reports are sent under.
 */
public final class ReportService {
    private static volatile String sClientId = "";

    private ReportService() {
    }

    public static void setClientId(String id) {
        // A null id is stored as "", so the id is never null.
        sClientId = id == null ? "" : id;
    }
}
