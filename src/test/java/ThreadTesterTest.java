/*
 * Launches ThreadTester in a separate JVM with the same classpath, waits up to 25 seconds for it
 * to exit, then reads all of its stdout. It checks that the four announcements appear in order and
 * that each worker prints only between its own start and kill announcements.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ThreadTesterTest {

    @Test
    public void programAnnouncesRunsAndKillsBothWorkersThenEnds() throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "ThreadTester").start();
        if (!p.waitFor(25, TimeUnit.SECONDS)) {
            p.destroy();
            fail("the program did not end by itself");
        }
        String[] says = { "Creating and starting thread 1", "Creating and starting thread 2",
                "Killing thread 1", "Killing thread 2" };
        // lines of each worker before its creation, while it lives, after its kill
        int[][] n = new int[2][3];
        // stage counts the announcements matched so far, and a line advances it only when it
        // equals the next expected one.
        int stage = 0;
        for (String line : new String(p.getInputStream().readAllBytes()).split("\n")) {
            if (stage < 4 && line.equals(says[stage])) {
                stage++;
            } else if (line.startsWith("Thread ")) {
                int w = line.charAt(7) - '1';
                // "Thread 2" seen at stage 3 gives w = 1; 3 <= 1 is false and 3 <= 3 is true, so
                // it counts in bucket 1 (alive).
                n[w][stage <= w ? 0 : stage <= w + 2 ? 1 : 2]++;
            }
        }
        assertEquals("announcements in order", 4, stage);
        for (int[] c : n) {
            // Each worker must print at least five lines while alive, and at most one stray line
            // is tolerated after its kill.
            assertTrue(Arrays.toString(c), c[0] == 0 && c[1] >= 5 && c[2] <= 1);
        }
    }
}
