package jfig.utils;

/**
 * Reports an exception with its stack trace on System.err.
 */
public class ExceptionTracer
{
  public static void trace(Throwable t)
  {
    System.err.println("-E- "+t);
    t.printStackTrace();
  }
}
