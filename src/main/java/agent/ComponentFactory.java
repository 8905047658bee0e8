/*
 * Builds a registration that adds one AgentComponent, made from a name and version, to the shared
 * set.
 */
package agent;

import com.google.firebase.components.Component;

public class ComponentFactory {
    public static Component<?> descriptor(String name, String version) {
        return Component.intoSet(AgentComponent.create(name, version), AgentComponent.class);
    }
}
