/*
 * One shared stateless Handler.Callback that hands every message to
 * ColoringViewHolder.dispatchMessage, which reports it unhandled by returning false.
 */
package app.coloring;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback
  implements Handler.Callback
{
  public static final MessageHandlerCallback instance = new MessageHandlerCallback();
  
  private MessageHandlerCallback() {}
  
  @Override
  public final boolean handleMessage(Message paramMessage)
  {
    return ColoringViewHolder.dispatchMessage(paramMessage);
  }
}
