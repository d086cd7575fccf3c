/*
 * Walks a NodeList from the node after its sentinel header until it reaches the header again,
 * yielding nodes or their values depending on mode. The list's modCount is recorded at creation
 * and compared before each step, so a change made elsewhere is reported through
 * Errors.concurrentModification. remove deletes the last returned node through the list and takes
 * the new count, so this iterator's own removals stay valid.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator implements Iterator {
    public final int mode;
    public final NodeList list;
    public ListNode next;
    public ListNode lastReturned;
    public int expectedModCount;

    public NodeIterator(NodeList list, int mode) {
        this.mode = mode;
        this.list = list;
        this.next = list.header.next;
        this.lastReturned = null;
        this.expectedModCount = list.modCount;
    }

    public final Object nextElement() {
        return nextNode();
    }

    public final ListNode nextNode() {
        ListNode listNode = this.next;
        NodeList nodeList = this.list;
        // Being back at the header means the walk is done, so a further call is reported as no
        // such element.
        if (listNode != nodeList.header) {
            if (nodeList.modCount == this.expectedModCount) {
                this.next = listNode.next;
                this.lastReturned = listNode;
                return listNode;
            }
            Errors.concurrentModification();
            return null;
        }
        ErrorReporter.noSuchElement();
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.list.header;
    }

    @Override
    public Object next() {
        // mode 1 yields each node's value, any other mode the node itself
        switch (this.mode) {
            case 1:
                return nextNode().value;
            default:
                return nextElement();
        }
    }

    @Override
    public final void remove() {
        // lastReturned is null before the first next and after a remove, so remove works at most
        // once per next.
        ListNode listNode = this.lastReturned;
        if (listNode != null) {
            NodeList nodeList = this.list;
            nodeList.removeNode(listNode, true);
            this.lastReturned = null;
            // Taking the list's new modCount stops this iterator's own removal from tripping the
            // check in nextNode.
            this.expectedModCount = nodeList.modCount;
            return;
        }
        ErrorReporter.illegalState();
    }
}
