/*
 * Walks an ElementList by position, checking for modification on each step and returning a new
 * Element bound to the list and index; calling past the end goes to TypeLog.fail.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator extends IteratorBase implements Iterator, SyntaxNode {

    public ElementIterator(ElementList elementList) {
        super(elementList);
    }

    @Override
    public final Object next() {
        checkModification();
        int i = this.index;
        ElementList list = (ElementList) this.list;
        if (i < list.size) {
            int currentIndex = this.index;
            this.index = currentIndex + 1;
            // current keeps the index just returned, while index already points one past it.
            this.current = currentIndex;
            Element element = new Element(list, currentIndex);
            this.advance();
            return element;
        }
        TypeLog.fail();
        return null;
    }

}
