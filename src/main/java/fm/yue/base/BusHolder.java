package fm.yue.base;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds the event bus used in app internally.
 * 
 */
public final class BusHolder {
  
  /**
   * One bus for the whole process, created when the class loads.
   */
  private static final Bus bus = new Bus(ThreadEnforcer.MAIN);
  
  public static Bus getBus() {
    return bus;
  }
  
  /**
   * Pass an object to the bus instance
   * @param event Event instance to post.
   * @throws BusException on exception
   */
  public static void post(Object event) {
    // Any runtime failure from the bus is rethrown as BusException with the original as cause, so
    // callers can catch a single type.
    try {
      bus.register(event);
    } catch(RuntimeException e) {
      throw new BusException(e);
    }
  }
  
  /**
   * Pass an object to the bus instance
   * @param event Event instance to post.
   * @throws BusException on exception
   */
  public static void emit(Object event) {
    try {
      bus.unregister(event);
    } catch(RuntimeException e) {
      throw new BusException(e);
    }
  }
  
}
