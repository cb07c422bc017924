package com.elraro.pictureplayer.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * List with a movable pointer. Nodes are kept both in a LinkedList, which gives order and index,
 * and chained by their own prev and next links, which the pointer walks.
 */
public class DoubleLinkedList<T> {
	
	private class Note {
		private Note next;
		private Note prev;
		private T value;
		/**
		 * Set to the list size at insertion, so without deletions it equals the index. Ids are not
		 * renumbered when a node is deleted.
		 */
		private int id;
		
		public Note(T value) {
			this.value = value;
		}
	}
	
	private LinkedList<Note> mList;
	private Note mPointNote;
	
	public DoubleLinkedList() {
		mList = new LinkedList<Note>();
	}
	
	/**
	 * Unlinks the pointed node. The pointer then moves to the next node, else to the previous one,
	 * else becomes null. Returns false only when there is no pointer or the list is empty.
	 */
	public boolean delPoint() {
		if(mPointNote != null && !mList.isEmpty()) {
			// Note does not override equals, so this removes by identity.
			mList.remove(mPointNote);
			Note prev = mPointNote.prev;
			Note next = mPointNote.next;
			if(prev != null && next != null) {
				prev.next = next;
				next.prev = prev;
				this.point2Next();
			} else if (prev != null && next == null) {
				prev.next = next;
				this.point2Prev();
			} else if(prev == null && next != null) {
				next.prev = prev;
				this.point2Next();
			} else if(prev == null && next == null) {
				mPointNote = null;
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
		Note first = new Note(value);
		first.id = 0;
		mList.add(first);
	}
	
	public void addLast(T value) {
		Note tail = mList.peekLast();
		Note first = new Note(value);
		first.id = this.size();
		first.prev = tail;
		tail.next = first;
		mList.add(first);
	}
	
	public T peek() {
		// With no pointer yet, the first call on a non-empty list pins the pointer to the head.
		if(mPointNote == null && this.size() > 0) {
			mPointNote = mList.getFirst();
			return mPointNote.value;
		} else {
			return (mPointNote != null ? mPointNote.value : null);
		}
	}
	
	public T peekNext() {
		// When this lazily sets the pointer, it returns the head's own value, not a neighbour's.
		if(mPointNote == null && this.size() > 0) {
			mPointNote = mList.getFirst();
			return mPointNote.value;
		} else {
			return ((mPointNote != null && mPointNote.next != null) ? mPointNote.next.value : null);
		}
	}
	
	public T peekPrev() {
		if(mPointNote == null && this.size() > 0) {
			mPointNote = mList.getFirst();
			return mPointNote.value;
		} else {
			return ((mPointNote != null && mPointNote.prev != null) ? mPointNote.prev.value : null);
		}
	}
	
	public int getPointPosition() {
		// indexOf works by identity and scans the list, so this is O(n).
		return (mPointNote != null ? mList.indexOf(mPointNote) : -1);
	}
	
	public int size() {
		return mList.size();
	}
	
	public boolean hasNext() {
		return (mPointNote != null && mPointNote.next != null);
	}
	
	public boolean hasPrev() {
		return (mPointNote != null && mPointNote.prev != null);
	}
	
	/**
	 * Points at the first node with this id. If none matches, the pointer is left as it was.
	 */
	public void point(int id) {
		if(mList != null) {
			Iterator<Note> it = mList.iterator();
			while(it.hasNext()) {
				Note note = it.next();
				if(note.id == id) {
					mPointNote = note;
					break;
				}
			}
		}
	}

	public void point(T value) {
		if(mList != null) {
			Iterator<Note> it = mList.iterator();
			while(it.hasNext()) {
				Note note = it.next();
				if(note.value.equals(value)) {
					mPointNote = note;
					break;
				}
			}
		}
	}
	
	public T point2Head() {
		if(mList != null && mList.size() > 0) {
			mPointNote = mList.getFirst();
			return mPointNote.value;
		}
		return null;
	}
	
	public T point2Next() {
		if(hasNext()) {
			mPointNote = mPointNote.next;
			return mPointNote.value;
		}
		return null;
	}

	public T point2Prev() {
		if(hasPrev()) {
			mPointNote = mPointNote.prev;
			return mPointNote.value;
		}
		return null;
	}
	
	public List<T> getList() {
		List<T> retlist = new ArrayList<T>();
		Iterator<Note> it = mList.iterator();
		while(it.hasNext()) {
			Note note = it.next();
			retlist.add(note.value);
		}
		return retlist;
	}
}
