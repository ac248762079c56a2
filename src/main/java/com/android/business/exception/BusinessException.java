package com.android.business.exception;

/**
 * A failure of a business call: errorCode is the business error code that ErrorCodeParser
 * describes, expandCode the platform's own result code where there is one.
 */
public class BusinessException extends Exception {
    private static final long serialVersionUID = 1L;

    /** The code of a failure that names none: the general failure. */
    private static final int UNKNOWN_CODE = 1;

    public int errorCode = UNKNOWN_CODE;
    /**
     * Stays 0 unless the two-code constructor sets it.
     */
    public int expandCode;
    /**
     * Stays empty rather than null for constructors without a description.
     */
    public String errorDescription = "";

    public BusinessException(int errorCode) {
        super("error code " + errorCode);
        this.errorCode = errorCode;
    }

    public BusinessException(int errorCode, int expandCode) {
        super("error code " + errorCode + ", platform code " + expandCode);
        this.errorCode = errorCode;
        this.expandCode = expandCode;
    }

    /**
     * A null description leaves errorDescription null and the message null.
     */
    public BusinessException(int errorCode, String errorDescription) {
        super(errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    /**
     * errorCode keeps UNKNOWN_CODE, which is 1.
     */
    public BusinessException(String errorDescription) {
        super(errorDescription);
        this.errorDescription = errorDescription;
    }

    public BusinessException(int errorCode, Throwable cause) {
        // Throwable takes its message from the cause's toString(), or null when there is no cause.
        super(cause);
        this.errorCode = errorCode;
        // String.valueOf gives "null" for a null cause instead of throwing.
        this.errorDescription = String.valueOf(cause);
    }
}
