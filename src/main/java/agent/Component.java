package agent;

/**
 * Publishes the user-agent string built from the registered name/version components.
 */
public interface Component {
    String getUserAgent();
}
