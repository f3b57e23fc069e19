/*
 * Android-specific custom configuration that adds nothing to its abstract base.
 */
package zendelio.android.config;

import zendelio.config.AbstractCustomConfiguration;

public class AndroidCustomConfiguration extends AbstractCustomConfiguration {

}
