/*
 * Provider of Value that delegates to ValueModule.provideFirstValue through one shared instance;
 * provideValue turns a null result into an exception via Preconditions.checkNotNull, so get never
 * returns null.
 */
package app.di;

import inject.Preconditions;
import javax.inject.Provider;

public final class ProvideFirstValueFactory implements Provider<Value> {
  private static final ProvideFirstValueFactory INSTANCE = new ProvideFirstValueFactory();

  public static ProvideFirstValueFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Value get() {
    return provideValue();
  }

  public static Value provideValue() {
    return Preconditions.checkNotNull(ValueModule.provideFirstValue(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
