package com.evdeto.vas;

import java.net.URI;
import java.nio.file.Paths;

import vasserver.VasServer;

/**
 * The replacement server, started once per test JVM on the loopback port that the setting
 * vas.serverUrl (AppConfig.serverUrl, set in pom.xml) names.
 */
public final class TestServer {
    private static VasServer server;

    private TestServer() {}

    public static synchronized VasServer get() {
        if (server == null) {
            try {
                server = new VasServer(Paths.get("stubs/server/catalog.json"));
                server.start(URI.create(System.getProperty("vas.serverUrl")).getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
