package com.evdeto.vas;

import java.nio.file.Paths;

import vasserver.VasServer;

/**
 * The replacement server, started once per test JVM on a free loopback port; the app reaches it
 * through the setting vas.serverUrl (AppConfig.serverUrl), which is read once when the app loads.
 */
public final class TestServer {
    private static VasServer server;

    private TestServer() {}

    public static synchronized VasServer get() {
        if (server == null) {
            try {
                server = new VasServer(Paths.get("stubs/server/catalog.json"));
                int port = server.start(0);
                System.setProperty("vas.serverUrl", "http://127.0.0.1:" + port + "/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
