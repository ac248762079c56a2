package com.android.business.adapter.call;

/**
 * The call (intercom) module; the data adapter fetches it but calls none of its members yet.
 */
public interface CallDataAdapterInterface {
}
