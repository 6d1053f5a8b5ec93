/*
 * Redirects System.out so that every println(String) from the workers is recorded in order, along
 * with the thread that printed it. Fresh T1 and T2 are started before each test, killed after it,
 * and the real stream is then restored. The tests judge behaviour by sleeping and counting
 * captured lines, so the results depend on wall-clock timing.
 */
import static org.junit.Assert.*;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.*;
import org.junit.*;
import org.junit.rules.Timeout;

public class WorkerTest {

    @Rule
    public Timeout timeout = Timeout.seconds(20);

    private final PrintStream out = System.out;
    /**
     * Vector and Hashtable are synchronized because worker threads add entries while the test
     * thread reads and clears them.
     */
    private final List<String> lines = new Vector<>();
    /**
     * Keeps the last thread that printed each distinct line, so a worker's thread can be found
     * from its output.
     */
    private final Map<String, Thread> printers = new Hashtable<>();
    private T1 t1;
    private T2 t2;

    @Before
    public void startWorkers() {
        System.setOut(new PrintStream(OutputStream.nullOutputStream()) {
            public void println(String line) {
                lines.add(line);
                printers.put(line, Thread.currentThread());
            }
        });
        t1 = new T1();
        t2 = new T2();
    }

    @After
    public void killWorkers() {
        t1.kill();
        t2.kill();
        System.setOut(out);
    }

    @Test
    public void workersPrintAboutOnceASecond() throws Exception {
        Thread.sleep(3500);
        for (String line : new String[] { "Thread 1", "Thread 2" }) {
            int n = Collections.frequency(lines, line);
            // One line a second over 3.5 s should give about 3, and the range 2 to 5 allows for
            // scheduling jitter.
            assertTrue(line + " printed " + n + " times in 3.5 s", n >= 2 && n <= 5);
        }
    }

    @Test
    public void deactivatePausesAndActivateResumes() throws Exception {
        t1.deactivate();
        t2.deactivate();
        // This sleep lets any print already under way finish before clearing, so only output after
        // the pause is counted.
        Thread.sleep(1500);
        lines.clear();
        Thread.sleep(2500);
        assertEquals(List.of(), lines);
        t1.activate();
        t2.activate();
        Thread.sleep(2500);
        assertTrue("lines after activate: " + lines, lines.contains("Thread 1") && lines.contains("Thread 2"));
    }

    @Test
    public void killEndsTheThreadPausedOrActive() throws Exception {
        Thread.sleep(500);
        t1.deactivate();
        t2.deactivate();
        Thread.sleep(1500);
        assertKillEndsThreads("paused");
        t1 = new T1();
        t2 = new T2();
        Thread.sleep(500);
        assertKillEndsThreads("active");
    }

    private void assertKillEndsThreads(String state) throws InterruptedException {
        // t1 is joined directly, while the second worker's thread is taken from the one recorded
        // printing "Thread 2".
        Thread[] workers = { t1, printers.get("Thread 2") };
        t1.kill();
        t2.kill();
        for (Thread worker : workers) {
            worker.join(1500);
            assertFalse(worker + " runs after kill while " + state, worker.isAlive());
        }
    }
}
