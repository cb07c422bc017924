/*
 * Keeps an insertion-ordered list of values with a movable cursor, used to step forward and back
 * through items. Each value is wrapped in a Node that carries both links and an id. The LinkedList
 * holds the nodes for ordering, indexing and search, while the prev/next links drive cursor moves.
 * add appends, the peek methods read around the cursor, point and point2* move it, and delPoint
 * removes the cursor's node and moves the cursor to a neighbour.
 */
package com.elraro.pictureplayer.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DoubleLinkedList<T> {
	
	private class Node {
		private Node next;
		private Node prev;
		private T value;
		/**
		 * Set once at insertion to the list size at that moment, so the first node gets 0 and
		 * later ones 1, 2 and so on; point(int) searches by it.
		 */
		private int id;
		
		public Node(T value) {
			this.value = value;
		}
	}
	
	private LinkedList<Node> mList;
	/**
	 * Cursor; null until a peek or point call sets it, and null again after the last remaining
	 * node is deleted.
	 */
	private Node mPointNode;
	
	public DoubleLinkedList() {
		mList = new LinkedList<Node>();
	}
	
	public boolean delPoint() {
		if(mPointNode != null && !mList.isEmpty()) {
			// Node does not override equals, so this removes by identity.
			mList.remove(mPointNode);
			Node prev = mPointNode.prev;
			Node next = mPointNode.next;
			if(prev != null && next != null) {
				prev.next = next;
				next.prev = prev;
				// The cursor still references the removed node, whose own links are untouched, so
				// point2Next moves it to the former successor.
				this.point2Next();
			} else if (prev != null && next == null) {
				prev.next = next;
				// At the tail there is no successor, so the cursor falls back to the predecessor
				// instead.
				this.point2Prev();
			} else if(prev == null && next != null) {
				next.prev = prev;
				this.point2Next();
			} else if(prev == null && next == null) {
				mPointNode = null;
			}
			return true;
		} else {
			return false;
		}
	}
	
	public void add(T value) {
		if(mList.isEmpty()) {
			this.addFirst(value);
		} else {
			this.addLast(value);
		}
	}
	
	private void addFirst(T value) {
		Node first = new Node(value);
		first.id = 0;
		mList.add(first);
	}
	
	public void addLast(T value) {
		Node tail = mList.peekLast();
		Node last = new Node(value);
		last.id = this.size();
		last.prev = tail;
		tail.next = last;
		mList.add(last);
	}
	
	public T peek() {
		if(mPointNode == null && this.size() > 0) {
			mPointNode = mList.getFirst();
			return mPointNode.value;
		} else {
			return (mPointNode != null ? mPointNode.value : null);
		}
	}
	
	public T peekNext() {
		// With no cursor yet, this places it on the head and returns the head value, not the one
		// after it; peekPrev behaves the same way.
		if(mPointNode == null && this.size() > 0) {
			mPointNode = mList.getFirst();
			return mPointNode.value;
		} else {
			return ((mPointNode != null && mPointNode.next != null) ? mPointNode.next.value : null);
		}
	}
	
	public T peekPrev() {
		if(mPointNode == null && this.size() > 0) {
			mPointNode = mList.getFirst();
			return mPointNode.value;
		} else {
			return ((mPointNode != null && mPointNode.prev != null) ? mPointNode.prev.value : null);
		}
	}
	
	public int getPointPosition() {
		// Linear search by identity; -1 means no cursor has been set.
		return (mPointNode != null ? mList.indexOf(mPointNode) : -1);
	}
	
	public int size() {
		return mList.size();
	}
	
	public boolean hasNext() {
		return (mPointNode != null && mPointNode.next != null);
	}
	
	public boolean hasPrev() {
		return (mPointNode != null && mPointNode.prev != null);
	}
	
	public void point(int id) {
		if(mList != null) {
			Iterator<Node> it = mList.iterator();
			while(it.hasNext()) {
				Node node = it.next();
				if(node.id == id) {
					mPointNode = node;
					break;
				}
			}
		}
	}

	public void point(T value) {
		if(mList != null) {
			Iterator<Node> it = mList.iterator();
			while(it.hasNext()) {
				Node node = it.next();
				if(node.value.equals(value)) {
					mPointNode = node;
					break;
				}
			}
		}
	}
	
	public T point2Head() {
		if(mList != null && mList.size() > 0) {
			mPointNode = mList.getFirst();
			return mPointNode.value;
		}
		return null;
	}
	
	public T point2Next() {
		if(hasNext()) {
			mPointNode = mPointNode.next;
			return mPointNode.value;
		}
		return null;
	}

	public T point2Prev() {
		if(hasPrev()) {
			mPointNode = mPointNode.prev;
			return mPointNode.value;
		}
		return null;
	}
	
	public List<T> getList() {
		List<T> retlist = new ArrayList<T>();
		Iterator<Node> it = mList.iterator();
		while(it.hasNext()) {
			Node node = it.next();
			retlist.add(node.value);
		}
		return retlist;
	}
}
