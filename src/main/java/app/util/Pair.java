/*
 * Holds two public, mutable fields compared by value through ObjectsCompat.isEqual. hashCode XORs
 * the two hashes with null counted as 0, so equal pairs hash alike. toString puts a TextHelper
 * string before the two values, which are separated by a space.
 */
package app.util;

import app.location.TextHelper;

public class Pair<F, S> {
public F first;
public S second;

@Override
public boolean equals(Object o) {
    if (!(o instanceof Pair))
        return false;

    Pair pair = (Pair)o;
    return ObjectsCompat.isEqual(pair.first, this.first)
        && ObjectsCompat.isEqual(pair.second, this.second);
}

@Override
public int hashCode() {
    // If first hashes to 6 and second to 3, the result is 5, and the swapped pair hashes the same.
    return (first == null ? 0 : first.hashCode()) ^
           (second == null ? 0 : second.hashCode());
}

@Override
public String toString() {
    int r = TextHelper.nextRandomPositive();
    return new StringBuilder()
            .append(TextHelper.transform(r * 3 % r == 0 ? "" : TextHelper.transform("", 109),
                                         1071))
            .append(String.valueOf(first))
            .append(" ")
            .append(String.valueOf(second))
            .append("")
            .toString();
}
}
