/*
 * Defines the reader's config grammar as the single token BUFFER_SIZE, with keys and values
 * separated by " = ", and hands both to the base grammar.
 */
package reader;

import config_and_grammar.BaseGrammar;

public class Grammar extends BaseGrammar
{
    public enum GRAMMAR
    {
        BUFFER_SIZE("BUFFER_SIZE");

        private final String name;

        GRAMMAR(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }
    }

    final static String[] tokens = {
            GRAMMAR.BUFFER_SIZE.getName()
    };

    final static String delimiter = " = ";

    public Grammar() {
        super(tokens, delimiter);
    }
}
