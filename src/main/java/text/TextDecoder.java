/*
 * Adds nothing to strings.StringTable, so its static methods are reachable under this name.
 */
package text;

import strings.StringTable;

public class TextDecoder extends StringTable {
}
