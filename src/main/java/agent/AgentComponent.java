/*
 * Immutable value pair of a user-agent name and version; equals and hashCode compare both fields,
 * so a hash set holds each distinct pair once. Instances come only from the package-private
 * create.
 */
package agent;

/**
 * One name/version pair of the user agent, e.g. name "a" and version "1" give "a/1".
 */
public final class AgentComponent {
    private final String name;
    private final String version;

    private AgentComponent(String name, String version) {
        this.name = name;
        this.version = version;
    }

    static AgentComponent create(String name, String version) {
        return new AgentComponent(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AgentComponent)) return false;
        AgentComponent other = (AgentComponent) o;
        return name.equals(other.name) && version.equals(other.version);
    }

    @Override
    public int hashCode() {
        // Combines both field hashes, so equal pairs hash alike; a null name or version throws
        // NullPointerException here and in equals.
        return name.hashCode() * 1000003 ^ version.hashCode();
    }
}
