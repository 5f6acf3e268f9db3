/*
 * Holds one server entry with its number, name, address and port; name, address and port are read
 * through getters, and the number has no getter.
 */
package com.velririx.skineditor;

/**
 * One line of external_servers.txt: num:name:ip:port.
 */
public class LoadedServer {
    private int num;
    private String name;
    private String ip;
    private int port;

    public LoadedServer(int num, String name, String ip, int port) {
        this.num = num;
        this.name = name;
        this.ip = ip;
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public String getIP() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
