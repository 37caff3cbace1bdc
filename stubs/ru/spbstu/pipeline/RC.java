// Stand-in for the pipeline library's RC, which no registry serves: only the codes that are used.
package ru.spbstu.pipeline;

public enum RC
{
    CODE_SUCCESS,
    CODE_INVALID_ARGUMENT,
    CODE_FAILED_TO_READ,
    CODE_CONFIG_GRAMMAR_ERROR,
    CODE_CONFIG_SEMANTIC_ERROR
}
