/*
 * Tests reader.Worker on several paths: config files in a temporary folder, rejection of a null
 * stream or consumer, splitting input into BUFFER_SIZE chunks, and the RC codes for bad configs,
 * consumer failures and read failures. The read helper sets the config, the stream and a recording
 * consumer, then runs execute, so each chunk handed to the consumer lands in chunks.
 */
package reader;

import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.spbstu.pipeline.RC;

public class WorkerTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Logger log = Logger.getLogger("test");
    /**
     * JUnit 4 builds a new test instance for each test method, so worker and chunks start fresh in
     * every test.
     */
    private final Worker worker = new Worker(log);
    private final List<String> chunks = new ArrayList<>();

    private String file(String text) throws IOException
    {
        // Each call creates a new uniquely named file under the per-test folder, which the rule
        // deletes afterward, and returns the file's path.
        return Files.writeString(folder.newFile().toPath(), text).toString();
    }

    private RC read(FileInputStream stream, RC answer) throws IOException
    {
        // With a four-byte buffer, ten input bytes arrive as chunks of 4, 4 and 2.
        worker.setConfig(file("BUFFER_SIZE = 4"));
        worker.setInputStream(stream);
        worker.setConsumer(data ->
        {
            chunks.add(new String(data));
            // Returning answer lets a test make the consumer fail.
            return answer;
        });
        // The data comes from the stream, so the argument to execute is null.
        return worker.execute(null);
    }

    @Test
    public void configuresFromFile() throws IOException
    {
        assertEquals(RC.CODE_SUCCESS, worker.setConfig(file("BUFFER_SIZE = 4")));
    }

    @Test
    public void nullStreamOrConsumerIsInvalid()
    {
        assertEquals(RC.CODE_INVALID_ARGUMENT, worker.setInputStream(null));
        assertEquals(RC.CODE_INVALID_ARGUMENT, new Worker(log).setConsumer(null));
    }

    @Test
    public void readsInChunksOfBufferSize() throws IOException
    {
        assertEquals(RC.CODE_SUCCESS, read(new FileInputStream(file("0123456789")), RC.CODE_SUCCESS));
        assertEquals(List.of("0123", "4567", "89"), chunks);
    }

    @Test
    public void badConfigIsRefused() throws IOException
    {
        // Both configs expect a grammar error: one has no spaces around "=", and the other uses a
        // key other than BUFFER_SIZE.
        for (String cfg : new String[] {"BUFFER_SIZE=4", "SIZE = 4"})
            assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, worker.setConfig(file(cfg)));
        // A missing config file is reported as a grammar error, not as a read error.
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, worker.setConfig(folder.getRoot() + "/none.cfg"));
        assertEquals(RC.CODE_CONFIG_SEMANTIC_ERROR, worker.setConfig(file("BUFFER_SIZE = four")));
    }

    @Test
    public void failuresStopReading() throws IOException
    {
        assertEquals(RC.CODE_INVALID_ARGUMENT, read(new FileInputStream(file("0123456789")), RC.CODE_INVALID_ARGUMENT));
        // Only the first chunk is delivered, because the consumer's failure code stops reading and
        // comes back unchanged.
        assertEquals(List.of("0123"), chunks);
        FileInputStream closed = new FileInputStream(file("0123"));
        // Reading from a closed FileInputStream throws IOException, which execute reports as
        // CODE_FAILED_TO_READ.
        closed.close();
        assertEquals(RC.CODE_FAILED_TO_READ, read(closed, RC.CODE_SUCCESS));
    }
}
