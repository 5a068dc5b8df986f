package f.e.a;

/** Stand-in for mobile-ffmpeg's ExecuteCallback (obfuscated name): told the execution id and return code. */
public interface c {
    void a(long executionId, int returnCode);
}
