/*
 * Tests whether a fully qualified class name denotes a subtype of a given standard collection
 * class. Each method loads the name with Class.forName and checks isAssignableFrom, and a name
 * that cannot be found gives false instead of an exception.
 */
package zendelio.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.PriorityQueue;

public class CollectionUtil {
	private CollectionUtil() {
	}

	public static boolean isCollection(String type) {
		try {
			// forName with a single argument also initializes the class, running its static
			// initializers. Errors raised while linking or initializing are not caught here.
			Class clazz = Class.forName(type);
			// Interfaces count as well, so "java.util.List" returns true.
			return Collection.class.isAssignableFrom(clazz);
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static boolean isHashMap(String type) {
		try {
			Class clazz = Class.forName(type);
			// For example, "java.util.LinkedHashMap" returns true, but "java.util.Map" returns
			// false because the interface is not a HashMap subtype.
			return HashMap.class.isAssignableFrom(clazz);
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static boolean isHashSet(String type) {
		try {
			Class clazz = Class.forName(type);
			return HashSet.class.isAssignableFrom(clazz);
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static boolean isArrayList(String type) {
		try {
			Class clazz = Class.forName(type);
			return ArrayList.class.isAssignableFrom(clazz);
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static boolean isLinkedList(String type) {
		try {
			Class clazz = Class.forName(type);
			return LinkedList.class.isAssignableFrom(clazz);
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static boolean isPriorityQueue(String type) {
		try {
			Class clazz = Class.forName(type);
			return PriorityQueue.class.isAssignableFrom(clazz);
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
