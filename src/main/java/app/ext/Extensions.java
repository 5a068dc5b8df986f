package app.ext;

/** The app's helpers under the name this package's callers use: see app.util.NavUtils. */
public final class Extensions extends app.util.NavUtils {
    private Extensions() {}
}
