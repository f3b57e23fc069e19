/*
 * An empty abstract class that declares no members.
 */
package zendelio.config;

public abstract class AbstractCustomConfiguration {

}
