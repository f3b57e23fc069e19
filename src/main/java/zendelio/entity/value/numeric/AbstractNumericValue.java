/*
 * An empty abstract base for numeric values such as BasicNumericConstant.
 */
package zendelio.entity.value.numeric;

public abstract class AbstractNumericValue {

}
