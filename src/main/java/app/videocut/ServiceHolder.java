/*
 * Keeps a single public, mutable static Job that any class can read or replace.
 */
package app.videocut;

import kotlinx.coroutines.Job;

public final class ServiceHolder {

    public static Job sharedService;
}
