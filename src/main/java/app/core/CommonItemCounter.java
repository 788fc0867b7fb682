/*
 * Counts how many names from a list also occur in an array of names.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public class CommonItemCounter {

    // How many of the expected names are among the present ones
    public static int countCommonItems(List<String> expected, String[] present) {
        List<String> presentList = Arrays.asList(present);
        int count = 0;
        for (String name : expected) {
            // Each entry in expected is tested separately, so duplicates count twice. For example,
            // expected [a, a] against present [a] gives 2.
            if (presentList.contains(name)) {
                count++;
            }
        }
        return count;
    }
}
