/*
 * Builds a user-agent string from name/version components. The set injected at construction is
 * formatted once. Components reported by AgentInfo are formatted again on every getUserAgent call
 * and appended after a space. descriptor() registers the provider under the Component type,
 * declares its dependency on the AgentComponent set, and has ComponentProvider create it.
 */
package agent;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Dependency;

public class UserAgentProvider implements Component {
    private final String userAgent; /* static component user agent*/
    private final AgentInfo versionInfo;

    UserAgentProvider(Set<AgentComponent> components, AgentInfo versionInfo) {
        userAgent = formatComponents(components);
        this.versionInfo = versionInfo;
    }

    @Override
    public String getUserAgent() {
        return versionInfo.components().isEmpty() ?
                userAgent :
                userAgent + ' ' + formatComponents(versionInfo.components());
    }

    public static com.google.firebase.components.Component<Component> descriptor() {
        return com.google.firebase.components.Component.builder(Component.class)
                .add(Dependency.setOf(AgentComponent.class))
                .factory(ComponentProvider.getInstance())
                .build();
    }

    /**
     * Joins the entries as name/version, separated by single spaces, in the set's iteration order;
     * {a 1.0, b 2.0} gives "a/1.0 b/2.0", and an empty set gives an empty string.
     */
    private static String formatComponents(Set<AgentComponent> components) {
        StringBuilder b = new StringBuilder();
        Iterator<AgentComponent> it = components.iterator();
        while (it.hasNext()) {
            AgentComponent c = it.next();
            b.append(c.getName());
            b.append('/');
            b.append(c.getVersion());

            if (it.hasNext()) b.append(' ');
        }
        return b.toString();
    }
}
