/*
 * An empty class whose only content is the data binding build annotation.
 */
package co.ixdevia.itop;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
