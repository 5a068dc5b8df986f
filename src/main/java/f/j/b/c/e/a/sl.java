/*
 * Declares one method, l, which takes no arguments and returns a File.
 */
package f.j.b.c.e.a;

import java.io.File;

public interface sl {
    File l();
}
