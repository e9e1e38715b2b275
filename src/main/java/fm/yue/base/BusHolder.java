package fm.yue.base;

/**
 * Holds the event bus used in app internally.
 * 
 */
public final class BusHolder {
  
  /**
   * One bus for the whole process, created when the class loads.
   */
  private static final com.e.a.b_2 bus = new com.e.a.b_2(com.e.a.m.b);
  
  public static com.e.a.b_2 getBus() {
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
      bus.a(event);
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
      bus.b(event);
    } catch(RuntimeException e) {
      throw new BusException(e);
    }
  }
  
}
