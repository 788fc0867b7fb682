/*
 * Only the two operations are declared; capacity and locking are left to implementations.
 */
package app.util;

/** A pool of objects: add returns one to it, remove takes one out (null when empty). */
public interface ObjectQueue<T> {
    boolean add(T element);

    T remove();
}
