package com.evdeto.vas;

import java.net.URI;
import java.nio.file.Paths;

import vasserver.VasServer;

/**
 * The replacement server on the loopback port that the setting vas.serverUrl (AppConfig.serverUrl,
 * set in pom.xml) names. Each Robolectric sandbox (another graphics mode, say) loads its own copy
 * of this class: the copy that asks takes the port over, stopping the server that another copy
 * started (its stop is kept JVM-wide in the system properties), and starts its own.
 */
public final class TestServer {
    private static final String RUNNING = "vas.testServer.stop";
    private static VasServer server;
    private static Runnable stop;

    private TestServer() {}

    public static synchronized VasServer get() {
        Object running = System.getProperties().get(RUNNING);
        if (server == null || running != stop) {
            if (running instanceof Runnable) ((Runnable) running).run();
            try {
                server = new VasServer(Paths.get("stubs/server/catalog.json"));
                server.start(URI.create(System.getProperty("vas.serverUrl")).getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            stop = server::stop;
            System.getProperties().put(RUNNING, stop);
        }
        return server;
    }
}
