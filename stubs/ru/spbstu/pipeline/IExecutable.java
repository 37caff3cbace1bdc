// Stand-in for the pipeline library's IExecutable, which no registry serves.
package ru.spbstu.pipeline;

public interface IExecutable
{
    RC execute(byte[] data);
}
