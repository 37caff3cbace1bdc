// Stand-in for the pipeline library's IReader, which no registry serves.
package ru.spbstu.pipeline;

import java.io.FileInputStream;

public interface IReader extends IExecutable
{
    RC setInputStream(FileInputStream fin);

    RC setConfig(String cfg);

    RC setConsumer(IExecutable c);

    RC setProducer(IExecutable p);
}
