package agent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide registry of name/version components that are added to every user agent.
 */
public final class AgentInfo {
    private static final AgentInfo INSTANCE = new AgentInfo();

    private final Set<AgentComponent> components = new HashSet<>();

    private AgentInfo() {
    }

    public static AgentInfo current() {
        return INSTANCE;
    }

    public void register(String name, String version) {
        synchronized (components) {
            components.add(AgentComponent.create(name, version));
        }
    }

    /** A snapshot of the registered components. */
    Set<AgentComponent> components() {
        synchronized (components) {
            return Collections.unmodifiableSet(new HashSet<>(components));
        }
    }
}
