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
   * Register an object with the bus instance
   * @param subscriber Object whose @Subscribe and @Produce methods the bus is to call.
   * @throws BusException on exception
   */
  public static void register(Object subscriber) {
    // Any runtime failure from the bus is rethrown as BusException with the original as cause, so
    // callers can catch a single type.
    try {
      bus.register(subscriber);
    } catch(RuntimeException e) {
      throw new BusException(e);
    }
  }
  
  /**
   * Unregister an object from the bus instance
   * @param subscriber Object registered before.
   * @throws BusException on exception
   */
  public static void unregister(Object subscriber) {
    try {
      bus.unregister(subscriber);
    } catch(RuntimeException e) {
      throw new BusException(e);
    }
  }
  
}
