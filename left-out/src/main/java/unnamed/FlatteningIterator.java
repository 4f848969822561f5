/*
 * Depth-first, pre-order walk over a tree of iterators. Each element returned by next is passed to
 * the transform; if that yields a non-empty iterator, the current one is pushed on the stack and
 * the child becomes current. When the child is null or empty, next pops parents until one still
 * has elements or the stack runs out, so hasNext only needs to check the current iterator. The
 * walk is read-only, and remove always throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatteningIterator implements Iterator, ReadOnlyMarker {
    public Iterator current;
    public final Transform kind;
    public final ArrayList stack;

    public FlatteningIterator(SourceIterator source, ChildIteratorFunction kind) {
        this.current = source;
        this.kind = kind;
        this.stack = new ArrayList<>();
    }

    @Override
    public final boolean hasNext() {
        return current.hasNext();
    }

    @Override
    public final Object next() {
        Object next = current.next();
        Iterator iterator = (Iterator) kind.invoke(next);
        if (iterator == null || !iterator.hasNext()) {
            // climb back to the nearest parent that still has elements
            while (!current.hasNext() && !stack.isEmpty()) {
                current = (Iterator) CollectionUtils.last(stack);
                if (!stack.isEmpty()) {
                    stack.remove(stack.size() - 1);
                } else {
                    throw new NoSuchElementException("List is empty.");
                }
            }
        } else {
            stack.add(current);
            current = iterator;
        }
        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
