/*
 * parseArguments splits on blanks outside quotes and drops the quote marks. A backslash keeps the
 * next character, but inside double quotes only before ", \, $ or `.
 */
package f.e.a;

import com.arthenica.mobileffmpeg.Config;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for mobile-ffmpeg's FFmpeg (obfuscated name): b() cancels the running commands. */
public class d {
    public static void b() {
        Config.nativeFFmpegCancel();
    }

    /** Splits a command line into arguments as a shell would: blanks separate, quotes group. */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = null;
        char quote = 0;
        for (int i = 0; i < command.length(); i++) {
            char ch = command.charAt(i);
            if (quote == '\'') {
                if (ch == '\'') quote = 0; else current.append(ch);
            } else if (quote == '"') {
                if (ch == '"') {
                    quote = 0;
                } else if (ch == '\\' && i + 1 < command.length() && "\"\\$`".indexOf(command.charAt(i + 1)) >= 0) {
                    current.append(command.charAt(++i));
                } else {
                    current.append(ch);
                }
            } else if (Character.isWhitespace(ch)) {
                if (current != null) {
                    arguments.add(current.toString());
                    current = null;
                }
            } else {
                if (current == null) current = new StringBuilder();
                if (ch == '\'' || ch == '"') {
                    quote = ch;
                } else if (ch == '\\' && i + 1 < command.length()) {
                    current.append(command.charAt(++i));
                } else {
                    current.append(ch);
                }
            }
        }
        if (current != null) arguments.add(current.toString());
        return arguments.toArray(new String[0]);
    }
}
