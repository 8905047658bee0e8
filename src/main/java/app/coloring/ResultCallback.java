/*
 * Generic single-method callback that delivers one result of type T to onResult.
 */
package app.coloring;

public interface ResultCallback<T>
{
  public abstract void onResult(T paramT);
}
