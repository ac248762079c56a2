package com.lorreno.opensdk.api;

/**
 * The REST settings handed to the business layer's initRestApi. Nothing in this app reads a
 * setting from it, so it carries none; the business layer only needs to have been given one.
 */
public class RestApiConfig {
}
