/*
 * Adds nothing to StringTable, so all of its static methods are reachable under this name too.
 */
package strings;

public class StringDecoder extends StringTable {
}
