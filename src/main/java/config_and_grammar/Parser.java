/*
 * Reads a config file line by line into a key-to-value map, checking each line against a
 * BaseGrammar.
 */
package config_and_grammar;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Parser
{
    // Lines read "KEY<delimiter>value"; null when the file can't be read or a line breaks the grammar.
    public static Map<String, String> parse(String cfg, BaseGrammar grammar)
    {
        Map<String, String> dict = new HashMap<>();
        try
        {
            for (String line : Files.readAllLines(Paths.get(cfg)))
            {
                // Only the first occurrence of the delimiter splits the line, so with " = " the
                // line "A = b = c" gives key "A" and value "b = c".
                int index = line.indexOf(grammar.delimiter);
                // An empty line has no delimiter, so it fails the whole parse.
                if (index < 0 || !Arrays.asList(grammar.tokens).contains(line.substring(0, index)))
                    return null;
                // If a key repeats, its last value wins.
                dict.put(line.substring(0, index), line.substring(index + grammar.delimiter.length()));
            }
        }
        catch (IOException exception)
        {
            return null;
        }
        return dict;
    }
}
