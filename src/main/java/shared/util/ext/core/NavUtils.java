package shared.util.ext.core;

/** The app's helpers under the name this package's callers use: see app.util.NavUtils. */
public final class NavUtils extends app.util.NavUtils {
    private NavUtils() {}
}
