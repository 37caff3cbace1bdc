// Stand-in for the pipeline program that hosts the reader: it links a reader.Worker to a consumer
// that prints each chunk, runs it and prints the RC. Arguments: the config file, the input file.
import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Logger;

import reader.Worker;
import ru.spbstu.pipeline.RC;

public class Main
{
    public static void main(String[] args) throws IOException
    {
        Worker worker = new Worker(Logger.getLogger("reader"));
        RC code = worker.setConfig(args[0]);
        if (code == RC.CODE_SUCCESS)
            code = worker.setInputStream(new FileInputStream(args[1]));
        if (code == RC.CODE_SUCCESS)
            code = worker.setConsumer(data ->
            {
                System.out.println(new String(data));
                return RC.CODE_SUCCESS;
            });
        if (code == RC.CODE_SUCCESS)
            code = worker.setProducer(null);
        if (code == RC.CODE_SUCCESS)
            code = worker.execute(null);
        System.out.println(code.name());
    }
}
