/*
 * Holds the allowed keys and the delimiter that Parser checks config lines against.
 */
package config_and_grammar;

public class BaseGrammar
{
    final String[] tokens;
    final String delimiter;

    public BaseGrammar(String[] tokens, String delimiter)
    {
        this.tokens = tokens;
        this.delimiter = delimiter;
    }
}
