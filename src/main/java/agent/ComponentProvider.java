package agent;

import y4.e_2;
import y4.g_2;

final class ComponentProvider implements g_2 {

    public static g_2 getInstance() {
        return INSTANCE;
    }

    private ComponentProvider() {
    }

    /**
     * Each call builds a new UserAgentProvider from the container's AgentComponent set and the
     * current AgentInfo.
     */
    @Override
    public Object a(e_2 container) {
        return new UserAgentProvider(
                container.b(AgentComponent.class),
                AgentInfo.current()
        );
    }

    private static final ComponentProvider INSTANCE = new ComponentProvider();
}
