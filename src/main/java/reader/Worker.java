/*
 * Reads a file stream in chunks of a configured size and passes each chunk to a consumer stage.
 * setConfig must succeed before execute because buffer_size is assigned only there; the stream and
 * consumer must also be set.
 */
package reader;

import config_and_grammar.Parser;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.spbstu.pipeline.IExecutable;
import ru.spbstu.pipeline.IReader;
import ru.spbstu.pipeline.RC;

public class Worker implements IReader
{
    /**
     * Status shared by all methods; setInputStream and setConsumer return it, so a failure
     * recorded earlier is returned again until setConfig or execute overwrites it.
     */
    private RC code;
    private Integer buffer_size;
    private FileInputStream stream;
    private final Grammar grammar;
    private final Logger log;
    private IExecutable consumer;
    private IExecutable producer;

    public Worker(Logger log)
    {
        grammar = new Grammar();
        this.code = RC.CODE_SUCCESS;
        this.log = log;
    }

    public RC setInputStream(FileInputStream fin)
    {
        if (fin == null)
        {
            code = RC.CODE_INVALID_ARGUMENT;
            log.log(Level.SEVERE, code.name());
        }
        stream = fin;
        return code;
    }

    public RC setConfig(String cfg)
    {
        Map<String, String> dict;
        Config config;

        // A null map is treated as text that does not fit the grammar.
        dict = Parser.parse(cfg, grammar);

        if (dict == null)
        {
            code = RC.CODE_CONFIG_GRAMMAR_ERROR;
            log.log(Level.SEVERE, code.name());
            return code;
        }

        config = new Config();

        code = config.set_params(dict);
        if (code != RC.CODE_SUCCESS)
            return code;

        // The cast relies on Config having parsed this key as an integer.
        buffer_size = (int) config.get(Grammar.GRAMMAR.BUFFER_SIZE.getName());

        return code;
    }

    public RC setConsumer(IExecutable c)
    {
        if (c == null)
            code = RC.CODE_INVALID_ARGUMENT;
        consumer = c;
        return code;
    }
    public RC setProducer(IExecutable p)
    {
        // The producer argument is ignored and success is always returned.
        return RC.CODE_SUCCESS;
    }

    public RC execute(byte[] data)
    {
        int byte_counter;
        byte[] buffer;
        // Reused for every read; at most buffer_size bytes are filled.
        byte[] tmp = new byte[buffer_size + 1];
        try
        {
            // Read the stream in chunks of buffer_size and hand each chunk to the consumer
            while ((byte_counter = stream.read(tmp, 0, buffer_size)) != -1)
            {
                // Copies exactly the bytes read, so a buffer_size of 4 on a 10-byte file yields
                // chunks of 4, 4 and 2.
                buffer = new byte[byte_counter];
                System.arraycopy(tmp, 0, buffer, 0, byte_counter);
                log.log(Level.INFO, code.name());
                code = consumer.execute(buffer);

                // The first consumer failure stops reading and is returned.
                if (code != RC.CODE_SUCCESS)
                {
                    log.log(Level.SEVERE, code.name());
                    return code;
                }
            }
        }
        catch (IOException exception)
        {
            code = RC.CODE_FAILED_TO_READ;
        }
        return code;
    }
}
