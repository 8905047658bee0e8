package app.resource;

/**
 * What a ReleasableHandle is obtained from.
 */
public interface HandleSource {
}
