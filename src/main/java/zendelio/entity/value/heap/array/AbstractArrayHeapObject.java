/*
 * An empty abstract base for array heap objects.
 */
package zendelio.entity.value.heap.array;

public abstract class AbstractArrayHeapObject {

}
