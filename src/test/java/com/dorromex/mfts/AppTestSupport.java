package com.dorromex.mfts;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.dorromex.mfts.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stub.app.AppServer;

/**
 * Shared set-up for the app's tests: a fresh app-server replacement per test, the JVM's HTTP proxy
 * pointed at it (so the debug build's test URL reaches it) and the debuggable flag the debug build has.
 */
public abstract class AppTestSupport {

    /**
     * Replaced in startServer before every test, so no test sees another test's recorded requests.
     */
    protected AppServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // a fresh event bus, as in a fresh app process: screens of earlier tests are never destroyed
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // The field is not public. Clearing it makes the next EventBus.getDefault() build a new
        // bus.
        bus.setAccessible(true);
        bus.set(null, null);
        server = AppServer.start();
        server.routeHttpThroughMe();
        app = RuntimeEnvironment.getApplication();
        // Set on the application info of this test's Application. The debug-only behaviour needs
        // the flag there.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void stopServer() {
        ScreenHelp.idle();   // ButterKnife re-enables clicks there, for later tests
        server.stop();
    }

    /** Stores a session for the seeded driver, as a finished login would. */
    protected void loggedIn() {
        SPUtils.put(app, "token", server.login("13800000000"));
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected void waitUntil(Condition condition) {
        // The condition is checked before the deadline is, so a slow first pass still gets one
        // check.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ScreenHelp.idle();
            try {
                if (condition.holds()) {
                    return;
                }
            } catch (RuntimeException ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                // Sleeping lets worker threads post their replies, which the next idle() runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Ends the test instead of looping on after an interrupt.
                throw new AssertionError(e);
            }
        }
    }

    protected interface Condition {
        boolean holds();
    }
}
