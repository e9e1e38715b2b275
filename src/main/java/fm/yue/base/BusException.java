package fm.yue.base;

/**
 * Expected Exception of bus related function.
 * 
 */
public class BusException extends RuntimeException {
  
  public BusException() {
    super();
  }

  /**
   * Keeps the original exception as cause, so its stack trace is preserved.
   */
  public BusException(Throwable throwable) {
    super(throwable);
  }
  
}
