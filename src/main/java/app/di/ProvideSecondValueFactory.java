/*
 * Provider of Value that delegates to ValueModule.provideSecondValue through one shared instance;
 * provideValue turns a null result into an exception via Preconditions.checkNotNull, so get never
 * returns null.
 */
package app.di;

import inject.Preconditions;
import javax.inject.Provider;

public final class ProvideSecondValueFactory implements Provider<Value> {
  private static final ProvideSecondValueFactory INSTANCE = new ProvideSecondValueFactory();

  public static ProvideSecondValueFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Value get() {
    return provideValue();
  }

  public static Value provideValue() {
    return Preconditions.checkNotNull(ValueModule.provideSecondValue(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
