package com.elraro.pictureplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DoubleLinkedListTest {
	private DoubleLinkedList<String> list(String... values) {
		DoubleLinkedList<String> list = new DoubleLinkedList<String>();
		for (String value : values) {
			list.add(value);
		}
		return list;
	}

	@Test
	public void movesAndPointsByIdOrValue() {
		DoubleLinkedList<String> list = list("a", "b", "c");

		assertEquals(-1, list.getPointPosition());
		assertEquals("a", list.peek());
		assertNull(list.point2Prev());
		assertEquals("b", list.point2Next());
		assertEquals(1, list.getPointPosition());
		assertEquals("c", list.peekNext());
		list.point(2);
		assertEquals("c", list.peek());
		assertNull(list.point2Next());
		list.point("a");
		assertEquals("a", list.peek());
		list.point(7);
		assertEquals("a", list.peek());
		list.point2Next();
		assertEquals("a", list.point2Head());
	}

	@Test
	public void deleteMovesToTheNextElseThePreviousElseNone() {
		DoubleLinkedList<String> list = list("a", "b", "c");
		list.point("b");

		list.delPoint();
		assertEquals("c", list.peek());
		assertEquals("a", list.peekPrev());
		list.delPoint();
		assertEquals("a", list.peek());
		assertFalse(list.hasNext());
		list.delPoint();
		assertNull(list.peek());
		assertEquals(0, list.size());
		assertFalse(list.delPoint());

		list = list("a", "b");
		list.point("a");
		list.delPoint();
		assertEquals("b", list.peek());
		assertFalse(list.hasPrev());
		assertEquals(0, list.getPointPosition());
	}
}
