/*
 * Keeps rows in the order they were added, with each add taking the same time however long the
 * list is: add links a new node after tail, and iteration follows the next links from head. A read
 * by index walks from head, so get(i) takes i steps. Only add(String[]) is overridden, so
 * AbstractList's set, remove and positional add throw UnsupportedOperationException, and so does
 * the iterator's remove.
 */
package ar.com.rr.xsb.common.loader;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Singly linked list of rows: add appends at the tail and iterator walks from the head */
public class FastUniList extends AbstractList<String[]> {

	/** One row and the next node */
	private static class Node {
		private String[] value;
		private Node next;
	}

	/**
	 * Both head and tail are null while the list is empty; after the first add they point to the
	 * same node.
	 */
	private Node head;
	private Node tail;
	private int size;

	@Override
	public boolean add(String[] value) {
		Node node = new Node();
		node.value = value;
		// A null tail means the list is empty, so the first node becomes the head as well.
		if (tail == null) {
			head = node;
		} else {
			tail.next = node;
		}
		tail = node;
		size++;
		return true;
	}

	@Override
	public Iterator<String[]> iterator() {
		return new Iterator<String[]>() {
			// Starts at the head as it is when iterator() is called; rows added later still appear
			// if the walk has not yet gone past the old tail.
			private Node node = head;

			@Override
			public boolean hasNext() {
				return node != null;
			}

			@Override
			public String[] next() {
				if (node == null) {
					throw new NoSuchElementException();
				}
				String[] value = node.value;
				node = node.next;
				return value;
			}
		};
	}

	@Override
	public String[] get(int index) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
		}
		Node node = head;
		// Follows index links from the head, so get(2) moves along next twice; the bounds check
		// above means node is never null here.
		for (int i = 0; i < index; i++) {
			node = node.next;
		}
		return node.value;
	}

	@Override
	public int size() {
		return size;
	}
}
