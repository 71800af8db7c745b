package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A task cancelled while queued does not run when the queue is drained. */
public class PriorityTaskQueueTest {

    @Test
    public void aCancelledTaskDoesNotRun() {
        List<String> ran = new ArrayList<>();
        PriorityTaskQueue queue = new PriorityTaskQueue();
        Runnable first = () -> ran.add("first");
        queue.post(first);
        queue.post(() -> ran.add("second"));

        assertTrue(queue.cancel(first));
        queue.runAll();
        assertEquals(List.of("second"), ran);
    }
}
