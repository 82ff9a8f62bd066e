/*
 * Declares a single public integer constant, _all, whose value is zero.
 */
package a855solution.gais.app;

public class BR {
  public static final int _all = 0;
}
