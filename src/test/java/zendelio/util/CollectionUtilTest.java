/*
 * Checks the collection tests on fully qualified class names. LinkedHashMap counts as a HashMap,
 * HashMap is not a Collection, and an unknown name gives false rather than an error.
 */
package zendelio.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CollectionUtilTest {
	@Test
	public void tellsCollectionsApart() {
		assertTrue(CollectionUtil.isArrayList("java.util.ArrayList"));
		assertFalse(CollectionUtil.isArrayList("java.util.LinkedList"));
		assertTrue(CollectionUtil.isLinkedList("java.util.LinkedList"));
		assertTrue(CollectionUtil.isHashMap("java.util.LinkedHashMap"));
		assertFalse(CollectionUtil.isHashMap("java.util.HashSet"));
		assertTrue(CollectionUtil.isHashSet("java.util.HashSet"));
		assertTrue(CollectionUtil.isPriorityQueue("java.util.PriorityQueue"));
		assertTrue(CollectionUtil.isCollection("java.util.PriorityQueue"));
		assertFalse(CollectionUtil.isCollection("java.util.HashMap"));
		assertFalse(CollectionUtil.isArrayList("java.util.NoSuchList"));
	}
}
