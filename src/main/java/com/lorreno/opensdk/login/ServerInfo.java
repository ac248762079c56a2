package com.lorreno.opensdk.login;

/**
 * Server addresses from the platform's configuration: code is "OK" on success, the P2P server is
 * p2pHost:p2pPort and the report server pssHost:pssPort.
 */
public class ServerInfo {
    /**
     * The strings start empty and the ports at 0 until they are filled from the configuration.
     */
    public String code = "";
    public String p2pHost = "";
    public int p2pPort;
    public String pssHost = "";
    public int pssPort;
}
