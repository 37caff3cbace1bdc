/*
 * Turns a map of config strings into typed values. set_params asks the subclass how each key is
 * read: as an integer, as a comma-separated list of strings, or as a plain string. get returns the
 * stored Object, which the caller must cast.
 */
package config_and_grammar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ru.spbstu.pipeline.RC;

public abstract class BaseConfig
{
    private final Map<String, Object> params = new HashMap<>();

    protected abstract boolean isIntSemantic(String key);

    protected abstract boolean isStrListSemantic(String key);

    public RC set_params(Map<String, String> dict)
    {
        for (Map.Entry<String, String> entry : dict.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            // If a subclass marks a key as both integer and list, it is read as an integer.
            if (isIntSemantic(key))
            {
                try
                {
                    params.put(key, Integer.parseInt(value));
                }
                catch (NumberFormatException exception)
                {
                    // Stops at the first bad integer. Entries already put in this call stay in
                    // params, and the map's iteration order decides which ones those are.
                    return RC.CODE_CONFIG_SEMANTIC_ERROR;
                }
            }
            else if (isStrListSemantic(key))
                params.put(key, Arrays.asList(value.split(",")));
            else
                params.put(key, value);
        }
        return RC.CODE_SUCCESS;
    }

    public Object get(String key)
    {
        // Returns null for a key that was never set.
        return params.get(key);
    }
}
