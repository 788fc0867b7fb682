/*
 * Holds up to a fixed number of elements in an array and returns the most recently added one first
 * (last in, first out). add rejects an element already present by reference with an exception.
 * When full, add returns false instead. remove returns null when empty.
 */
package app.util;

import strings.StringTable;

public class FixedCapacityQueue<T> implements ObjectQueue<T> {
/**
 * Slots 0 to size-1 hold elements, and slots from size upward are null.
 */
private final Object[] elements;
private int size;

public FixedCapacityQueue(int capacity) {
    // A capacity of zero or less is rejected, so the array always has room for at least one
    // element.
    if (capacity <= 0) {
        int r;
        throw new IllegalArgumentException(StringTable.select(64, 
                                                              (r = StringTable.nextValue()) * 2 % r == 0 ? 
                                                              "" : StringTable.select(38, "")));
    }

    this.elements = new Object[capacity];
}

@Override
public boolean add(T element) {
    if (contains(element)) {
        int r;
        throw new IllegalStateException(StringTable.select(-37, 
                                                           (r = StringTable.nextValue()) * 5 % r == 0 ? "" : StringTable.select(121, "")));
    }

    // A full container signals with false, unlike a duplicate, which throws.
    if (size < elements.length) {
        elements[size] = element;
        size++;
        return true;
    }

    return false;
}

@Override
public T remove() {
    try {
        if (size > 0) {
            T element = (T)elements[size - 1];
            // Clearing the slot drops the container's reference so the removed element can be
            // collected.
            elements[size - 1] = null;
            size--;
            return element;
        }
    }
    catch (IterationException e) { }
    // An empty container returns null, which cannot be told apart from a stored null element.
    return null;
}

private boolean contains(T element) {
    try {
        for (int i = 0; i < size; i++) {
            // Identity comparison means distinct but equal objects are both accepted.
            if (elements[i] == element)
                return true;
        }

        return false;
    }
    catch (IterationException e) {
        return false;
    }
}
}
