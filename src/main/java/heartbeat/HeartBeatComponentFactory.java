/*
 * Single shared factory that builds a HeartBeatInfoImpl from the Context it takes out of the
 * component container.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class HeartBeatComponentFactory implements ComponentFactory {

  private static final HeartBeatComponentFactory INSTANCE = new HeartBeatComponentFactory();

  private HeartBeatComponentFactory() {}

  public static ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(ComponentContainer container) {
    // Works only because HeartBeatInfoImpl.component() declares Context as a required dependency.
    return new HeartBeatInfoImpl(container.get(Context.class));
  }
}
