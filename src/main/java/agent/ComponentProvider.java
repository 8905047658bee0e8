/*
 * A stateless singleton factory that builds a UserAgentProvider from the container's set of
 * AgentComponent registrations plus AgentInfo.current(). UserAgentProvider.descriptor installs it
 * as its factory.
 */
package agent;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class ComponentProvider implements ComponentFactory {

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    private ComponentProvider() {
    }

    @Override
    public Object create(ComponentContainer container) {
        return new UserAgentProvider(
                container.setOf(AgentComponent.class),
                AgentInfo.current()
        );
    }

    private static final ComponentProvider INSTANCE = new ComponentProvider();
}
