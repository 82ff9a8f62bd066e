package a855solution.gais.app;

/**
 * Manifest constants; the permission string here names the push message permission.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission to receive push notifications.
     */
    public static final String C2D_MESSAGE = "school.gz.app.permission.C2D_MESSAGE";
  }
}
