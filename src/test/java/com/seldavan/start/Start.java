/*
 * Runs one scripted session of the app under Robolectric by handing the nested Session class to
 * JUnit and turning its result into the process exit code. Session starts the stub server,
 * publishes its base URL as a system property, launches the app through Driver, then reads
 * commands from standard input. It handles sms and server lines itself and passes every other line
 * to Driver. operate maps a server line onto a StubServer method by name and argument count,
 * converting each word to that method's parameter type.
 */
package com.seldavan.start;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/**
 * The start: runs the app in Robolectric as its users start it. Starts the server stand-in in this process, points
 * the app's server address (system property seldavan.server) at it, launches the manifest's launcher activity, then
 * reads commands from standard input, one a line, until its end:
 * <pre>
 *   tap ID | type ID TEXT | row ID N | hold ID N | swipe ID N M | page ID N | back | wait | idle SECONDS | scan TEXT | print | shot FILE.png
 *   | sms MOBILE | server CALL ARGS | # comment
 * </pre>
 * After {@code sms MOBILE}, {@code $sms} in a later line stands for the code the stand-in sent; after {@code server},
 * {@code $server} stands for its answer.
 * Run it with {@code mvn -q -B test-compile exec:java -Dexec.mainClass=com.seldavan.start.Start -Dexec.classpathScope=test}.
 */
public class Start {
    public static void main(String[] args) {
        // A value already given with -D on the command line is kept; the default applies only when
        // none was set.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Running through JUnitCore lets the Robolectric runner set up its Android environment
        // before session() runs.
        Result result = new JUnitCore().run(Session.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.out.flush();
        // The exit status is 0 only when the session passed, so scripts can tell a failed run from
        // a good one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Calls the stand-in's public method of that name, as its operator or the web page would ("server publish TABLE
     * key=value ...", "server answering false"); words in double quotes stay one argument. Returns its answer.
     */
    static String operate(StubServer server, String call) {
        List<String> w = new ArrayList<>();
        // Quoted words keep their spaces, so `publish T "a b" k=v` becomes the four words publish,
        // T, a b and k=v.
        for (Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(call); m.find(); ) w.add(m.group(1) != null ? m.group(1) : m.group(2));
        for (Method m : StubServer.class.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            // A non-varargs method is tried only when its parameter count equals the number of
            // words after the name.
            if (!m.getName().equals(w.get(0)) || !m.isVarArgs() && types.length != w.size() - 1) continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // When there are fewer words than parameters, the missing ones become empty
                // strings.
                String a = i + 1 < w.size() ? w.get(i + 1) : "";
                // A String[] parameter takes all the remaining words, while int, long and boolean
                // parameters are parsed from one word each. Boolean.valueOf gives true only for
                // "true", ignoring case.
                args[i] = types[i] == String[].class ? w.subList(i + 1, w.size()).toArray(new String[0]) : types[i] == int.class ? Integer.valueOf(a)
                        : types[i] == long.class ? Long.valueOf(a) : types[i] == boolean.class ? Boolean.valueOf(a) : a;
            }
            try {
                return String.valueOf(m.invoke(server, args));
            } catch (ReflectiveOperationException | RuntimeException e) {
                // For InvocationTargetException the cause is the method's own exception, so its
                // message is what gets reported.
                return "error: " + (e.getCause() != null ? e.getCause() : e);
            }
        }
        // Reached when no public method matches both the name and the number of arguments.
        return "no such call: " + call;
    }

    /** The one session, run by Robolectric's runner (SDK 35, native graphics for screenshots). */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void session() throws Exception {
            StubServer server = StubServer.start();
            // This is set before launch so the app reads the stub server's address when it starts.
            System.setProperty("seldavan.server", server.getBaseUrl());
            // With no console, input is piped, so each command is echoed to keep the transcript
            // readable.
            boolean echo = System.console() == null;
            try {
                Driver driver = new Driver(System.out);
                driver.run("launch");
                String sms = "", answer = "";
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    // Substitution happens before dispatch, so `type ID $sms` types the last code
                    // that was received.
                    line = line.replace("$sms", sms).replace("$server", answer);
                    if (echo) System.out.println("> " + line);
                    if (line.startsWith("sms ")) {
                        String mobile = line.substring(4).trim();
                        sms = String.valueOf(server.smsCode(mobile));
                        System.out.println("  sms code for " + mobile + ": " + sms);
                    } else if (line.startsWith("server ")) {
                        answer = operate(server, line.substring(7));
                        System.out.println("  server: " + answer);
                    } else {
                        driver.run(line);
                    }
                    System.out.flush();
                }
            } finally {
                // The server is stopped even when a command throws.
                server.stop();
            }
        }
    }
}
