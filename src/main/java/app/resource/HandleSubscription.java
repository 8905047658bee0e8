package app.resource;

/**
 * A subscription a ReleasableHandle may be tied to.
 */
public interface HandleSubscription {
}
