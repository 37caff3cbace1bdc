/*
 * Marks BUFFER_SIZE as the only integer-valued config key and declares that no key holds a string
 * list.
 */
package reader;

import config_and_grammar.BaseConfig;

public class Config extends BaseConfig{
    @Override
    protected  boolean isIntSemantic(String key)
    {
        return Grammar.GRAMMAR.BUFFER_SIZE.getName().equals(key);
    }

    @Override
    protected boolean isStrListSemantic(String key)
    {
        return false;
    }
}
