package com.seldavan.start;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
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
 *   tap ID | type ID TEXT | row ID N | hold ID N | page ID N | back | wait | print | shot FILE.png | sms MOBILE | # comment
 * </pre>
 * After {@code sms MOBILE}, {@code $sms} in a later line stands for the code the stand-in sent.
 * Run it with {@code mvn -q -B test-compile exec:java -Dexec.mainClass=com.seldavan.start.Start -Dexec.classpathScope=test}.
 */
public class Start {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Session.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The one session, run by Robolectric's runner (SDK 35, native graphics for screenshots). */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void session() throws Exception {
            StubServer server = StubServer.start();
            System.setProperty("seldavan.server", server.getBaseUrl());
            boolean echo = System.console() == null;
            try {
                Driver driver = new Driver(System.out);
                driver.run("launch");
                String sms = "";
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    line = line.replace("$sms", sms);
                    if (echo) System.out.println("> " + line);
                    if (line.startsWith("sms ")) {
                        String mobile = line.substring(4).trim();
                        sms = String.valueOf(server.smsCode(mobile));
                        System.out.println("  sms code for " + mobile + ": " + sms);
                    } else {
                        driver.run(line);
                    }
                    System.out.flush();
                }
            } finally {
                server.stop();
            }
        }
    }
}
