package agent;

import y4.d_2;

public class ComponentFactory {
    /**
     * Each call creates a fresh AgentComponent from the given name and version.
     */
    public static d_2<?> descriptor(String name, String version) {
        return d_2.g(AgentComponent.create(name, version), AgentComponent.class);
    }
}
